/*
 * Opens the places the product time machine leads to. Live contents are opened by navigating the
 * fragment's nav controller to the quick contents player. A product's options and detail are shown
 * as dialogs in the fragment's child fragment manager, with the live content as the referrer.
 */
package show.grip.presentation.garteto.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.product.options.ProductOptionsDialogFragmentArgs
import app.productdetail.ProductDetailDialogFragmentArgs
import co.dalleno.common.grip.logger.model.PageLogReferrer
import show.grip.R
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Referrer
import show.grip.presentation.productdetail.dialog.ProductDetailDialogFragment
import show.grip.presentation.productoptions.ProductOptionsDialogFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment

/**
 * Opens what the product time machine leads to: the live contents in the player's graph, and the
 * product's options and detail dialogs over the screen.
 */
class TimeMachineNavigator(private val fragment: Fragment) {

    fun openLiveContents(contentKeyWithCover: ContentKeyWithCover) {
        // The player opens with the page log referrer view_product_video, the three optional
        // fields in between left null and the last flag set to true.
        val param = QuickContentsPlayNavDestFragment.Param(
            contentKeyWithCover,
            null,
            null,
            null,
            PageLogReferrer.Page("view_product_video", null),
            true,
        )
        // The param travels in the navigation arguments under the key "param".
        fragment.findNavController().navigate(R.id.quickContentsPlayNavDestFragment, bundleOf("param" to param))
    }

    fun openProductOptions(productId: String, contentId: String) {
        // Shown in the child fragment manager with no tag, so the dialog belongs to this fragment.
        // Referrer.Live marks the product as reached from the content contentId.
        ProductOptionsDialogFragment.newInstance(ProductOptionsDialogFragmentArgs(productId, Referrer.Live(contentId)))
            .show(fragment.childFragmentManager, null)
    }

    fun openProductDetail(productId: String, contentId: String) {
        // Works like openProductOptions, but shows the product detail dialog.
        ProductDetailDialogFragment.newInstance(ProductDetailDialogFragmentArgs(productId, Referrer.Live(contentId)))
            .show(fragment.childFragmentManager, null)
    }
}
