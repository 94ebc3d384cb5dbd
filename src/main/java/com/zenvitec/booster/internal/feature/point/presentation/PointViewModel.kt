/*
 * Loads a user's point when the view model is constructed and exposes it as LiveData, starting
 * from NoPointViewState so observers have a value before the fetch finishes. The fetch runs on the
 * IO scheduler, and its outcome is handled on the main thread. A delivered value becomes
 * PointLoadedViewState, while the error callback and the completion callback both post
 * NoPointViewState. loadViewState can be called again to refresh, and every subscription is kept
 * for cancellation in onCleared.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvitec.booster.internal.feature.point.domain.FetchPoint
import com.zenvitec.booster.internal.feature.point.domain.Point
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class PointViewModel(
    private val fetchPoint: FetchPoint,
    private val userId: String
) : androidx.lifecycle.ViewModel() {

    private val disposables = CompositeDisposable()

    sealed class ViewState {
        object NoPointViewState : ViewState()
        data class PointLoadedViewState(val point: Point) : ViewState()
    }

    /**
     * The initial value given here means viewState holds NoPointViewState, not null, until the
     * first fetch reports.
     */
    private val mutableViewState = MutableLiveData<ViewState>(ViewState.NoPointViewState)
    val viewState: LiveData<ViewState>
        get() = mutableViewState

    init {
        loadViewState()
    }

    fun loadViewState() {
        val source = fetchPoint.invoke(userId)
        val scheduler = Schedulers.io()
        // Subscribes on the background scheduler and delivers results on the main thread.
        val observed = source.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
        val disposable = observed.subscribe(
            {
                mutableViewState.postValue(
                    ViewState.PointLoadedViewState(it)
                )
            },
            {
                mutableViewState.postValue(ViewState.NoPointViewState)
            },
            {
                mutableViewState.postValue(ViewState.NoPointViewState)
            }
        )
        // The subscription starts in subscribe, and it is added to disposables only after that, so
        // it can be cancelled in onCleared.
        disposables.add(disposable)
    }

    /**
     * Clearing cancels any fetch still running so no state is posted after the view model is
     * cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
