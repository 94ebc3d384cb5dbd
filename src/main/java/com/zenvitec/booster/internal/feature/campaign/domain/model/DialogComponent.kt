package com.zenvitec.booster.internal.feature.campaign.domain.model

/** A piece of a campaign page shown over the page as a dialog, toast or bottom sheet. */
internal interface DialogComponent : CampaignComponent
