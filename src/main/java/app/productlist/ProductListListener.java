/*
 * Single-method callback that receives the ProductListDialogFragment when onProductListSelected is
 * called.
 */
package app.productlist;

import show.grip.presentation.contentproductlist.ProductListDialogFragment;

public interface ProductListListener {

  void onProductListSelected(ProductListDialogFragment dialog);
}
