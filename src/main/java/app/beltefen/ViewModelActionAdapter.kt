/*
 * A no-argument action bound to one of three view models; the constructor used sets kind and so
 * the branch invoke runs. It consumes the BelteFen close event, refetches a live user profile from
 * its first coupon info and profile, or logs and dismisses a shown floating banner.
 */
package app.beltefen

import app.banner8.BannerState
import app.common2.EventUtils
import analytics.LogEvent
import co.dalleno.profile.ui.profile.widget.viewModel.ProfileFloatingBannerViewModel
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import show.grip.presentation.beltefen.BelteFenViewModel
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileViewModel

class ViewModelActionAdapter
  /**
   * Keeping this constructor private ties each kind to its receiver type, so the casts in invoke
   * match.
   */
  private constructor(private val kind: Int, private val receiver: Any) : () -> Unit {

  constructor(receiver: BelteFenViewModel)
    : this(0, receiver)
  constructor(receiver: LiveUserProfileViewModel)
    : this(1, receiver)
  constructor(receiver: ProfileFloatingBannerViewModel)
    : this(2, receiver)

  override fun invoke() {
    when (kind) {
      0 -> EventUtils.consume(
        (receiver as BelteFenViewModel).controlViewModel.closeEvent
      )
      1 -> {
        val viewModel = receiver as LiveUserProfileViewModel
        // Each source gives only its first item, and firstOrError fails if a source completes
        // empty. Adding the subscription to the view model's disposables lets clearing them cancel
        // it.
        Singles.zip(
          viewModel.couponInfoSource.firstOrError(),
          viewModel.profileSource.firstOrError()
        ).flatMapCompletable { viewModel.fetchProfile(it) }
          .subscribeBy(onError = { viewModel.onGiveCouponError(it) })
          .addTo(viewModel.disposables)
      }
      else -> {
        val viewModel = receiver as ProfileFloatingBannerViewModel
        val state = viewModel.mutableBannerState.value
        // Nothing is logged or dismissed unless a banner is currently showing.
        if (state is BannerState.Show) {
          val banner = state.banner
          val eventProperties = banner.toUiModel().copy(
            userId = viewModel.userId
          )
          viewModel.eventLogger.log(
            LogEvent(
              "profile",
              "bottom_banner",
              "close",
              eventProperties
            )
          )
          viewModel.dismissBanner(banner)
        }
      }
    }
  }
}
