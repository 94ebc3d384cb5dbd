package com.zenvitec.booster.internal.feature.campaign.domain.model

/**
 * One boxed row: a guide text on the left, an optional image, and a value on the right, which
 * shows as "value / rightDenominatorText" when a denominator is given.
 */
internal data class BoxedInformationComponent(
    val leftText: String,
    val imageUrl: String?,
    val rightText: String,
    val rightDenominatorText: String? = null,
) : CampaignComponent
