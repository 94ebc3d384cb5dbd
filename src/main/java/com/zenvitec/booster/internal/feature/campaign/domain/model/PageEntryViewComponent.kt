/*
 * Campaign component holding an entry's icon, title, label, campaign id, deep link and
 * destination.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class PageEntryViewComponent(
    val iconUrl: String,
    val title: String,
    val label: String,
    val campaignId: String,
    val deepLink: String,
    val destination: String,
) : CampaignComponent
