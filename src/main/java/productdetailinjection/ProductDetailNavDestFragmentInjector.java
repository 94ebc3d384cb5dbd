package productdetailinjection;

import show.grip.presentation.productdetail.fullscreen.ProductDetailNavDestFragment;

/** Hilt's injector for the full-screen product detail: the fragment component sets its injected fields. */
public interface ProductDetailNavDestFragmentInjector {
    void injectProductDetailNavDestFragment(ProductDetailNavDestFragment fragment);
}
