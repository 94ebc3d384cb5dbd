/*
 * Creates a product list and cart dialog for a content ID and a product ID, which may be null.
 */
package app.factory7;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment;

public interface ProductListDialogFactory {
   @NotNull
   ProductListAndCartDialogFragment create(@NotNull String contentId, String productId);
}
