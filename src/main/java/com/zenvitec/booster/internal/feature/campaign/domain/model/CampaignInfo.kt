/*
 * Holds two titles and a guide message as a CampaignComponent, none nullable.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class CampaignInfo(
    val firstTitle: String,
    val secondTitle: String,
    val guideMessage: String,
) : CampaignComponent
