/*
 * Shows the paid-service terms as a web-flow dialog by backing this fragment with its own
 * WebFlowDialogViewModel, which is wired to view models shared across the host activity. That view
 * model is built lazily through the assisted factory, which receives the injected WebFetcher, the
 * shared view models, lifecycle and saved-state handles, the terms string resource, the covered
 * scale type and two true flags. Once the view exists, the light navigation bar flag is applied to
 * it.
 */
package show.grip.presentation.agreeterms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.common2.addSystemUiFlags
import app.scheme.viewmodel.SchemeViewModel
import app.usecase.WebFetcher
import app.viewmodel2.FragmentViewModelProducer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import show.grip.R
import show.grip.presentation.web.dialog.DialogScaleType

@AndroidEntryPoint
class VelroToDialogFragment : Hilt_VelroToDialogFragment() {

    /**
     * The view model factory lambda calls this, so injection must be done before the view model is
     * first read.
     */
    @Inject
    lateinit var assistedFactory: WebFlowDialogViewModel.Factory

    /**
     * These four are activity-scoped, so fragments of the same activity share each instance.
     */
    private val commonToastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val webFlowDialogNavigatorViewModel by activityViewModels<WebFlowDialogNavigatorViewModel>()
    private val inAppReviewViewModel by activityViewModels<InAppReviewViewModel>()
    private val schemeViewModel by activityViewModels<SchemeViewModel>()

    // Fragment-scoped view model built through the assisted factory.
    private val webFlowDialogViewModel: WebFlowDialogViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, savedStateHandle ->
            assistedFactory.create(
                webFlowCoordinator, schemeViewModel, inAppReviewViewModel, commonToastViewModel,
                webFlowDialogNavigatorViewModel, lifecycleHandle, savedStateHandle, null,
                getString(R.string.join_paid_service_terms), DialogScaleType.Covered, true, true,
            )
        },
    )

    /**
     * Accessing this property creates the view model on first use.
     */
    override fun getViewModel(): WebFlowDialogViewModel = webFlowDialogViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The light navigation bar flag asks for dark navigation icons.
        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)
    }

    /**
     * This is only read inside the lazy factory lambda, so its position in the class does not
     * matter, but it must be injected before first access.
     */
    @Inject
    lateinit var webFlowCoordinator: WebFetcher
}
