/*
 * Shows the paid-service agreement as a web flow dialog, with a fragment-scoped
 * WebFlowDialogViewModel built by an injected factory. The injected WebFetcher, the
 * activity-shared view models, the lifecycle and saved-state handles, the localized title and the
 * covered scale type all go into that one factory call.
 */
package show.grip.presentation.paidservicepolicy

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.viewmodel2.FragmentViewModelProducer
import javax.inject.Inject
import app.scheme.viewmodel.SchemeViewModel
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import app.usecase.WebFetcher
import show.grip.R
import show.grip.presentation.web.dialog.DialogScaleType

@AndroidEntryPoint
class PaidServicePolicyDialogFragment : Hilt_PaidServicePolicyDialogFragment() {
    @Inject
    lateinit var webViewModelFactory: WebFlowDialogViewModel.Factory

    @Inject
    lateinit var dialogViewModel: WebFetcher

    /**
     * These four come from activityViewModels, so the host activity and its other fragments see
     * the same instances.
     */
    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val navigatorViewModel: WebFlowDialogNavigatorViewModel by activityViewModels()
    private val inAppReviewViewModel: InAppReviewViewModel by activityViewModels()
    private val schemeViewModel: SchemeViewModel by activityViewModels()

    /**
     * Built lazily on first access, so injection and attachment to the activity must already be
     * done because the factory reads the lateinit fields and calls getString.
     */
    private val webFlowDialogViewModel: WebFlowDialogViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, savedStateHandle ->
            webViewModelFactory.create(
                dialogViewModel,
                schemeViewModel,
                inAppReviewViewModel,
                commonToastViewModel,
                navigatorViewModel,
                lifecycleHandle,
                savedStateHandle,
                null,
                getString(R.string.navigator_agree_paid_service_title),
                DialogScaleType.Covered,
                true,
                true
            )
        }
    )

    /**
     * The first call here is what triggers the lazy creation above.
     */
    override fun getViewModel(): WebFlowDialogViewModel = webFlowDialogViewModel
}
