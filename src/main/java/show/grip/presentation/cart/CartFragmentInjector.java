package show.grip.presentation.cart;

/** Hilt's injector for the full-screen cart: the fragment component sets its injected fields. */
public interface CartFragmentInjector {
    void injectFullscreenCartFragment(CartFragment fragment);
}
