/*
 * Supplies BannerViewModel to ViewModelProvider, passing in the banner and config use cases and
 * the @UserId-qualified user id it was built with.
 */
package com.zenvitec.booster.internal.feature.banner.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig
import com.zenvitec.booster.internal.feature.user.di.UserId

internal class BannerViewModelFactory(
    private val fetchBanners: FetchBanners,
    @UserId private val userId: String,
    private val fetchWelveViaConfig: FetchWelveViaConfig,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for BannerViewModel or any supertype such as ViewModel; any other class
        // throws.
        if (!modelClass.isAssignableFrom(BannerViewModel::class.java)) {
            throw IllegalArgumentException()
        }

        // The cast holds because of the assignability check above.
        @Suppress("UNCHECKED_CAST")
        return BannerViewModel(
            fetchBanners,
            userId,
            fetchWelveViaConfig,
        ) as T
    }
}
