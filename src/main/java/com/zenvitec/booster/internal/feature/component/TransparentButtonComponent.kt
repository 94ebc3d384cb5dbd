/*
 * Holds the label and the URL a TransparentButton reports when clicked.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

internal data class TransparentButtonComponent(
    val actionUrl: String,
    val text: String
) : CampaignComponent
