/*
 * Describes a button-like campaign component with its text, link, status and flags.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class CampaignAction(
    val text: String,
    val enable: Boolean,
    val actionUrl: String,
    val statusMessage: String,
    val visibility: Boolean,
) : CampaignComponent
