package listener

import android.view.animation.Animation
import co.dalleno.booster.ui.banner.view.BoosterBannerView

/**
 * Once the large booster view has entered, keeps the message up for [showMessageDuration] ms and
 * then has the banner return to its compact state with this booster's [viewSeq] and colour.
 */
class ShowMessageAnimationListener(
    private val boosterView: BoosterBannerView,
    private val viewSeq: Long,
    private val showMessageDuration: Long,
    private val nextColorId: Int,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        boosterView.postDelayed({
            boosterView.showBoosterBanner(
                isThisLastBooster = false,
                seq = viewSeq,
                minColorId = nextColorId,
            )
        }, showMessageDuration)
    }
}
