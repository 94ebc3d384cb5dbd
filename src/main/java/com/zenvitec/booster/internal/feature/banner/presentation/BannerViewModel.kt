/*
 * Loads the banner list for one user and publishes it to the UI as LiveData. Construction starts
 * the first load. The flow fetches the config on the io scheduler and continues to the banner
 * fetch only when the SDK is enabled. The result is paired with that config, and the subscriber
 * turns it into a Loaded or Error state. Subscriptions are collected so that onCleared can dispose
 * of them.
 */
package com.zenvitec.booster.internal.feature.banner.presentation

import io.reactivex.schedulers.Schedulers
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BannerFragmentListener
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

internal class BannerViewModel(
    private val fetchBanners: FetchBanners,
    private val userId: String,
    private val fetchWelveViaConfig: FetchWelveViaConfig,
) : ViewModel() {
    /**
     * Holds every load subscription so that onCleared can stop pending fetches from posting after
     * the view model is gone.
     */
    private val disposables = CompositeDisposable()
    private val mutableViewState: MutableLiveData<BannerViewState> = MutableLiveData()
    /**
     * Starts at 0, so observers get a position before the first onBannerShown call.
     */
    private val mutableCurrentShownBannerPosition = MutableLiveData(0)

    val currentShownBannerPosition: LiveData<Int> = mutableCurrentShownBannerPosition
    val viewState: LiveData<BannerViewState> = mutableViewState
    var listener: BannerFragmentListener? = null

    init {
        // Starts the first load at construction, so viewState gets its first value only when this
        // load succeeds or fails.
        loadBanners()
    }

    sealed class BannerViewState {
        object Loading : BannerViewState()

        data class Loaded(
            val banners: List<Banner> = emptyList(),
            val autoSwipeIntervalMillis: Long,
        ) : BannerViewState()

        data class Error(
            @StringRes val messageResId: Int,
        ) : BannerViewState()
    }

    /**
     * Each call adds a new subscription, so repeated calls can overlap, and whichever finishes
     * last sets the state.
     */
    fun loadBanners() {
        val disposable = fetchWelveViaConfig()
            .subscribeOn(Schedulers.io())
            .flatMap { welveViaConfig ->
                if (welveViaConfig.sdkEnable) {
                    // The user-specific fetch runs only after the config allows it, and the config
                    // rides along so the interval can be read in the subscriber.
                    fetchBanners(userId)
                        .map(BannersWithConfigMapper(welveViaConfig))
                } else {
                    // A disabled SDK goes through the error path, so the UI shows the same Error
                    // state as a failed fetch.
                    Single.error(Throwable("WelveVia SDK is disabled - loadBanners skipped"))
                }
            }
            .subscribe({ res ->
                mutableViewState.postValue(
                    BannerViewState.Loaded(
                        banners = res.first,
                        autoSwipeIntervalMillis = res.second.autoSwipeIntervalMillis
                    )
                )
            },
                { e ->
                    BuzzLog.d("WelveViaBanner", e)
                    // postValue is used because there is no observeOn and the callbacks run on an
                    // io thread; LiveData delivers the value on the main thread.
                    mutableViewState.postValue(BannerViewState.Error(R.string.bst_fail_to_load_banners))
                })
        disposables.add(disposable)
    }

    /**
     * postValue lets any thread report the shown position, and the update reaches observers later
     * on the main thread.
     */
    fun onBannerShown(position: Int) {
        mutableCurrentShownBannerPosition.postValue(position)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
