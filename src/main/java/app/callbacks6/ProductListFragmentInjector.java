package app.callbacks6;

import show.grip.presentation.contentplayproducts.ProductListFragment;

/**
 * Hilt's injector for ProductListFragment: the fragment component implements it and sets the
 * fragment's injected fields (it has none; Hilt_ProductListFragment only casts to it).
 */
public interface ProductListFragmentInjector {
    void injectProductListFragment(ProductListFragment fragment);
}
