package show.grip.presentation.main.discover.schedule.list

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.PublishSubject
import livedata.BindingLifecycle2
import app.analytics2.GripLogger
import paging.LoadingStreams
import app.common2.toBufferedFlowable
import schedule.list.ScheduleEntryItem
import schedule.list.ScheduleHolderItem
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ScheduleEntry
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.ReservationDetailUseCase
import app.usecase.ScheduleUseCase3
import app.usecase.UserNameUseCase
import app.main.navigation.UserActionViewModel
import app.viewmodel2.BaseViewModel

/**
 * One instance serves the schedule list for a single date string; nextDayButtonVisible (false on
 * the last day) adds the next-day button below the entries and to the empty state.
 */
class ScheduleListViewModel(
    application: Application,
    private val schedulesPagingUseCase: ScheduleUseCase3,
    private val getAuthUserId: UserNameUseCase,
    private val getContentKeyWithCoverByReservationId: ReservationDetailUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val gripLogger: GripLogger,
    private val commonBrabeLia: CallbackSink,
    private val navigator: ScheduleListNavigator,
    private val scheduleListSharedViewModel: ScheduleListSharedViewModel,
    val userActionViewModel: UserActionViewModel,
    private val date: String,
    private val nextDayButtonVisible: Boolean,
) : BaseViewModel(application) {
    val streams = ScheduleListStreams()
    /**
     * Mutable and keyed by string, this map is exposed publicly and never read or written inside
     * this class.
     */
    val itemViewModelMap = mutableMapOf<String, Any>()

    interface ScheduleListViewModelFactory {
        fun create(
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            navigatorViewModel: ScheduleListNavigatorViewModel,
            scheduleListSharedViewModel: ScheduleListSharedViewModel,
            userActionHandler: UserActionViewModel,
            date: String,
            nextDayButtonVisible: Boolean,
        ): ScheduleListViewModel
    }

    inner class ScheduleListStreams : LoadingStreams {
        private val scheduleItems = BindingLifecycle2()

        /**
         * Each observeWithLoading(date) call builds its own subscription, so items, count and
         * empty state are derived from separate streams for the same date.
         */
        private val scheduleItemsLiveData =
            schedulesPagingUseCase.observeWithLoading(date)
                .map(::makeScheduleItemViewModels)
                .toLiveData()

        private val loadingSubject = BindingLifecycle2()

        private val headerTitles = schedulesPagingUseCase.observeWithLoading(date)
            .map { it.size }.toLiveData()

        private val emptyState = schedulesPagingUseCase.observeWithLoading(date)
            .map { it.isEmpty() }.toLiveData()

        /**
         * The empty state's next-day button: shown for an empty list unless this is the last day.
         */
        private val pagingState = emptyState.map { isEmpty -> isEmpty && nextDayButtonVisible }

        private val refreshSignal = PublishRelay.create<Unit>()

        private val retrySignal = PublishRelay.create<Unit>()

        private val reloadSignal = PublishRelay.create<Unit>()

        private val itemClickSignal = PublishRelay.create<String>()

        private val reservationIdSubject = PublishSubject.create<String>()

        init {
            // The user name stream, retry and refresh all trigger the same reload: show loading
            // until the date's schedules are fetched anew. Any user name emission, including the
            // first, causes a refresh; a failed fetch shows its message and waits for the next.
            Flowable.merge(
                getAuthUserId(Unit).map { },
                retrySignal.toBufferedFlowable().map { },
                refreshSignal.toBufferedFlowable().map { },
            )
                .flatMapCompletable {
                    schedulesPagingUseCase.fetch(date, true)
                        .doOnSubscribe { loadingSubject.postValue(true) }
                        .doFinally { loadingSubject.postValue(false) }
                        .doOnError(::handleError)
                        .onErrorComplete()
                }
                .subscribe()
                .addTo(disposables)

            // Reload checks the latest entries and escalates to the shared refresh only when the
            // list is empty; withLatestFrom drops reload signals that arrive before any entries
            // have been emitted.
            reloadSignal.toBufferedFlowable()
                .map { }
                .withLatestFrom(schedulesPagingUseCase.observeWithLoading(date))
                .subscribe { (_, entries) ->
                    if (entries.isEmpty()) scheduleListSharedViewModel.refreshSignal.accept(Unit)
                }
                .addTo(disposables)

            // A failed reservation lookup shows its message; later item clicks still open quick
            // play.
            reservationIdSubject.toBufferedFlowable()
                .flatMapCompletable { reservationId ->
                    getContentKeyWithCoverByReservationId(reservationId)
                        .doOnSuccess { navigator.openQuickContentsPlay(reservationId, it as ContentKeyWithCover) }
                        .ignoreElement()
                        .doOnError(::handleError)
                        .onErrorComplete()
                }
                .subscribe()
                .addTo(disposables)

            // The entries' trailing actions accept their reservation ids here to open the
            // reservation detail.
            itemClickSignal.toBufferedFlowable()
                .subscribe { reservationId -> navigator.openReservationDetail(reservationId) }
                .addTo(disposables)
        }

        private fun makeScheduleItemViewModels(entries: List<ScheduleEntry>): List<Any> {
            val items = entries.mapIndexed { index, entry ->
                ScheduleEntryItem(
                    entry,
                    {
                        logScheduleAction("click", AnalyticsEvent(index = index))
                        // Routes the click into the lookup stream above, which opens quick play
                        // with the resolved content.
                        reservationIdSubject.onNext(entry.reservationId)
                    },
                    { itemClickSignal.accept(entry.reservationId) },
                )
            }
            // The next-day button follows the entries; tapping it moves the schedule to the next
            // day.
            return if (nextDayButtonVisible && items.isNotEmpty()) {
                items + ScheduleHolderItem {
                    logScheduleAction("more", null)
                    scheduleListSharedViewModel.refreshSignal.accept(Unit)
                }
            } else {
                items
            }
        }

        /**
         * The loading and error getters map onto differently named streams: visible loading is the
         * empty state, and the message is whether the day has entries.
         */
        override fun isLoadingVisible(): LiveData<Boolean> = emptyState

        override fun getLoadingMessage(): LiveData<Boolean> = headerTitles.map { it > 0 }

        override fun getLoadingIndicator(): LiveData<List<Any>> = scheduleItemsLiveData

        override fun getLoadingProgress(): Relay<Unit> = reloadSignal

        override fun isLoadingBlocked(): BindingLifecycle2 = scheduleItems

        override fun getLoadingError(): LiveData<Boolean> = pagingState

        override fun getLoadingTimeout(): Relay<Unit> = refreshSignal

        override fun getLoadingRetry(): Relay<Unit> = retrySignal

        override fun getLoadingSource(): Relay<Unit> = reloadSignal

        override fun isLoading(): BindingLifecycle2 = loadingSubject
    }

    interface ScheduleListNavigator {
        fun openQuickContentsPlay(scheduleKey: String?, contentKeyWithCover: ContentKeyWithCover)

        fun openReservationDetail(reservationId: String)
    }

    private fun handleError(throwable: Throwable) {
        // Timber's tag applies only to the next log call, so it must come right before e.
        Timber.run {
            tag("ScheduleListViewModel")
            e(throwable)
        }
        // Every handled error also shows a toast with the mapped message.
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(throwable))
    }

    private fun logScheduleAction(action: String, params: AnalyticsEvent?) =
        LogEvent("schedule", "list", action, params).let(gripLogger::logClick)
}
