/*
 * A component that carries its notice text as a list of strings.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class Notice(
    val item: List<String>,
) : CampaignComponent
