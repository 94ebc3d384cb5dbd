package zalravo

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import show.grip.presentation.contentplay.recommend.view.BriviZoFragment

// Shows a toast with the converted message for every error the fragment observes.
class ObserveErrorToastFunction(private val fragment: BriviZoFragment) : suspend (Throwable) -> Unit {
    /**
     * The cast fails with a ClassCastException if the fragment's toast view model is any other
     * type.
     */
    override suspend fun invoke(error: Throwable) {
        val vm = fragment.brabeLiaViewModel as CommonBrabeLiaViewModel
        vm.setLabel(fragment.errorMessageConverter.getErrorMessage(error))
    }
}
