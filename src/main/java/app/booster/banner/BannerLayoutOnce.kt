/*
 * One-shot layout listener: on the first layout it receives, it unregisters itself, then applies
 * the banner's title gradient and sets the banner size without animation.
 */
package app.booster.banner

import android.view.View
import co.dalleno.booster.ui.banner.view.BoosterBannerView

class BannerLayoutOnce(
    private val banner: BoosterBannerView,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing the listener first keeps later layout passes from repeating this setup.
        view.removeOnLayoutChangeListener(this)
        banner.applyTitleGradient()
        banner.animateBannerSize(animate = false)
    }
}
