/*
 * Declares a single inject method that takes the product-wish navigation destination fragment.
 */
package app.callbacks4;

import show.grip.presentation.productwish.ProductWishNavDestFragment;

public interface ProductWishInjector {
    void inject(ProductWishNavDestFragment productWishNavDestFragment);
}
