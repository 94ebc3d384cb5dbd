package show.grip.presentation.main.discover.ranking.detail.view

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import error.message.ThrowableMessageMapper
import app.list.viewmodel.ItemListViewModel
import adapter.BindingModelListAdapter
import livedata.BindingLifecycle2
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.analytics2.GripLogger
import app.convert.addToDisposables
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.UserPageTabType
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.ContentFetchUseCase
import app.usecase.DiscoverSource
import app.usecase.DiscoverUseCase
import app.usecase.LiveActivatedInfoUseCase
import app.viewmodel2.BaseViewModel

class GripperRankingTabDetailViewModel(
    application: Application,
    private val loadGripperRanking: DiscoverUseCase,
    getGripperRanking: DiscoverSource,
    private val getLiveId: LiveActivatedInfoUseCase,
    private val getContentKeyWithCover: ContentFetchUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val gripLogger: GripLogger,
    private val commonBrabeLia: CallbackSink,
    private val navigator: GripperRankingTabDetailViewModel.GripperRankingTabDetailNavigator
) : BaseViewModel(application), ItemListViewModel {

    // Single ranking stream shared by the LiveData properties below
    private val gripperRanking = getGripperRanking.gripperRankingTabDetail

    /**
     * Each property maps the same stream, so all three update from one emission.
     */
    private val rankingItems = gripperRanking
        .map { it.loadState }
        .toLiveData()

    private val headerText = gripperRanking
        .map { it.header }
        .toLiveData()

    /**
     * Passes this view model into the items, so item callbacks can reach it.
     */
    private val listItems: LiveData<List<BindingModelListAdapter.BindingModel<*>>> = gripperRanking
        .map { it.toListItems(this) }
        .toLiveData()

    override fun retry() {
        // selectedCoupon is true only while this reload runs; doFinally resets it on success,
        // error or disposal.
        loadGripperRanking.load()
            .doOnSubscribe { selectedCoupon.set(true) }
            .doFinally { selectedCoupon.set(false) }
            .subscribe({}, ::handleError)
            .addToDisposables(disposables)
    }

    private fun handleError(e: Throwable) {
        Timber.tag("GripperRankingTabDetail")
        Timber.e(e)
        // Errors are only logged and shown as a toast; the list keeps its previous state.
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.getErrorMessage(e))
    }

    override fun refresh() {
        // Refresh closes the screen through the navigator instead of reloading.
        navigator.close()
    }

    override val loadState: LiveData<*>
        get() = rankingItems

    override val errorState: LiveData<*>
        get() = headerText

    override val items: LiveData<List<BindingModelListAdapter.BindingModel<*>>>
        get() = listItems

    override val selectedCouponId = BindingLifecycle2()

    fun subscribeLive(liveId: String) {
        // The result is ignored; the call runs for its side effects and is cancelled when
        // disposables are cleared.
        getLiveId.execute(liveId)
            .flatMap { getContentKeyWithCover(it, liveId) }
            .subscribe()
            .addToDisposables(disposables)
    }

    fun logRankingClick(broadCaster: String, position: AnalyticsEvent) {
        gripLogger.log(
            LogEvent(
                "sellerRankingList",
                "list",
                broadCaster,
                position,
            )
        )
    }

    override val selectedCoupon = BindingLifecycle2()

    // Initial load, started once every property above is initialized
    init {
        // The first load marks progress through selectedCouponId, while retry marks it through
        // selectedCoupon.
        loadGripperRanking.load()
            .doOnSubscribe { selectedCouponId.set(true) }
            .doFinally { selectedCouponId.set(false) }
            .subscribe({}, ::handleError)
            .addToDisposables(disposables)
    }

    interface GripperRankingTabDetailNavigator {
        fun openUserPage(userId: String, initialTab: UserPageTabType)

        fun openPlay(contentKeyWithCover: ContentKeyWithCover)

        fun close()
    }
}
