/*
 * Builds ReferralViewModel for the ViewModelProvider and passes along the use cases and @UserId
 * value this factory was constructed with. Only ReferralViewModel or one of its supertypes can be
 * requested. Any other class makes create throw IllegalArgumentException.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.user.di.UserId

@ReferralScope
internal class ReferralViewModelFactory(
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    private val fetchCampaign: FetchCampaign,
    private val verifyReferral: VerifyReferral,
    private val authorizeReferral: AuthorizeReferral,
    @UserId private val userId: String,
) : ViewModelProvider.Factory {

    /**
     * The isAssignableFrom test makes T ReferralViewModel or a supertype of it, which is the case
     * the unchecked cast relies on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ReferralViewModel::class.java)) {
            return ReferralViewModel(
                fetchBrandColorTheme,
                fetchCampaign,
                verifyReferral,
                authorizeReferral,
                userId
            ) as T
        } else {
            throw IllegalArgumentException()
        }
    }
}
