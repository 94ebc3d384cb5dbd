/*
 * Keeps the state of a filter picker in Rx relays: the selected filter, a stored intensity for
 * each filter group (smooth, brightness and LUT), and the last seek bar progress. For as long as
 * this view model lives, the intensity relays forward their values to the shared view model. Its
 * visible flag is raised on creation and lowered in onCleared. FilterItemsHolder combines the
 * relays into a list of item view models and LiveData streams for the screen. Item taps change the
 * selection, while level events and the apply action write intensities through adaptIntensity.
 * Apply and cancel both end by emitting BackAction on events.
 */
package show.grip.presentation.filtercontrol

import android.app.Application
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics2.GripLogger
import app.common2.asLiveDataStream
import app.common2.toBufferedFlowable
import app.ui.contract.FormScreenState
import app.viewmodel2.BaseViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import androidx.lifecycle.MediatorLiveData as ObservableValue
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import analytics.AnalyticsEvent
import analytics.LogEvent
import java.util.Optional
import extensions.emit as next

/**
 * View model
 */
internal class FilterControlViewModel(
    private val application : Application,
    private val gripLogger: GripLogger,
    private val sharedViewModel : FilterControlSharedViewModel,
    val contentId : String?,
    defaultSmoothIntensity : FilterWithIntensity<Filter.SmoothFilter>? = null,
    defaultBrightnessIntensity : FilterWithIntensity<Filter.BrightnessFilter>? = null,
    defaultLutIntensity : FilterWithIntensity<Filter.LutFilter>? = null,
    private val isGripLiveService : Boolean
) : BaseViewModel(application) {

    /**
     * Emits the preset list once, with the LUT presets after the three fixed entries, so the
     * positions that selectedIndex reports follow this order.
     */
    private val filterFlow = Flowable.just(listOf(FilterPresets.skinFilter,
        FilterPresets.brightnessFilter,
        FilterPresets.originalFilter) + FilterPresets.lutFilters)

    /**
     * Starts on the default LUT's filter when one is given, otherwise on the original preset, so
     * the list always opens with a selection.
     */
    private val selectedFilter : BehaviorRelay<Filter> = BehaviorRelay.createDefault(defaultLutIntensity?.filter ?: FilterPresets.originalFilter)
    /**
     * Has no initial value, so selectedLevel emits nothing and onApplyClicked passes a null level
     * until updateLevel is first called.
     */
    private val selectedPosition  : BehaviorRelay<Int> = BehaviorRelay.create()

    /**
     * Optional.empty means no intensity is stored for the group; for LUTs it also marks the
     * no-filter item as active.
     */
    private val smoothIntensity : BehaviorRelay<Optional<FilterWithIntensity<Filter.SmoothFilter>>> = BehaviorRelay.createDefault(Optional.ofNullable(defaultSmoothIntensity))
    private val brightnessIntensity : BehaviorRelay<Optional<FilterWithIntensity<Filter.BrightnessFilter>>> = BehaviorRelay.createDefault(Optional.ofNullable(defaultBrightnessIntensity))
    private val lutIntensity : BehaviorRelay<Optional<FilterWithIntensity<Filter.LutFilter>>> = BehaviorRelay.createDefault(Optional.ofNullable(defaultLutIntensity))

    /**
     * Receives BackAction from both onApplyClicked and onCancelClicked.
     */
    val events = livedata.SingleLiveEvent<Any?>()

    init {
        // Paired with onCleared, which sets the flag back to false.
        sharedViewModel.visibleSubject.accept(true)
        // The chosen intensities go on to the parent's shared view model.
        smoothIntensity.subscribe(sharedViewModel.smoothFilterSubject).addTo(disposables)
        brightnessIntensity.subscribe(sharedViewModel.brightnessFilterSubject).addTo(disposables)
        lutIntensity.subscribe(sharedViewModel.lutFilterSubject).addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()

        sharedViewModel.visibleSubject.accept(false)
    }

    val filterItems = FilterItemsHolder()

    inner class FilterItemsHolder : FormScreenState {

        // Rebuilds the whole item list whenever the selection or any intensity changes;
        // distinctUntilChanged drops repeats of an equal value, so re-sending an unchanged
        // intensity does not rebuild the list. An item is selected when it equals the selected
        // filter, and activated when it equals the filter stored in its group's intensity.
        private val filterItems = Flowables.combineLatest(
            filterFlow.distinctUntilChanged(),
            selectedFilter.distinctUntilChanged().toBufferedFlowable(),
            smoothIntensity.distinctUntilChanged().toBufferedFlowable(),
            brightnessIntensity.distinctUntilChanged().toBufferedFlowable(),
            lutIntensity.distinctUntilChanged().toBufferedFlowable()
        ) { filters, selected, smooth, brightness, lut ->

                filters.map { filter ->

                    val currentSmoothIntensity = smooth.orElse(null)
                    val currentBrightnessIntensity = brightness.orElse(null)
                    val currentLutIntensity = lut.orElse(null)

                    // The filter's type decides the item view type and which stored intensity its
                    // activation is compared against.
                    when(filter) {
                        is Filter.SmoothFilter -> {

                            FilterItemViewModel(
                                BaseInjector.ViewType.DEFAULT,
                                this@FilterControlViewModel.application,
                                filter,
                                filter == selected,
                                filter == currentSmoothIntensity?.filter,
                                isGripLiveService,
                                Consumer {
                                    broadcastFilter(filter.eventLog)
                                    selectedFilter.accept(filter)
                                }
                            )
                        }
                        is Filter.BrightnessFilter -> {

                            FilterItemViewModel(
                                BaseInjector.ViewType.DEFAULT,
                                this@FilterControlViewModel.application,
                                filter,
                                filter == selected,
                                filter == currentBrightnessIntensity?.filter,
                                isGripLiveService,
                                Consumer {
                                    broadcastFilter(filter.eventLog)
                                    selectedFilter.accept(filter)
                                }
                            )
                        }
                        is Filter.LutFilter -> {
                            FilterItemViewModel(
                                BaseInjector.ViewType.LUT,
                                this@FilterControlViewModel.application,
                                filter,
                                filter == selected,
                                filter == currentLutIntensity?.filter,
                                isGripLiveService,
                                Consumer {
                                    broadcastFilter(filter.eventLog)
                                    selectedFilter.accept(filter)
                                    // Re-sends the LUT intensity that this list was built with.
                                    // The shared view model's LUT subject and intensityChanges
                                    // both receive it again even when it is unchanged, so the seek
                                    // bar shows the LUT level, while the item list skips it.
                                    lutIntensity.accept(Optional.ofNullable(currentLutIntensity))
                                }
                            )
                        }
                        is Filter.LutNoFilter -> {
                            // The no-filter item is active exactly when no LUT intensity is
                            // stored, and tapping it clears that intensity.
                            FilterItemViewModel(
                                BaseInjector.ViewType.LUT,
                                this@FilterControlViewModel.application,
                                filter,
                                filter == selected,
                                currentLutIntensity == null,
                                isGripLiveService,
                                Consumer {
                                    broadcastFilter(filter.eventLog)
                                    selectedFilter.accept(filter)
                                    lutIntensity.accept(Optional.empty())
                                }
                            )
                        }
                    }

                }
            }.toLiveData()

        // Each of these three streams is true only while the selected filter is of its type; a
        // LutNoFilter selection makes all three false.
        private val smoothSelection = selectedFilter
            .map { filter -> filter is Filter.SmoothFilter }
            .asLiveDataStream()

        private val brightnessSelection = selectedFilter
            .map { filter -> filter is Filter.BrightnessFilter }
            .asLiveDataStream()

        private val lutSelection = selectedFilter
            .map { filter -> filter is Filter.LutFilter }
            .asLiveDataStream()

        // Follows the intensity relay of the selected filter's group. skip(1) drops the value that
        // the relay replays on subscription, so switching filters emits nothing and only later
        // writes come through. Any filter that is neither smooth nor brightness, LutNoFilter
        // included, follows the LUT relay.
        private val intensityChanges = selectedFilter
            .switchMap { filter ->
                when(filter) {
                    is Filter.SmoothFilter -> smoothIntensity.skip(1)
                    is Filter.BrightnessFilter -> brightnessIntensity.skip(1)
                    else -> lutIntensity.skip(1)
                }
            }
            .asLiveDataStream()

        // Mirrors the raw progress passed to updateLevel.
        private val selectedLevel = selectedPosition.asLiveDataStream()

        fun observeSmoothSelection() = smoothSelection
        override fun getIsBidirectionPop() = brightnessSelection
        fun observeLutSelection() = lutSelection
        fun observeIntensityChanges() = intensityChanges
        fun observeSelectedLevel() = selectedLevel
        override fun getChooseNoteValueChangeEvent() = filterClicks
        // Level and flag pairs; only pairs with a true flag reach onFilterClicked. It is declared
        // above the init block, so it is already set when that block subscribes.
        private val filterClicks = PublishRelay.create<Pair<Int, Boolean>>()
        // The cast only widens the element type of the item list to fit the FormScreenState
        // contract.
        @Suppress("UNCHECKED_CAST") override fun getNoteListModel() = filterItems as LiveData<List<*>>
        private val clickHandler =  this@FilterControlViewModel::onApplyClicked
        override fun getChooseValueSubmitEvent() = clickHandler
        private val intensityDisplay = this@FilterControlViewModel::updateLevel
        fun getIntensityDisplay() = intensityDisplay
        private val dismissEvents =  this@FilterControlViewModel::onCancelClicked
        override fun getBackClickEvent() = dismissEvents
        override fun getIntoShareMode() = clickHandler

        // The seek bar: shown for a filter that has an intensity, its progress follows the chosen
        // filter's intensity, its range is 0..100, and the list scrolls to the selected filter.
        private val intensityVisible = selectedFilter.map { filter -> filter !is Filter.LutNoFilter }.asLiveDataStream()
        override fun getVisible() = intensityVisible
        // Seek bar progress, the group's stored intensity after each change or 0 when it was
        // cleared; for example, tapping the no-filter item emits 0.
        private val intensityLevel = intensityChanges.map { it.map { f -> f.intensity }.orElse(0) }
        override fun getScrollToPositionEvent() = intensityLevel
        // Fixed upper bound of the seek bar range.
        private val maxLevel: LiveData<Int> = MutableLiveData(100)
        override fun getChooseRecentNoteByTime() = maxLevel
        // blockingFirst returns at once because filterFlow comes from Flowable.just; a filter that
        // is not in the list gives -1.
        private val selectedIndex = selectedFilter.map { filter -> filterFlow.blockingFirst().indexOf(filter) }.asLiveDataStream()
        override fun getPosition() = selectedIndex

        // Because selectedFilter always holds a value, withLatestFrom never drops a pair, and each
        // accepted level is paired with the current filter.
        init {
            filterClicks
                .filter { it.second }
                .map { it.first }
                .withLatestFrom(selectedFilter)
                .subscribe(this@FilterControlViewModel::onFilterClicked)
                .addTo(disposables)
        }

        // Logs one click event with the content id and the given filter name; item taps call it
        // before changing the selection.
        fun broadcastFilter(name: String) {

            val event = AnalyticsEvent(
                contentId = contentId,
                filterMode = name
            )

            gripLogger.logClick(
                LogEvent(
                    page = "broadcast",
                    section = "bottom",
                    "content.filter",
                    eventLog = event
                )
            )

        }
    }

    /**
     * Only records the progress; no intensity changes until the apply action reads it.
     */
    fun updateLevel(progress: Int) = selectedPosition.accept(progress)

    /**
     * Writes the level at once to the selected filter's group, which the init subscriptions pass
     * on to the shared view model; a no-filter selection clears the LUT intensity instead.
     */
    private fun onFilterClicked(clicked : Pair<Int, Filter>)  {

        val (level, filter) = clicked

        when(filter) {
            is Filter.SmoothFilter -> smoothIntensity.accept(adaptIntensity(filter, level))
            is Filter.BrightnessFilter -> brightnessIntensity.accept(adaptIntensity(filter, level))
            is Filter.LutFilter -> lutIntensity.accept(adaptIntensity(filter, level))
            is Filter.LutNoFilter -> lutIntensity.accept(Optional.empty())

        }

    }

    private fun onApplyClicked()  {

        val currentFilter = selectedFilter.value ?: return

        // The level passed is one less than the last progress, for example 51 becomes 50; before
        // any progress it is null.
        when(currentFilter) {
            is Filter.SmoothFilter -> { smoothIntensity.accept(adaptIntensity(currentFilter, selectedPosition.value?.dec())) }
            is Filter.BrightnessFilter -> { brightnessIntensity.accept(adaptIntensity(currentFilter, selectedPosition.value?.dec())) }
            is Filter.LutFilter -> {   lutIntensity.accept(adaptIntensity(currentFilter, selectedPosition.value?.dec()))  }
            is Filter.LutNoFilter -> {   lutIntensity.accept(Optional.empty())  }

        }

        // Sent only after the intensity relay has been updated.
        events.next(BackAction)

    }

    /**
     * Leaves every intensity as it stands, so levels already written by filter clicks stay with
     * the shared view model.
     */
    private fun onCancelClicked()  {
        events.next(BackAction)
    }
}
