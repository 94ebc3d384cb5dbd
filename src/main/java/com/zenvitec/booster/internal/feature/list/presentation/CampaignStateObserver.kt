/*
 * Turns each view state into fragment calls. Every incoming state first clears what the previous
 * one showed. A when over the three sealed cases then shows the loading view, the list or the
 * error message.
 */
package com.zenvitec.booster.internal.feature.list.presentation

import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointViewModel.CampaignViewState
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointViewModel.CampaignViewState.Error
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointViewModel.CampaignViewState.Loaded
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointViewModel.CampaignViewState.Loading

internal class CampaignStateObserver(
    private val fragment: ListEntryPointFragment
) : (CampaignViewState) -> Unit {
    override fun invoke(campaignViewState: CampaignViewState) {
        // Runs before the branch for every state, so each state starts from what
        // clearPreviousViewState leaves rather than stacking on the last one.
        fragment.clearPreviousViewState()
        when (campaignViewState) {
            is Loading -> {
                fragment.showLoadingView()
            }
            is Loaded -> {
                fragment.updateListEntryPointView(campaignViewState.listEntryPoints)
            }
            is Error -> {
                fragment.showErrorMessage(campaignViewState.messageResId)
            }
        }
    }
}
