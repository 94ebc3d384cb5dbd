/*
 * Stateless singleton CampaignComponent, so every use shares one instance.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal object UnknownCampaignComponent : CampaignComponent
