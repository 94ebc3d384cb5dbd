package com.zenvitec.booster.internal.feature.campaign.domain.model

/** A titled box holding boxed information rows. */
internal data class BoxedInformationListComponent(
    val title: String,
    val items: List<BoxedInformationComponent>,
) : CampaignComponent
