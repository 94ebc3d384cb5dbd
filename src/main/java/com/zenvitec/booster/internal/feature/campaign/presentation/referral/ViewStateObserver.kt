/*
 * Calls the activity's reset step and then hands it the new state, in that order for every state.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

internal class ViewStateObserver(
    private val activity: ReferralActivity
) : (ReferralViewModel.ViewState) -> Unit {
    override fun invoke(viewState: ReferralViewModel.ViewState) {
        activity.resetViewStateBeforeHandleViewState()
        activity.handleViewState(viewState)
    }
}
