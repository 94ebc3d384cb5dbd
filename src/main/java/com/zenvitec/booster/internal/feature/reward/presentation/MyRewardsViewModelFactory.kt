/*
 * Builds MyRewardsViewModel instances for a ViewModelProvider and passes each one the injected use
 * cases and user id. A request for any unrelated ViewModel class throws IllegalArgumentException.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class MyRewardsViewModelFactory(
    private val fetchWelveViaConfig: FetchWelveViaConfig,
    private val fetchMyRewards: FetchMyRewards,
    @UserId private val userId: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of MyRewardsViewModel, such as ViewModel
        // itself, and the unchecked cast to T holds in those cases too.
        if (modelClass.isAssignableFrom(MyRewardsViewModel::class.java)) {
            return MyRewardsViewModel(fetchWelveViaConfig, fetchMyRewards, userId) as T
        }
        throw IllegalArgumentException()
    }
}
