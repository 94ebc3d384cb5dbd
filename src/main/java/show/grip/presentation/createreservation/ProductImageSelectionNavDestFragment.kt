/*
 * Hosts the product image selection web flow. Its view model comes from the injected factory
 * through FragmentViewModelProducer and gets the activity-scoped shared view model. That way the
 * picked image's URL lands on a relay that other fragments of the same activity can reach. The
 * base class gets at the flow through webFlowViewModel.
 */
package show.grip.presentation.createreservation

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import javax.inject.Inject
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import app.viewmodel2.FragmentViewModelProducer

class ProductImageSelectionNavDestFragment : Hilt_ProductImageSelectionNavDestFragment() {
    /**
     * The viewModel delegate calls create on this factory when it first makes its view model, so
     * injection must have happened before viewModel or webFlowViewModel is read.
     */
    @Inject
    lateinit var viewModelFactory: ProductImageSelectionViewModel.ProductImageSelectionViewModelFactory

    /**
     * This is scoped to the activity, not the fragment, so the same instance outlives this screen
     * after navigator.close() and still holds the result relay.
     */
    private val sharedViewModel by activityViewModels<ProductImageSelectionSharedViewModel>()
    /**
     * The four view models follow the factory's parameter order: scheme, in-app review, toaster
     * and navigator, all scoped to the activity rather than this fragment.
     */
    private val viewModel by viewModels<ProductImageSelectionViewModel>(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, savedStateHandle ->
            viewModelFactory.create(
                schemeViewModel,
                inAppReviewViewModel,
                commonBrabeLiaViewModel,
                webFlowNavigatorViewModel,
                sharedViewModel,
                lifecycleHandle,
                savedStateHandle,
            )
        },
    )

    override val webFlowViewModel: WebFlowViewModel
        get() = viewModel
}
