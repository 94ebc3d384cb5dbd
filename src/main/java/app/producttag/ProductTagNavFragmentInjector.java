/*
 * Declares one method that takes a ProductTagNavFragment so an implementation can fill in its
 * dependencies.
 */
package app.producttag;

import show.grip.presentation.producttagnav.ProductTagNavFragment;

public interface ProductTagNavFragmentInjector {

    void inject(ProductTagNavFragment fragment);
}
