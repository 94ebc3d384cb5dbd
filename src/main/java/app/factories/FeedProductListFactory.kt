/*
 * Builds the feed variant of the product list dialog for a given play type and referrer. No
 * product is preselected and the cart is hidden.
 */
package app.factories

import app.callbacks6.ProductListAndCartDialogFragmentArgs as ProductListAndCartDialogArgs
import app.product.factory.FeedProductListAndCartDialogFactory
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.presentation.contentplayproducts.FeedProductListAndCartDialogFragment

class FeedProductListFactory : FeedProductListAndCartDialogFactory {
    override fun createFragment(
        playType: PlayType,
        referrer: Referrer,
    ): FeedProductListAndCartDialogFragment {
        val args = ProductListAndCartDialogArgs(
            playType = playType,
            productId = null,
            showCart = false,
            referrer = referrer
        )
        // Fragment 생성 및 Arguments 설정
        return FeedProductListAndCartDialogFragment().apply {
            // The arguments are set before the fragment is attached, so it can read them from its
            // Bundle, which Android keeps when it recreates the fragment.
            arguments = args.toBundle()
        }
    }
}
