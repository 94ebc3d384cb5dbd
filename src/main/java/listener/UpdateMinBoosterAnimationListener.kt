package listener

import android.view.animation.Animation
import co.dalleno.booster.ui.banner.view.BoosterBannerView

/**
 * Puts the next booster's name, price and icon into the compact row once its refresh animation
 * has played.
 */
class UpdateMinBoosterAnimationListener(
    private val boosterView: BoosterBannerView,
    private val nickName: String,
    private val price: Int,
    private val imageResId: Int,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        boosterView.updateMinBooster(price = price, imageResId = imageResId, nickName = nickName)
    }
}
