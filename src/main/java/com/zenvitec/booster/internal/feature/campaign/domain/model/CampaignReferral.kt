/*
 * Holds referral data as a CampaignComponent: a code, button and message texts, a navigation flag,
 * and registration counts.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

/**
 * maxRegistered may be null, unlike the Int effectiveRegistrations.
 */
internal data class CampaignReferral(
    val code: String,
    val codeDescription: String,
    val copyButtonText: String,
    val copyButtonGuideText: String,
    val navigateEnable: Boolean,
    val referralMessage: String,
    val blockNavigationMessage: String,
    val referral: Referral,
    val effectiveRegistrations: Int,
    val maxRegistered: Int?,
) : CampaignComponent
