/*
 * Loads a user's point redemption history one page at a time and publishes it as LiveData view
 * states. Each load zips the point unit, one page of histories and the brand theme fetched on the
 * IO scheduler. On the main thread it then appends that page to an accumulated item list and posts
 * Loaded with the list and the theme. The isLoading flag and currentPage counter are shared by
 * init, handleLastVisibleItem and the result callbacks. Scrolling starts no new request while one
 * is in flight, and the page advances only after a success. All subscriptions are collected so
 * onCleared can cancel them.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
internal class PointRedemptionHistoryViewModel(
    private val fetchPointRedemptionHistories: FetchPointRedemptionHistories,
    private val fetchPointUnit: FetchPointUnit,
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    private val userId: String
) : ViewModel() {

    companion object {
        // The next page is requested when the last visible item is this many items from the end.
        const val SPARE_COUNT = 5
    }

    /**
     * Page index passed to the history fetch. It starts at 0 and is incremented only after a
     * successful load, so a failed page is requested again on the next load.
     */
    var currentPage = 0
    private val disposables = CompositeDisposable()
    private var isLoading = false

    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = mutableViewState
    /**
     * Holds every page loaded so far. Loaded is given this list itself, so each Loaded state
     * carries all pages appended up to that point.
     */
    private val items = mutableListOf<PointRedemptionHistoryItemViewState>()

    init {
        loadViewState()
    }

    fun handleLastVisibleItem(lastVisibleItemPosition: Int) {
        // Fires only when the position equals items.size - SPARE_COUNT exactly. For example, with
        // 20 items, position 15 loads the next page while 16 or later does nothing. With fewer
        // than 5 items the target is negative, so scrolling requests no further page.
        if (!isLoading && lastVisibleItemPosition == items.size - SPARE_COUNT) {
            loadViewState()
        }
    }

    fun loadViewState() {
        // Loading is posted before every request, including next-page loads, and isLoading is set
        // before subscribing so scroll events arriving meanwhile are ignored.
        mutableViewState.postValue(ViewState.Loading)
        isLoading = true
        val scheduler = Schedulers.io()
        // Zip emits only once all three fetches succeed. If any of them fails, the error callback
        // runs and no items are added.
        disposables.add(
            Single.zip(
                fetchPointUnit.invoke(userId).subscribeOn(scheduler),
                fetchPointRedemptionHistories.invoke(userId, currentPage).subscribeOn(scheduler),
                fetchBrandColorTheme.invoke().subscribeOn(scheduler),
                HistoryStateCombiner
            ).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { results ->
                        val pointUnit = results[0] as String
                        // These casts depend on HistoryStateCombiner keeping the order unit,
                        // histories, theme.
                        @Suppress("UNCHECKED_CAST")
                        val histories = results[1] as List<PointRedemptionHistory>
                        val theme = results[2] as BrandColorTheme
                        items.addAll(
                            histories.map { PointRedemptionHistoryItemViewState(it, pointUnit) }
                        )
                        mutableViewState.postValue(
                            ViewState.Loaded(
                                items = items,
                                brandColorTheme = theme
                            )
                        )
                        currentPage++
                        isLoading = false
                    },
                    {
                        // currentPage is left unchanged here, so a later loadViewState retries the
                        // same page.
                        isLoading = false
                        mutableViewState.postValue(
                            ViewState.Error
                        )
                    }
                )
        )
    }

    /**
     * Clearing disposes any pending load so its callbacks do not run after the view model is
     * cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    sealed class ViewState {
        object Loading : ViewState()
        data class Loaded(
            val items: List<PointRedemptionHistoryItemViewState> = emptyList(),
            val brandColorTheme: BrandColorTheme
        ) : ViewState()

        object Error : ViewState()
    }

    /**
     * Pairs each history entry with the point unit fetched in the same load.
     */
    internal data class PointRedemptionHistoryItemViewState(
        val pointRedemptionHistory: PointRedemptionHistory,
        val pointUnit: String
    )
}
