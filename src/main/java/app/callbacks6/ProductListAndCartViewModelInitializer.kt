/*
 * Builds the dialog's view model by combining the fragment's nav args, factory and sibling view
 * models with the lifecycle and saved-state handles given to invoke. It reads everything from the
 * fragment, so it must run only once the fragment has its arguments and can supply those view
 * models.
 */
package app.callbacks6

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2 as ProductListAndCartViewModel

internal class ProductListAndCartViewModelInitializer(val fragment: ProductListAndCartDialogFragment) :
    Function2<LifecycleHandle, SavedStateHandle, ProductListAndCartViewModel> {

    override fun invoke(
        lifecycleHandle: LifecycleHandle,
        savedStateHandle: SavedStateHandle
    ): ProductListAndCartViewModel {
        // navArgs is lazy, so each args.value below reads from the arguments parsed the first time
        // through fromBundle.
        val args = fragment.navArgs<ProductListAndCartDialogFragmentArgs>()
        val factory: ProductListAndCartViewModel.ContentPlayProductsViewModelFactory = fragment.viewModelFactory
        // Reading .value resolves each delegated view model now, before the factory runs.
        val schemeViewModel = fragment.productViewModel.value
        val inAppReviewViewModel = fragment.inAppReviewViewModel.value
        val commonToastViewModel = fragment.commonToastViewModel.value
        val webFlowNavigatorViewModel = fragment.webFlowNavigatorViewModel.value
        // All four nav-arg fields go to the factory unchanged, and productId may be null.
        return factory.create(
            selneNo = schemeViewModel,
            inAppReviewViewModel = inAppReviewViewModel,
            commonBrabeLiaViewModel = commonToastViewModel,
            webFlowDialogNavigatorViewModel = webFlowNavigatorViewModel,
            lifecycleHandle = lifecycleHandle,
            savedStateHandle = savedStateHandle,
            playType = args.value.playType,
            productId = args.value.productId,
            showCart = args.value.showCart,
            referrer = args.value.referrer
        )
    }
}
