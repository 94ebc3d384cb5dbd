/*
 * Holds a title, description and button text as a DialogComponent, all non-null.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class CampaignRewardMessage(
    val title: String,
    val description: String,
    val buttonText: String,
) : DialogComponent
