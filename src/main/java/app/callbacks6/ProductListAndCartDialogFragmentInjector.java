package app.callbacks6;

import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment;

/**
 * Hilt's injector for ProductListAndCartDialogFragment: the fragment component implements it and
 * sets the fragment's injected view model factory.
 */
public interface ProductListAndCartDialogFragmentInjector {
    void injectProductListAndCartDialogFragment(ProductListAndCartDialogFragment fragment);
}
