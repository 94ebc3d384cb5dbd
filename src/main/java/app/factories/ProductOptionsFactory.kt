/*
 * Builds the product options dialog for one product. The referrer is limited to the Profile type,
 * and both values go into the fragment's arguments.
 */
package app.factories

import app.product.options.ProductOptionsDialogFragmentArgs
import show.grip.domain.model.Referrer
import show.grip.presentation.productoptions.ProductOptionsDialogFragment

class ProductOptionsFactory : app.factory8.ProductOptionsDialogFactory {
    override fun newFragment(
        productId: kotlin.String,
        referrer: Referrer.Profile
    ): ProductOptionsDialogFragment {
        val args = ProductOptionsDialogFragmentArgs(
            productId = productId,
            referrer = referrer
        )
        return ProductOptionsDialogFragment.newInstance(args)
    }
}
