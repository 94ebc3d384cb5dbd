/*
 * Holds an image campaign component, made of its source url and a sizing style of Fit or None.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

internal data class ImageComponent(
    val url: String,
    val style: SizeStyle,
) : CampaignComponent {
    enum class SizeStyle {
        Fit,
        None,
    }
}
