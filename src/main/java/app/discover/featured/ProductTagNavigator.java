/*
 * Navigation callback that receives a ProductTagNavDestFragment; implementers decide how to
 * navigate.
 */
package app.discover.featured;

import show.grip.presentation.producttagnav.producttag.ProductTagNavDestFragment;

public interface ProductTagNavigator {
    
    void navigateToProductTag(ProductTagNavDestFragment nav);
}
