package com.zenvitec.booster.internal.feature.campaign.domain.model

/** Empty vertical space of height dp between two components. */
internal data class BlankComponent(
    val height: Int,
) : CampaignComponent
