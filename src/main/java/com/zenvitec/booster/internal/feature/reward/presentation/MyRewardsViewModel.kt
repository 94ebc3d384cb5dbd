/*
 * Loads the user's rewards together with the config on an IO thread and publishes one ViewState
 * built from both. loadReward fetches the config first and then the rewards. RewardsConfigPairer
 * pairs the two so the subscriber sees both, and the config's plugin flags become the state's
 * booleans. Any failure, including a disabled SDK, goes to MyRewardsErrorLogger and leaves the
 * previous state unchanged. Subscriptions are kept in a CompositeDisposable that is cleared along
 * with the ViewModel.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig
import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards

/**
 * userId is fixed for the ViewModel's life, so every loadReward call fetches rewards for the same
 * user.
 */
internal class MyRewardsViewModel(
    private val fetchWelveViaConfig: FetchWelveViaConfig,
    private val fetchMyRewards: FetchMyRewards,
    private val userId: String,
) : ViewModel() {
    private val _viewState = MutableLiveData<ViewState>()
    /**
     * Holds each subscription loadReward starts; calls are not deduplicated, so two quick calls
     * run two fetches and whichever finishes last sets the state.
     */
    private val disposables = CompositeDisposable()

    val viewState: LiveData<ViewState>
        get() = _viewState

    fun loadReward() {
        // Rewards are only fetched while the SDK is enabled; they are paired with the config they were loaded for
        fetchWelveViaConfig().subscribeOn(Schedulers.io()).flatMap<Pair<MyRewards, WelveViaConfig>> { config ->
            if (config.sdkEnable) {
                fetchMyRewards(userId).map(RewardsConfigPairer(config))
            } else {
                // This error ends the chain before any rewards are fetched; its message is what
                // MyRewardsErrorLogger writes, and no ViewState is posted.
                Single.error(Throwable("WelveVia SDK is disabled - loadReward skipped"))
            }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (myRewards, config) ->
                _viewState.postValue(
                    ViewState(
                        isPointEnabled = config.plugins.point,
                        isExternalPointEnabled = config.plugins.externalPoint is ExternalPointPlugin.Enabled,
                        externalPointLandingUrl = (config.plugins.externalPoint as? ExternalPointPlugin.Enabled)?.landingUrl ?: "",
                        isGifticonEnabled = config.plugins.isGifticonEnabled,
                        isCouponEnabled = config.plugins.isCouponEnabled,
                        isTicketEnabled = config.plugins.isTicketEnabled,
                        myRewards = myRewards,
                        brandColorTheme = config.brandColorTheme
                    )
                )
            }, MyRewardsErrorLogger)
            .let { disposables.add(it) }
    }

    override fun onCleared() {
        // Disposing pending fetches here keeps them from posting results into a ViewModel that is
        // already cleared.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Flat snapshot the view renders from; externalPointLandingUrl carries the Enabled plugin's
     * landingUrl only when isExternalPointEnabled is true.
     */
    data class ViewState(
        val isPointEnabled: Boolean,
        val isExternalPointEnabled: Boolean,
        val externalPointLandingUrl: String,
        val isGifticonEnabled: Boolean,
        val isCouponEnabled: Boolean,
        val isTicketEnabled: Boolean,
        val myRewards: MyRewards,
        val brandColorTheme: BrandColorTheme
    )

    companion object
}
