/*
 * Passes each CampaignViewModel.ViewState to the activity, updating loading, then error, then the
 * selected campaign view, in that order.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

internal class ViewStateHandler(private val activity: CampaignActivity) : Function1<CampaignViewModel.ViewState, Unit> {
    override fun invoke(state: CampaignViewModel.ViewState) {
        activity.handleLoadingView(state.loading)
        activity.showError(state.error)
        activity.handleSelectedCampaignView(state.campaignConfigPair, state.wasEnteredPage)
    }
}
