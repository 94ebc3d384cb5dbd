/*
 * A dialog fragment whose WebFlowDialogViewModel is assembled by the injected factory from
 * activity-scoped view models, a view model scoped to the parent fragment, and this dialog's
 * navigation arguments. The view model is created lazily on first access, so injection and
 * arguments must be in place by then. getViewModel hands that instance to the base class, and
 * onViewCreated requests a light navigation bar.
 */
package show.grip.presentation.categoryfilterselection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.scheme.viewmodel.SchemeViewModel
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import app.common2.addSystemUiFlags
import app.viewmodel2.FragmentViewModelProducer as ViewModelInitializer
import categoryfilter.CategoryFilterSelectionDialogFragmentArgs

@AndroidEntryPoint
class CategoryFilterSelectionDialogFragment :
    Hilt_CategoryFilterSelectionDialogFragment() {

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    @Inject
    lateinit var viewModelFactory: CategoryFilterSelectionViewModel.Factory

    private val webFlowViewModel: WebFlowDialogNavigatorViewModel by activityViewModels()

    /**
     * Scoping to the parent fragment lets the parent and this dialog share one instance;
     * requireParentFragment throws when the dialog has no parent fragment.
     */
    private val sharedViewModel: CategoryFilterSelectionSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )
    private val reviewViewModel: InAppReviewViewModel by activityViewModels()

    private val stateViewModel: SchemeViewModel by activityViewModels()

    private val webDialogViewModel: WebFlowDialogViewModel by viewModels(
        factoryProducer = ViewModelInitializer(this) { lifecycleHandle, savedStateHandle ->
            val args = CategoryFilterSelectionDialogFragmentArgs.fromBundle(FragmentArgumentsSupplier(this).invoke())
            viewModelFactory.create(stateViewModel, reviewViewModel, toastViewModel, webFlowViewModel,
                lifecycleHandle, savedStateHandle, sharedViewModel, args.userId, args.categorySeq)
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)
    }

    private class FragmentArgumentsSupplier(
        private val fragment: Fragment,
    ) : () -> Bundle {
        /**
         * Invoked on each call rather than captured once, so it reads the fragment's arguments at
         * that moment.
         */
        override fun invoke(): Bundle =
            fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

    override fun getViewModel(): WebFlowDialogViewModel {
        return webDialogViewModel
    }
}
