package app.shopping.inject

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import show.grip.domain.model.SwitchMainTabParam
import show.grip.presentation.main.MainTabControllerViewModel
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel

/**
 * Keeps the main tab controller view model for the web flow shown in a main tab: a page's open
 * contents request switches to the discover tab (R8 TaggedLambda 13), where a full-screen flow
 * goes back to the main graph instead.
 */
class WebFlowMainTabHolder(
    private val viewModel: WebFlowNavigatorViewModel,
    val mainTabControllerViewModel: MainTabControllerViewModel
) {

    fun observe(fragment: Fragment) {
        viewModel.userIdEvent.observe(fragment.viewLifecycleOwner, FunctionObserver<Long?> {
            mainTabControllerViewModel.emitSwitchMainTab(SwitchMainTabParam.Discover())
        })
    }

    /**
     * Observer that forwards every change to [fn]; equal to any other adapter wrapping the same function.
     */
    class FunctionObserver<T>(function: (Any?) -> Unit) : Observer<T>,
        FunctionAdapter {

        val fn: (Any?) -> Unit = function

        override fun onChanged(value: T) = fn(value)

        override fun getFunctionDelegate(): Function<*> = fn

        override fun equals(other: Any?): Boolean {
            // Any observer wrapping the same function counts as equal, whatever its concrete
            // class.
            return if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }
        }

        /**
         * Hashes the wrapped function so equal adapters give equal hash codes.
         */
        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }
}
