/*
 * Builds PointRedemptionHistoryViewModel instances for a ViewModelProvider, supplying the three
 * fetch use cases and the user ID this factory holds.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class PointRedemptionHistoryViewModelFactory(
    private val fetchPointUnit: FetchPointUnit,
    private val fetchPointRedemptionHistories: FetchPointRedemptionHistories,
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    @UserId private val userId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the view model class or any of its supertypes, such as
        // ViewModel, so requesting a supertype also yields this view model.
        if (modelClass.isAssignableFrom(PointRedemptionHistoryViewModel::class.java)) {
            // Arguments follow the view model's own parameter order, with histories before unit,
            // which differs from this factory's constructor order.
            @Suppress("UNCHECKED_CAST")
            return PointRedemptionHistoryViewModel(
                fetchPointRedemptionHistories,
                fetchPointUnit,
                fetchBrandColorTheme,
                userId
            ) as T
        }
        // Any other requested class throws, with no message.
        throw IllegalArgumentException()
    }
}
