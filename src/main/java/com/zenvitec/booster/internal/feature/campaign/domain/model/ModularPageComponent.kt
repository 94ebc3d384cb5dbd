/*
 * Groups a modular page's child components and its dialogs, and since it is itself a
 * CampaignComponent, it can nest inside another.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class ModularPageComponent(
    val components: List<CampaignComponent>,
    val dialogs: List<DialogComponent>,
) : CampaignComponent
