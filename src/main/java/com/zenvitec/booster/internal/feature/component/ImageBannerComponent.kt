/*
 * Holds the banners for an image banner component. Each banner pairs an image URL with the
 * key-to-value map the adapter uses to navigate.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

internal data class ImageBannerComponent(
    val items: List<ImageBanner>,
) : CampaignComponent {
    data class ImageBanner(
        val imageUrl: String,
        val destinationMap: Map<String, String>,
    )
}
