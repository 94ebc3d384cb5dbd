/*
 * Handles a progress update for a GroupPurchaseProgressBar by passing the new value to
 * progressDrawable and then building a new two-layer image. That image is set on the bar's image
 * view and shown, and the indicator position is updated last.
 */
package grouppurchase

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import Qo.G_2
import Qo.K_2
import Qo.h_2
import show.grip.R
import show.grip.presentation.shared.view.grouppurchase.GroupPurchaseProgressBar

class GroupPurchaseProgressListener(
    val progressDrawable: G_2,
    val progressBar: GroupPurchaseProgressBar,
) : K_2<h_2> {
    override fun a(progress: h_2?) {
        progressDrawable.p(progress)
        progressDrawable.m()
        // LayerDrawable draws its layers in array order, so the progress bar background is painted
        // first and progressDrawable on top of it.
        val layers: Array<Drawable?> =
            arrayOf<Drawable?>(
                T1.b_2.getDrawable(progressBar.context, R.drawable.drawable_group_purchase_progress_bar),
                progressDrawable,
            )
        val layerDrawable = LayerDrawable(layers)
        // The bounds use the largest intrinsic size among the layers, so both layers share one
        // origin.
        layerDrawable.setBounds(0, 0, layerDrawable.intrinsicWidth, layerDrawable.intrinsicHeight)
        // With the image view as callback, invalidations from the layers redraw that view.
        layerDrawable.callback = progressBar.viewBinding.imageView
        progressBar.viewBinding.imageView.setImageDrawable(layerDrawable)
        progressBar.viewBinding.imageView.visibility = View.VISIBLE
        progressBar.updateIndicatorPosition()
    }
}
