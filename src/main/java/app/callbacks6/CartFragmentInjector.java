package app.callbacks6;

import show.grip.presentation.contentplayproducts.CartFragment;

/**
 * Hilt's injector for CartFragment: the fragment component implements it and sets the fragment's
 * injected fields (it has none; Hilt_CartFragment only casts to it).
 */
public interface CartFragmentInjector {
    void injectCartFragment(CartFragment fragment);
}
