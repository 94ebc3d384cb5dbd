/*
 * Builds the tab state for a screen of notice filters within one NoticeCategory: a fixed list of
 * five filters, which one is selected, and one list page per filter. The selected filter lives in
 * the SavedStateHandle under "userSelectedNoticeFilter". Item view models write to that key
 * through FilterSelectionSaver, and every stream that reads it re-emits. SelectedFilterResolver
 * turns the saved value into a filter from the list, and that filter's index becomes the selected
 * tab position and drives a click log. FilterStateHolder is built once with the view model and
 * exposes its streams as LiveData through TabLayoutState.
 */
package show.grip.presentation.activity

import analytics.AnalyticsEvent
import analytics.LogEvent
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import com.jakewharton.rxrelay3.PublishRelay
import app.analytics2.GripLogger
import app.common2.toFlowable
import android.app.Application
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LiveData
import livedata.BindingLifecycle2
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import notilist.NoticeFilterItemViewModel as NoticeFilterItem
import notilist.NoticeListFragmentArgs
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import extensions.savedStateLiveData
import show.grip.domain.model.NoticeCategory
import show.grip.domain.model.NoticeFilter
import app.ui.contract.TabUiState as TabLayoutState
import app.events.CallbackSink
import app.viewmodel2.BaseViewModel

class NoticeFilterViewModel2(
    application: Application,
    val errorMessageConverter: ThrowableMessageMapper,
    val gripLogger: GripLogger,
    val commonBrabeLia: CallbackSink,
    lifecycleHandle: LifecycleHandle,
    val savedStateHandle: SavedStateHandle,
    val noticeCategory: NoticeCategory,
) : BaseViewModel(application) {
    interface Factory {
        fun create(
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            noticeCategory: NoticeCategory,
        ): NoticeFilterViewModel2
    }

    /**
     * Seeds the selection key with NoticeFilter.INVALID only when it is absent, so the streams in
     * FilterStateHolder that read the key have a value to emit from the start.
     */
    class InitialFilterSaver(savedStateHandle: SavedStateHandle) {
        val savedState = savedStateHandle

        // Starts without a user selection unless one was restored from saved state.
        init { if (!savedStateHandle.contains("userSelectedNoticeFilter")) savedStateHandle["userSelectedNoticeFilter"] = NoticeFilter.INVALID }
    }

    inner class FilterStateHolder : TabLayoutState {
        /**
         * Declared before the init block so the key is seeded before the streams below start
         * reading it; Kotlin runs property initializers and init blocks in declaration order.
         */
        val filterSaver = InitialFilterSaver(savedStateHandle)
        val filterList: LiveData<List<NoticeFilterItem>>
        val selectedTabPosition: LiveData<Int>
        val tabPositions: LiveData<List<FragmentInfo>>
        val events: PublishRelay<Any>

        /**
         * The TabLayoutState getters hand out the four values built in init, in the order of the
         * fields above.
         */
        override fun getLoading() = filterList
        override fun getVisibleItems() = selectedTabPosition
        override fun getHidden() = tabPositions
        override fun getTabEvents() = events

        init {
            val filters = MutableLiveData(
                listOf(
                    NoticeFilter(getApplication<Application>().getString(2132017222), "broadcasting", getApplication<Application>().getString(2132017215), getApplication<Application>().getString(2132017214), "schedule", "activity.broadcasting_total"),
                    NoticeFilter(getApplication<Application>().getString(2132017204), "broadcasting_follow", "", "", "", "activity.broadcasting_follow"),
                    NoticeFilter(getApplication<Application>().getString(2132017206), "broadcasting_live", getApplication<Application>().getString(2132017215), getApplication<Application>().getString(2132017214), "schedule", "activity.broadcasting_live"),
                    NoticeFilter(getApplication<Application>().getString(2132017207), "broadcasting_wish", getApplication<Application>().getString(2132017213), getApplication<Application>().getString(2132017212), "myhistory", "activity.broadcasting_wish"),
                    NoticeFilter(getApplication<Application>().getString(2132017205), "broadcasting_keyword", getApplication<Application>().getString(2132017211), getApplication<Application>().getString(2132017210), "keywordSetting", "activity.broadcasting_keyword"),
                )
            )
            // Emits once both sources have a value, and again on each change of either;
            // onBackpressureLatest keeps only the newest resolved filter if the subscriber lags.
            val selectedNoticeFilter = Flowable.combineLatest(
                    filters.toFlowable(),
                    savedStateLiveData<NoticeFilter>("userSelectedNoticeFilter", savedStateHandle).toFlowable(),
                    SelectedFilterResolver<List<NoticeFilter>, NoticeFilter, NoticeFilter>(),
                ).onBackpressureLatest()
            val filtersWithSelection = Flowables.combineLatest(filters.toFlowable(), selectedNoticeFilter)
            // Example: with INVALID saved, the resolver yields the first filter, so indexOf gives
            // 0; with the "broadcasting_wish" filter saved, it gives 3. The value -1 appears only
            // if the resolved filter is not in the list, such as INVALID for an empty list.
            val selectedPosition = filtersWithSelection.map { pair: Pair<List<NoticeFilter>, NoticeFilter> -> pair.first.indexOf(pair.second) }
                .onBackpressureLatest()
            BindingLifecycle2()
            // Built from the raw saved value rather than the resolved one, so an item is marked
            // when it equals that value.
            filterList = (Flowables.combineLatest(
                    filters.toFlowable(),
                    savedStateLiveData<NoticeFilter>("userSelectedNoticeFilter", savedStateHandle).toFlowable(),
                ) { t1, t2 ->
                    val selectedFilter = t2
                    t1.mapIndexed { index, filter ->
                        // Defaults to the first tab while no filter has been chosen.
                        val isSelected = filter == selectedFilter || (selectedFilter == NoticeFilter.INVALID && index == 0)
                        // Each item gets a saver bound to this holder; when the saver accepts a
                        // filter, the saved key changes, and this list, the position and the log
                        // all re-emit.
                        NoticeFilterItem(filter, isSelected, FilterSelectionSaver<NoticeFilter>(this@FilterStateHolder))
                    }
                }).toLiveData()
            selectedTabPosition = selectedPosition.toLiveData()
            // One notice list page per filter of this category (R8 `SwitchCallback` case 27).
            tabPositions = filters.toFlowable().map { list: List<NoticeFilter> -> list.map { filter ->
                FragmentInfo(noticeCategory.hashCode().toLong() + filter.hashCode(), null, NoticeListFragment::class.java, NoticeListFragmentArgs(noticeCategory, filter).toBundle())
            } }.toLiveData()
            // Exposed through getTabEvents; a PublishRelay passes on only values sent after a
            // subscriber joins.
            events = PublishRelay.create()
            PublishRelay.create<Any>()
            // Logs the filter at the selected position; getOrNull skips the log when the position
            // is -1 or past the end of the list.
            // Ties the logging subscription to the view model's disposables so it ends with them.
            selectedPosition.withLatestFrom(filters.toFlowable())
                .subscribe { (position, list) ->
                    list.getOrNull(position)?.let {
                        gripLogger.logClick(LogEvent("activity", "top", "tab", AnalyticsEvent(tabId = it.categoryLogKey)))
                    }
                }.addTo(disposables)
        }
    }

    class FilterSelectionSaver<T>(
        val filterStateHolder: FilterStateHolder,
    ) : Consumer<T> {
        override fun accept(filter: T) {
            // Stores the accepted value as the new selection; the cast throws ClassCastException
            // for anything but a NoticeFilter.
            filterStateHolder.filterSaver.savedState["userSelectedNoticeFilter"] = filter as NoticeFilter
        }
    }

    class SelectedFilterResolver<T1, T2, R> : BiFunction<T1, T2, R> {
        /**
         * Treats the first input as the filter list and the second as the saved filter; the type
         * parameters are cast away, so callers must pass those types.
         */
        override fun apply(t1: T1, t2: T2): R {
            val filterList = t1 as List<NoticeFilter>
            val selectedFilter = t2 as NoticeFilter
            // Falls back to the first filter when the saved selection is absent from the list
            // (including INVALID), and to INVALID only for an empty list; this matches the item
            // list below, which marks index 0 for INVALID.
            val filterListSelectedFilter = filterList.find { it == selectedFilter } ?: filterList.firstOrNull() ?: NoticeFilter.INVALID
            return filterListSelectedFilter as R
        }
    }

    /**
     * Created as the last property, after the constructor values it reads are set; its logging
     * subscription is added to disposables, so it ends when those are disposed.
     */
    val filterTabs = FilterStateHolder()
}
