/*
 * Builds the product list dialog for one shorts video. The same shortsId feeds both the play type
 * and the referrer, and the cart is hidden. productId may be null when no product is preselected.
 */
package app.factories

import app.callbacks6.ProductListAndCartDialogFragmentArgs
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment

class ProductListFactory : app.factory7.ProductListDialogFactory {
    override fun create(
        shortsId: kotlin.String,
        productId: kotlin.String?
    ): ProductListAndCartDialogFragment {
        val args = ProductListAndCartDialogFragmentArgs(
            playType = PlayType.Shorts(shortsId),
            productId = productId,
            showCart = false,
            referrer = Referrer.Shorts(shortsId = shortsId)
        )
        return ProductListAndCartDialogFragment.newInstance(args)
    }
}
