/*
 * CampaignComponent value whose url, width and height are all non-null strings, not numbers.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class WebComponent(
    val url: String,
    val width: String,
    val height: String,
) : CampaignComponent
