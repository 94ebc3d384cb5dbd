/*
 * Returns a campaign's referral value; a campaign whose type is not Referral makes the cast throw
 * ClassCastException.
 */
package referral

import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType

internal object CampaignReferralMapper : (Campaign) -> Any? {
    override fun invoke(campaign: Campaign): Any? = (campaign.details.type as CampaignType.Referral).component.campaignReferral.referral
}
