/*
 * Referral verification outcome with an optional message that defaults to null.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class ReferralVerificationResult(
    val verified: Boolean,
    val message: String? = null,
)
