/*
 * Builds the product selection view model from the fragment's navigation arguments and its stored
 * selection.
 */
package app.nav.productselection

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import show.grip.presentation.createlivecast.ProductSelectionNavDestFragment

class ProductSelectionViewModelProvider(
    val fragment: ProductSelectionNavDestFragment
) : (LifecycleHandle, SavedStateHandle) -> Any {
    override fun invoke(lifecycleHandle: LifecycleHandle, savedStateHandle: SavedStateHandle): Any {
        // Lazy delegate: the arguments are read from the fragment when args is first used.
        val args by fragment.navArgs<ProductSelectionNavDestFragmentArgs>()
        // Looks up the selection stored under navId; the result may be null, as the safe calls
        // below show.
        val domain = fragment.navigationArgument.getProductSelectionArgument(args.navId)
        // Ids passed in the arguments take precedence over the stored selection.
        val selectedProductIds = args.selectedProductIds?.toList() ?: (domain?.selectedProductIds?.toList())

        // Passes the resolved ids, which are null if neither source has ids, along with forSale
        // and navId taken straight from the arguments.
        return fragment.productSelectionViewModelFactory.create(
            fragment.schemeViewModel(),
            fragment.inAppReviewViewModel(),
            fragment.commonBrabeLiaViewModel(),
            fragment.webFlowNavigatorViewModel(),
            fragment.sharedViewModel.value,
            lifecycleHandle,
            savedStateHandle,
            selectedProductIds,
            args.forSale,
            args.navId
        )
    }
}
