/*
 * Loads the gripper ranking, exposes it to the list screen as LiveData, and passes user actions to
 * the navigator. The ranking stream from the source is mapped into three LiveData values: a
 * description, the last update time and the list item models. The load use case runs in init and
 * again from retry, and it is subscribed only for completion and errors. A loading flag is true
 * while each load runs, and any failure is logged and shown as a top toast.
 */
package show.grip.presentation.main.discover.ranking.detail.view

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import app.neterror.ErrorMessageConverter
import app.list.viewmodel.ItemListViewModel
import app.gripper.GripperProfileFactory
import app.gripper.GripperRankFactory
import adapter.BindingModelListAdapter
import livedata.BindingLifecycle2
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.analytics2.GripLogger
import app.convert.addToDisposables
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.GripperEntry
import show.grip.domain.model.UserPageTabType
import show.grip.domain.model.ranking.GripperRanking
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
    private val errorMessageConverter: ErrorMessageConverter,
    private val gripLogger: GripLogger,
    private val commonBrabeLia: CallbackSink,
    private val navigator: GripperRankingTabDetailViewModel.GripperRankingTabDetailNavigator
) : BaseViewModel(application), ItemListViewModel {

    // Single ranking stream shared by the LiveData properties below
    private val gripperRanking = getGripperRanking.gripperRankingTabDetail

    /**
     * A missing description becomes an empty string, so observers never receive null from this
     * value.
     */
    private val rankingItems = gripperRanking
        .map { it.description ?: "" }
        .toLiveData()

    private val headerText = gripperRanking
        .map { it.lastUpdatedTime }
        .toLiveData()

    private val listItems: LiveData<List<BindingModelListAdapter.BindingModel<*>>> = gripperRanking
        .map { it.toListItems(this) }
        .toLiveData()

    /**
     * doOnSubscribe and doFinally bracket the request, so selectedCoupon is true only while a
     * retry runs. doFinally also clears it on failure or disposal.
     */
    override fun retry() {
        loadGripperRanking.load()
            .doOnSubscribe { selectedCoupon.set(true) }
            .doFinally { selectedCoupon.set(false) }
            .subscribe({}, ::handleError)
            .addToDisposables(disposables)
    }

    private fun handleError(e: Throwable) {
        // Timber.tag applies only to the next log call, so it must stay directly before Timber.e.
        Timber.tag("GripperRankingTabDetail")
        Timber.e(e)
        // When the converter returns null, no toast is shown.
        errorMessageConverter.getErrorMessage(e)?.let(commonBrabeLia::showTopPrimaryToast)
    }

    override fun refresh() {
        // refresh does not reload anything; it asks the navigator to close the screen.
        navigator.close()
    }

    override fun getLoadState(): LiveData<*> = rankingItems

    override fun getErrorState(): LiveData<*> = headerText

    override fun getItems(): LiveData<List<BindingModelListAdapter.BindingModel<*>>> = listItems

    /**
     * Only the initial load in init toggles this; retries toggle selectedCoupon instead.
     */
    private val selectedCouponId = BindingLifecycle2()

    override fun getSelectedCouponId() = selectedCouponId

    fun subscribeLive(liveId: String) {
        // The user's live broadcast opens in the player; the call is cancelled when
        // disposables are cleared.
        getLiveId.execute(liveId)
            .flatMap { getContentKeyWithCover(it.liveId!!) }
            .subscribe(navigator::openPlay, ::handleError)
            .addToDisposables(disposables)
    }

    /**
     * Uses the same page name as the player referrer the navigator builds.
     */
    fun logRankingClick(broadCaster: String, position: AnalyticsEvent) {
        gripLogger.logClick(
            LogEvent(
                "sellerRankingList",
                "list",
                broadCaster,
                position,
            )
        )
    }

    private val selectedCoupon = BindingLifecycle2()

    override fun getSelectedCoupon() = selectedCoupon

    // Initial load, started once every property above is initialized
    init {
        loadGripperRanking.load()
            .doOnSubscribe { selectedCouponId.set(true) }
            .doFinally { selectedCouponId.set(false) }
            .subscribe({}, ::handleError)
            .addToDisposables(disposables)
    }

    /**
     * The first ten grippers become ranked items, the rest profile rows, in ranking order. A tap
     * on a row opens the user page; a tap on the profile image opens the user's live.
     */
    private fun GripperRanking.toListItems(viewModel: GripperRankingTabDetailViewModel): List<BindingModelListAdapter.BindingModel<*>> =
        grippers.mapIndexed { index, entry ->
            if (index < 10) {
                // For example, with 25 grippers, indices 0 to 9 build GripperRankFactory rows and
                // 10 to 24 build GripperProfileFactory rows. Both kinds get the same tap handlers.
                GripperRankFactory(viewModel.getApplication(), entry, viewModel::openUserPage) { viewModel.subscribeLive(it.userId) }
            } else {
                GripperProfileFactory(viewModel.getApplication(), entry, viewModel::openUserPage) { viewModel.subscribeLive(it.userId) }
            }
        }

    private fun openUserPage(entry: GripperEntry) {
        // The click is logged before navigating, and the user page always opens on the HOME tab.
        logRankingClick("user.info", AnalyticsEvent(userId = entry.userId))
        navigator.openUserPage(entry.userId, UserPageTabType.HOME)
    }

    /**
     * The activity-scoped navigator view model implements this and turns each call into an event
     * for a screen to observe.
     */
    interface GripperRankingTabDetailNavigator {
        fun openUserPage(userId: String, initialTab: UserPageTabType)

        fun openPlay(contentKeyWithCover: ContentKeyWithCover)

        fun close()
    }
}
