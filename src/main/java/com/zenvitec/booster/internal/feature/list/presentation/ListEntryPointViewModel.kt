/*
 * Loads entry points for one fixed user and publishes the outcome as LiveData view state.
 * loadCampaigns posts Loading and runs the fetch on the io scheduler. The result becomes Loaded,
 * or Error with a string resource when the list is empty or the fetch fails. Subscriptions collect
 * in a CompositeDisposable that onCleared disposes.
 */
package com.zenvitec.booster.internal.feature.list.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.list.domain.FetchListEntryPoints
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class ListEntryPointViewModel(
    private val fetchListEntryPoints: FetchListEntryPoints,
    private val userId: String
) : ViewModel() {
    private val disposables = CompositeDisposable()

    /**
     * Only this class writes the mutable holder, and observers get the read-only viewState.
     */
    private val _viewState = MutableLiveData<CampaignViewState>()
    val viewState: LiveData<CampaignViewState> get() = _viewState

    fun loadCampaigns() {
        _viewState.postValue(CampaignViewState.Loading)
        disposables.add(
            fetchListEntryPoints.invoke(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { listEntryPoints ->
                        _viewState.postValue(
                            if (listEntryPoints.isEmpty()) {
                                // An empty result counts as an error: zero entry points posts
                                // Error(bst_empty_campaign_message), never Loaded(emptyList()).
                                CampaignViewState.Error(
                                    R.string.bst_empty_campaign_message
                                )
                            } else {
                                CampaignViewState.Loaded(listEntryPoints)
                            }
                        )
                    },
                    {
                        // Any fetch failure, whatever its type, maps to the same load-failure
                        // message, and the throwable itself is dropped.
                        _viewState.postValue(
                            CampaignViewState.Error(
                                R.string.bst_fail_to_load_campaigns
                            )
                        )
                    }
                )
        )
    }

    override fun onCleared() {
        // Disposing stops a pending fetch from delivering callbacks after clearing. Each
        // loadCampaigns call adds one more subscription here.
        disposables.dispose()
        super.onCleared()
    }

    sealed class CampaignViewState {
        object Loading : CampaignViewState()
        data class Loaded(val listEntryPoints: List<ListEntryPoint> = emptyList()) : CampaignViewState()
        data class Error(val messageResId: Int) : CampaignViewState()
    }
}
