/*
 * Rebuilds the fragment's reward list from a ViewState. It clears the list and stops if no coupon,
 * gifticon, ticket or external point reward is enabled. Otherwise it records a REWARD_TAB_SHOW
 * event and draws one full banner when exactly one type is enabled, or one button per enabled type
 * tinted with the brand color theme.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import com.zenvitec.booster.internal.feature.reward.domain.model.toShortString
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType

internal class RewardBannerRenderer(private val fragment: MyRewardsFragment) : (MyRewardsViewModel.ViewState) -> Unit {
    override fun invoke(viewState: MyRewardsViewModel.ViewState) {
        with(fragment) {
            // Clearing first makes each render replace the previous one rather than append to it,
            // and leaves the list empty when nothing is enabled.
            binding.myRewardsList.removeAllViews()

            // isPointEnabled is not part of this check, so the point plugin on its own shows
            // nothing here.
            val isRewardsEnabled = sequenceOf(
                viewState.isCouponEnabled,
                viewState.isGifticonEnabled,
                viewState.isTicketEnabled,
                viewState.isExternalPointEnabled,
            ).any { it }

            if (!isRewardsEnabled) return

            // Tracked on every render that has at least one reward type enabled, so each re-render
            // logs the event again.
            UserEventTracker.track(UserEventType.REWARD_TAB_SHOW)

            val rewardsCount = listOf(
                viewState.isCouponEnabled,
                viewState.isGifticonEnabled,
                viewState.isTicketEnabled,
                viewState.isExternalPointEnabled,
            ).count { it }

            // A single enabled reward type is shown as a banner, several as buttons
            if (rewardsCount == 1) {
                // Exactly one flag is true here, so the branch order has no effect; the coupon and
                // external point banners take no reward data.
                when {
                    viewState.isCouponEnabled -> { addCouponRewardBanner() }
                    viewState.isExternalPointEnabled -> { addNaverPayPointRewardBanner() }
                    viewState.isGifticonEnabled -> { addGifticonRewardBanner(viewState.myRewards.gifticons) }
                    viewState.isTicketEnabled -> { addTicketRewardBanner(viewState.myRewards.tickets) }
                }
                return
            }

            // Buttons are added in a fixed order; for example, coupon and ticket enabled gives a
            // count of 2, which adds a coupon button and then a ticket button.
            if (viewState.isCouponEnabled) addCouponRewardButton(viewState.myRewards.coupons.toShortString(), viewState.brandColorTheme)
            if (viewState.isExternalPointEnabled) addExternalPointRewardButton(viewState.brandColorTheme)
            if (viewState.isGifticonEnabled) addGifticonRewardButton(viewState.myRewards.gifticons.toShortString(), viewState.brandColorTheme)
            if (viewState.isTicketEnabled) addTicketRewardButton(viewState.myRewards.tickets.toShortString(), viewState.brandColorTheme)
        }
    }
}
