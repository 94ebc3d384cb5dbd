/*
 * Animator update listener that paints each animated color onto the banner's background card. When
 * the BOOSTER_BANNER_LOG remote flag is on, it also pushes a BoosterBannerLog into the banner's
 * stateRelay. That log holds the banner type, the card's current size, the color and the muted
 * state.
 */
package app.booster.banner

import android.animation.ValueAnimator
import android.util.Size
import app.banner.log.BoosterBannerLog
import app.config.FeatureKey
import remoteconfig.RemoteConfig
import co.dalleno.booster.ui.banner.model.BoosterBannerType
import co.dalleno.booster.ui.banner.view.BoosterBannerView

internal class BannerBackgroundAnimator(
    private val banner: BoosterBannerView,
    private val bannerType: BoosterBannerType?,
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    // The cast means the driving ValueAnimator must produce Int values, such as one built with
    // ofArgb; any other value type throws ClassCastException here.
    val color = animation.animatedValue as Int
    banner.binding.boosterBackground.apply {
      setCardBackgroundColor(color)
      if (RemoteConfig.getBoolean(FeatureKey.BOOSTER_BANNER_LOG)) {
        // A log is sent only for a non-null type, and only while the banner is muted or
        // bannerType.isMine is true.
        if (bannerType != null && (banner.muted || bannerType.isMine)) {
          // Inside apply, width and height are the background card's, not the banner's.
          val boosterBannerLog = BoosterBannerLog(
              bannerType,
              Size(width, height),
              color,
              banner.muted,
          )
          banner.stateRelay.accept(boosterBannerLog)
        }
      }
    }
  }
}
