/*
 * Opt-in marketing page data: a required action, plus an optional image URL and notice.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class OptInMarketingCampaignComponent(
    val imageUrl: String?,
    val action: CampaignAction,
    val notice: Notice?,
) : CampaignComponent
