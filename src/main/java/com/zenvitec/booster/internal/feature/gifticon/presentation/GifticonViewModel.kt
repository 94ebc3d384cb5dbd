package com.zenvitec.booster.internal.feature.gifticon.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons
import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * The user's gifticons, sorted (published first, then by date), with the brand colors to draw
 * them in. Publishing one answers with the whole updated list.
 */
internal class GifticonViewModel(
    private val fetchGifticons: FetchGifticons,
    private val publishGifticon: PublishGifticon,
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    private val userId: String,
) : ViewModel() {
    private val disposables = CompositeDisposable()

    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = mutableViewState

    fun fetch() {
        load(fetchGifticons(userId), R.string.bst_fail_to_load_gifticons)
    }

    fun publish(gifticonId: String) {
        load(publishGifticon(userId, gifticonId), R.string.bst_fail_to_publish_gifticon)
    }

    private fun load(gifticons: Single<List<Gifticon>>, errorMessageResId: Int) {
        mutableViewState.postValue(ViewState.Loading)
        disposables.add(
            Single.zip(
                gifticons.subscribeOn(Schedulers.io()),
                fetchBrandColorTheme().subscribeOn(Schedulers.io()),
                BiFunction<List<Gifticon>, BrandColorTheme, ViewState> { list, theme ->
                    ViewState.Loaded(list.sorted(), theme)
                },
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { mutableViewState.postValue(it) },
                    { mutableViewState.postValue(ViewState.Error(errorMessageResId)) },
                ),
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    sealed class ViewState {
        object Loading : ViewState()
        data class Loaded(val gifticons: List<Gifticon>, val brandColorTheme: BrandColorTheme) : ViewState()
        data class Error(val messageResId: Int) : ViewState()
    }
}
