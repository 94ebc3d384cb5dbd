package com.zenvitec.booster.internal.feature.campaign.domain.model

/** A piece of a campaign page that one component view can render. */
internal interface CampaignComponent
