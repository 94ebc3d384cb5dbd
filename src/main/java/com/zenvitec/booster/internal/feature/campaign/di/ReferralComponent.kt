package com.zenvitec.booster.internal.feature.campaign.di

import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity
import dagger.Subcomponent

/** Referral verification and authorization for the logged-in user; a child of UserComponent. */
@ReferralScope
@Subcomponent
internal interface ReferralComponent {
    fun inject(referralActivity: ReferralActivity)

    @Subcomponent.Builder
    interface Builder {
        fun build(): ReferralComponent
    }
}
