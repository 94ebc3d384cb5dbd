/*
 * Handles a tap on the profile floating banner, but only while the view model's banner state is
 * BannerState.Show. The banner's subtype picks the action: it either sends a navigation event to
 * the view model's events or launches a coroutine in viewModelScope. Every handled tap then logs a
 * click and dismisses the banner. When the state is anything else, including null, nothing is
 * logged or dismissed.
 */
package app.profile.callbacks

import androidx.lifecycle.viewModelScope
import analytics.LogEvent
import app.banner8.BannerState
import app.banner8.CouponSubType
import app.banner8.ProfileBannerItem
import app.profile.banner.MaybeShowCouponDialogCoroutine
import app.profile.event.ProfileNavigationEvent
import co.dalleno.profile.ui.profile.widget.viewModel.ProfileFloatingBannerViewModel
import kotlinx.coroutines.launch
import show.grip.domain.model.ContentKeyWithCover

class BannerClickReference(private val receiver: ProfileFloatingBannerViewModel) : Function0<Unit> {
    override fun invoke() {
        (receiver.mutableBannerState.value as? BannerState.Show)?.let { state ->
            val banner = state.banner
            val userId = receiver.userId
            when (banner) {
                is ProfileBannerItem.CouponBannerItem -> {
                    // Every coupon subtype except FollowCoupon opens the coupon list dialog at
                    // once; FollowCoupon instead defers to MaybeShowCouponDialogCoroutine.
                    if (banner.subType != CouponSubType.FollowCoupon) {
                        val event = ProfileNavigationEvent.ShowCouponListDialog(userId)
                        receiver.events.b(event)
                    } else {
                        // The coroutine runs in viewModelScope, so clearing the view model cancels
                        // it; exceptionHandler is added to its context.
                        receiver.viewModelScope.launch(receiver.exceptionHandler, block = MaybeShowCouponDialogCoroutine(receiver, null))
                    }
                }
                is ProfileBannerItem.ProductBannerItem -> {
                    val contentId = banner.productId
                    val event = ProfileNavigationEvent.NavigateToProductView(userId, contentId)
                    receiver.events.b(event)
                }
                is ProfileBannerItem.LiveBannerItem -> {
                    val factoryInput = ContentKeyWithCover(contentId = banner.contentId, contentType = banner.contentType, coverURL = banner.coverUrl)
                    val event = ProfileNavigationEvent.NavigateToContentPlayerView(userId, factoryInput)
                    receiver.events.b(event)
                }
                is ProfileBannerItem.LiveReservationBannerItem -> {
                    val contentKey = banner.reservationId
                    val event = ProfileNavigationEvent.NavigateToLiveReservationDetailView(contentKey)
                    receiver.events.b(event)
                }
            }
            // These steps run after every branch, so the click is logged and the banner dismissed
            // even though the FollowCoupon coroutine has only been launched, not finished; the
            // userId from toUiModel is replaced by the view model's.
            val analytics = banner.toUiModel().copy(userId = receiver.userId)
            val log = LogEvent(action = "profile", label = "bottom_banner", elementId = "banner", metrics = analytics)
            receiver.gripLogger.logClick(log)
            receiver.dismissBanner(banner)
        }
    }
}
