/*
 * Declares a graph tied to one user. Its Builder takes the user id and builds the component, and
 * the component supplies dependencies to the listed activities, fragments and views through its
 * inject methods. It also hands out a builder for the referral component, so referral objects come
 * from the same user graph.
 */
package com.zenvitec.booster.internal.feature.user.di

import com.zenvitec.booster.external.BannerFragment
import com.zenvitec.booster.internal.feature.campaign.di.ReferralComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.WelveViaCampaign
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralCampaignView
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListFragment
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryFragment
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment

@UserScope
internal interface UserComponent {

    /**
     * The userId call returns the Builder so calls can chain, and build ends the chain with the
     * finished component.
     */
    interface Builder {
        fun build(): UserComponent

        fun userId(@UserId userId: String): Builder
    }

    /**
     * Returns a builder, not a built component, so the caller finishes it with that builder's own
     * calls.
     */
    fun referralComponent(): ReferralComponent.Builder

    /**
     * Each inject overload fills the injectable members of the object passed in, and the
     * argument's type picks the overload.
     */
    fun inject(campaignActivity: CampaignActivity)

    fun inject(bannerFragment: BannerFragment)
    fun inject(welveViaCampaign: WelveViaCampaign)
    fun inject(listEntryPointFragment: ListEntryPointFragment)
    fun inject(inAppMessageActivity: InAppMessageActivity)
    fun inject(myRewardsFragment: MyRewardsFragment)

    fun inject(externalPointExchangeActivity: ExternalPointExchangeActivity)
    fun inject(pointRedemptionHistoryFragment: PointRedemptionHistoryFragment)
    fun inject(pointFragment: PointFragment)
    fun inject(gifticonListFragment: GifticonListFragment)

    fun inject(referralCampaignView: ReferralCampaignView)
}
