/*
 * CampaignComponent value wrapping one non-null webUrl, compared by data-class equality.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class WebCampaignComponent(
    val webUrl: String,
) : CampaignComponent
