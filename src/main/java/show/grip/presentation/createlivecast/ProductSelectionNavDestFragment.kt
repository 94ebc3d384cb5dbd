/*
 * Hosts the product selection web screen as a navigation destination. Its view model factory reads
 * the navigation arguments and passes them, the inherited view models and the activity-scoped
 * shared view model to the injected factory.
 */
package show.grip.presentation.createlivecast

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.feed.argument.ArgumentStore
import app.nav.productselection.ProductSelectionNavDestFragmentArgs
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class ProductSelectionNavDestFragment : Hilt_ProductSelectionNavDestFragment() {
    @Inject
    lateinit var factory: ProductSelectionWebViewModel.Factory

    @Inject
    lateinit var navigationArgument: ArgumentStore

    /**
     * Activity-scoped, so every fragment in that activity that asks for this type gets the same
     * instance and the same relay.
     */
    private val sharedViewModel: ProductSelectionSharedViewModel by activityViewModels()

    override val webFlowViewModel: WebFlowViewModel by viewModels<ProductSelectionWebViewModel>(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, savedStateHandle ->
            val args by navArgs<ProductSelectionNavDestFragmentArgs>()
            // forSale is passed as isMultiSelect, navId as galnoToId, and a null product id array
            // stays null.
            factory.create(
                schemeViewModel,
                inAppReviewViewModel,
                commonBrabeLiaViewModel,
                webFlowNavigatorViewModel,
                sharedViewModel,
                lifecycleHandle,
                savedStateHandle,
                args.selectedProductIds?.toList(),
                args.forSale,
                args.navId,
            )
        },
    )
}
