/*
 * Holds result content as a CampaignComponent with required body, label and name texts, plus
 * optional image URL, notice and pop-up.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import com.zenvitec.booster.internal.feature.component.PopUpComponent

internal data class CampaignResultComponent(
    val imageUrl: String?,
    val body: String,
    val notice: Notice?,
    val popUp: PopUpComponent?,
    val label: String,
    val name: String,
) : CampaignComponent
