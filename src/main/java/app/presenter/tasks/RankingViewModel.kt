package app.presenter.tasks

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.booster3.BoosterBannerRepository
import app.events.CallbackSink
import app.neterror.ErrorMessageConverter
import app.viewmodel2.BaseViewModel
import ranking.state.RankingUiState
import ranking.state.RankingItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * State starts as Loading and is posted through state; stateObservable is the same object, not a
 * copy.
 */
class RankingViewModel(
    application: Application,
    val booster: BoosterBannerRepository,
    val errorMessageConverter: ErrorMessageConverter,
    val commonBrabeLia: CallbackSink,
    val contentId: String,
) : BaseViewModel(application) {

    val state = MutableLiveData<RankingUiState>(RankingUiState.Loading)
    val stateObservable: MutableLiveData<RankingUiState> = state

    /**
     * Plain flag with no synchronization.
     */
    var initialized = false

    /** A page is being loaded (R8 RankingScrollListener asks only when none is, ActionRunnable 0 clears it). */
    var isLoading = false

    /** The stored rows have been shown at least once (R8 CommentListPresenter 7). */
    var received = false

    /**
     * Shows the content's ranking rows as they are stored (each sender's profile image, name and booster count) and
     * loads the first page; runs once per view model.
     */
    fun start() {
        if (initialized) return
        initialized = true
        booster.rankingListUseCase.execute(contentId)
            .map { rows -> rows.map { RankingItem(it.profilePath, it.name, it.totalBooster) } }
            .subscribeOn(Schedulers.io())
            .subscribe({ received = true; state.postValue(RankingUiState.RankingItems(it)) }, ::showError)
            .addTo(disposables)
        loadPage(refresh = true)
    }

    /** Loads the next page (the first on [refresh]); the rows arrive through the stored list. */
    fun loadPage(refresh: Boolean) {
        if (isLoading) return
        isLoading = true
        booster.boosterRepositoryHolderB.boosterRepository.fetchBoosterRanking(contentId, refresh)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoading = false }
            .subscribe({}, ::showError)
            .addTo(disposables)
    }

    private fun showError(error: Throwable) {
        timber.log.Timber.tag("BoosterRankingViewModel").e(error)
        errorMessageConverter.getErrorMessage(error)?.let(commonBrabeLia::showTopPrimaryToast)
    }
}
