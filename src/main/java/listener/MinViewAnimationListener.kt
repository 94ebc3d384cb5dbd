package listener

import android.view.animation.Animation
import co.dalleno.booster.ui.banner.view.BoosterBannerView

/**
 * When the compact row's animation back to the compact state ends, goes on with the next queued
 * booster, if one came in meanwhile.
 */
class MinViewAnimationListener(
    private val boosterView: BoosterBannerView,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        boosterView.processNextBooster()
    }
}
