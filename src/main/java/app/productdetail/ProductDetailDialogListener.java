/*
 * Callback that receives a ProductDetailDialogFragment to show; implementers decide how it is
 * shown.
 */
package app.productdetail;

import show.grip.presentation.productdetail.dialog.ProductDetailDialogFragment;

public interface ProductDetailDialogListener {

    void showProductDetail(ProductDetailDialogFragment fragment);
}
