/*
 * Declares one callback that receives a ready ProductOptionsDialogFragment instance.
 */
package app.product.options;

import show.grip.presentation.productoptions.ProductOptionsDialogFragment;

public interface ProductOptionsListener {
    void onProductOptionsReady(ProductOptionsDialogFragment fragment);
}
