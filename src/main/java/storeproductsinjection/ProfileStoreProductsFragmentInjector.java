package storeproductsinjection;

import show.grip.presentation.userstore.products.ProfileStoreProductsFragment;

/**
 * Injection entry point for the store's products page.
 */
public interface ProfileStoreProductsFragmentInjector {
    void injectProfileStoreProductsFragment(ProfileStoreProductsFragment fragment);
}
