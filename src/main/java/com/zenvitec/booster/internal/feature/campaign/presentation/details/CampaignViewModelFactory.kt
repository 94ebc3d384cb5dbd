/*
 * Builds CampaignViewModel instances from injected use cases, the action service and the
 * @UserId-qualified user id, and is itself held in UserScope. create passes all six dependencies
 * straight into a new view model each time it is called. Requests for any class that
 * CampaignViewModel cannot be assigned to end in IllegalArgumentException.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.campaign.domain.service.CampaignActionService
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope
import javax.inject.Inject

@UserScope
@Suppress("UNCHECKED_CAST")
internal class CampaignViewModelFactory @Inject constructor(
    private val fetchCampaign: FetchCampaign,
    private val fetchWelveViaConfig: FetchWelveViaConfig,
    private val campaignActionService: CampaignActionService,
    @UserId private val userId: String,
    private val updateCampaignPageState: UpdateCampaignPageState,
    private val fetchCampaignPageState: FetchCampaignPageState,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel, so asking for
        // ViewModel::class still returns a CampaignViewModel. The cast to T is the unchecked one
        // that the class-level suppression covers.
        if (modelClass.isAssignableFrom(CampaignViewModel::class.java)) {
            return CampaignViewModel(
                fetchCampaign,
                fetchWelveViaConfig,
                campaignActionService,
                userId,
                updateCampaignPageState,
                fetchCampaignPageState
            ) as T
        }
        // Thrown with no message for any unsupported model class.
        throw IllegalArgumentException()
    }
}
