package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvitec.booster.internal.feature.point.domain.FetchPoint
import com.zenvitec.booster.internal.feature.point.domain.Point

internal class PointViewModel(
    private val fetchPoint: FetchPoint,
    private val userId: String
) : androidx.lifecycle.ViewModel() {

    private val disposables = My.b_2()

    sealed class ViewState {
        object NoPointViewState : ViewState()
        data class PointLoadedViewState(val point: Point) : ViewState()
    }

    /**
     * Starts as NoPointViewState, so observers always receive a value before the first fetch
     * finishes.
     */
    private val mutableViewState = MutableLiveData<ViewState>(ViewState.NoPointViewState)
    val viewState: LiveData<ViewState>
        get() = mutableViewState

    init {
        loadViewState()
    }

    fun loadViewState() {
        val source = fetchPoint.invoke(userId)
        val scheduler = kz.a_2.c
        Ry.b_2.b(scheduler, "scheduler is null")
        // Subscribes on the background scheduler and delivers results on the main thread.
        val observed = Wy.u_2(Wy.x_2(source, scheduler), Ly.a_2.a())
        val disposable = Wy.b_2<Point>(
            {
                mutableViewState.postValue(
                    ViewState.PointLoadedViewState(it)
                )
            },
            {
                // Both error and completion without a value fall back to NoPointViewState, which
                // clears any point shown before.
                mutableViewState.postValue(ViewState.NoPointViewState)
            },
            {
                mutableViewState.postValue(ViewState.NoPointViewState)
            }
        )
        // The subscription starts here, and it is added to disposables only after that, so it can
        // be cancelled in onCleared.
        observed.a(disposable)
        disposables.n6(disposable)
    }

    override fun onCleared() {
        disposables.a()
        super.onCleared()
    }
}
