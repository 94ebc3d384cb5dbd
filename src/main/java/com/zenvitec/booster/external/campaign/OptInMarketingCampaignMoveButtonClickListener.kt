package com.zenvitec.booster.external.campaign

/**
 * Called when the user taps the move button of the opt-in marketing campaign. The host app does
 * the opt-in itself (turning on marketing push) and then tells the SDK through
 * WelveVia.setOptInMarketingMoveButtonIsEnabled.
 */
fun interface OptInMarketingCampaignMoveButtonClickListener {
    fun onClick()
}
