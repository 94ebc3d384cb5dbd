/*
 * Builds the schedule screen's day tabs and keeps them in step with the day list and the selected
 * position. All state lives in SchedulePages, which the layout reaches through the ProgressState2
 * getters. On creation it starts a load of the days, then reacts to relays that change the
 * selection or ask for a reload. The day list and selectedPosition are combined twice: once to
 * rebuild the tab titles and once to tell ScheduleListSharedViewModel which date is selected.
 */
package show.grip.presentation.main.discover.schedule

import app.analytics2.GripLogger
import android.app.Application
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import androidx.core.content.ContextCompat as ContextColors
import app.ui.contract.ProgressState2
import error.message.ThrowableMessageMapper
import app.events.CallbackSink
import io.reactivex.rxjava3.functions.BiFunction
import livedata.BindingLifecycle2
import com.jakewharton.rxrelay3.Relay
import com.jakewharton.rxrelay3.PublishRelay as PublishFlow
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.combineLatest
import io.reactivex.rxjava3.kotlin.subscribeBy
import show.grip.R
import show.grip.domain.model.ScheduleDayEntry
import show.grip.presentation.main.discover.schedule.list.ScheduleListFragment
import show.grip.presentation.main.discover.schedule.list.ScheduleListSharedViewModel
import ui.widget.TopOffsetSpan
import app.usecase.ScheduleUseCase
import app.usecase.ScheduleUseCase2
import app.usecase.executeUnit
import app.usecase.executeUnitAsFlow
import app.common2.dpToPx
import app.common2.toBufferedFlowable
import app.common2.toFlowable
import app.viewmodel2.BaseViewModel
import timber.log.Timber

class ScheduleViewModel(
    application: Application,
    private val loadScheduleDays: ScheduleUseCase2,
    private val getScheduleDays: ScheduleUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val gripLogger: GripLogger,
    private val commonBrabeLia: CallbackSink,
    private val scheduleListSharedViewModel: ScheduleListSharedViewModel
) : BaseViewModel(application) {

    /**
     * Lets the fragment supply its activity-scoped view models when the view model is created.
     */
    interface ScheduleViewModelFactory {
        fun create(
            commonToastViewModel: CommonBrabeLiaViewModel,
            listSharedViewModel: ScheduleListSharedViewModel
        ): ScheduleViewModel
    }

    val pagesHolder = SchedulePages()

    /**
     * Inner so it can reach the use cases, the application context and the disposables of the
     * outer view model.
     */
    inner class SchedulePages : ProgressState2 {
        // Each Int pushed here becomes the selected tab position.
        val entriesSubject = PublishFlow.create<Int>()
        // Each emission, whatever its text, starts a reload of the days.
        val titleSubject = PublishFlow.create<String>()
        val clickSubject = BindingLifecycle2()
        val refreshSubject = BindingLifecycle2()
        // Starts at the first tab.
        val selectedPosition: MutableLiveData<Int> = MutableLiveData(0)

        // One tab per schedule day; the selected day's caption is left uncoloured.
        val pages: LiveData<List<FragmentInfo>> = Flowable.combineLatest(
            getScheduleDays.executeUnitAsFlow(),
            selectedPosition.toFlowable(),
            BiFunction<List<ScheduleDayEntry>, Int, List<FragmentInfo>> { days, selected ->
                val last = days.size - 1
                // Rebuilt in full whenever either the day list or selectedPosition emits; an empty
                // list gives last = -1 and no tabs.
                days.mapIndexed { index, day ->
                    val dayId = day.date.hashCode().toLong()
                    val selectedDay = index == selected
                    val text = SpannableStringBuilder().apply {
                        if (selectedDay) {
                            append(day.caption)
                        } else if (day.dayoff) {
                            // Days off get their own colour, and other unselected days use the
                            // normal text colour.
                            val color: ForegroundColorSpan = ForegroundColorSpan(ContextColors.getColor(getApplication<Application>(), R.color.schedule_dayoff_color))
                            val start = length
                            append(day.caption)
                            setSpan(color, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        } else {
                            val color: ForegroundColorSpan = ForegroundColorSpan(ContextColors.getColor(getApplication<Application>(), R.color.on_background_color))
                            val start = length
                            append(day.caption)
                            setSpan(color, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                    val title = text.append("\n").apply {
                        // All three spans start at the same offset after the newline, so only the
                        // day number is drawn at 20 dp, bold, with a 3 dp TopOffsetSpan.
                        val span = dpToPx(3)
                        val offset = TopOffsetSpan(span)
                        val offsetStart = length
                        val bold = StyleSpan(Typeface.BOLD)
                        val boldStart = length
                        val weekday = AbsoluteSizeSpan(dpToPx(20))
                        val start = length
                        append(day.day.toString())
                        setSpan(weekday, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(bold, boldStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(offset, offsetStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    val fragment = FragmentInfo(
                        dayId,
                        title,
                        ScheduleListFragment::class.java,
                        Bundle().apply {
                            putString("date", day.date)
                            // With three days, last is 2, so tabs 0 and 1 show the next-day button
                            // and tab 2 does not.
                            putBoolean("nextDayButtonVisible", index < last)
                        }
                    )
                    fragment
                }
            }).toLiveData()

        init {
            // Runs once as the view model is built. refreshSubject is raised on subscribe and
            // lowered in doFinally on success or error, and a failure is logged and shown as a top
            // toast.
            loadScheduleDays.executeUnit()
                .doOnSubscribe { refreshSubject.set(true) }
                .doFinally { refreshSubject.set(false) }
                .subscribeBy(
                    onError = {
                        Timber.tag("ScheduleViewModel").e(it)
                        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(it))
                    }
                )
                .addTo(compositeDisposable)

            // A pull to refresh reloads the days; clickSubject keeps the refresh spinner up until
            // the load ends, and a failure is shown without ending the stream.
            titleSubject.flatMapCompletable {
                // flatMapCompletable does not cancel a running load, so a second request while one
                // runs starts another load in parallel.
                loadScheduleDays.executeUnit()
                    .doOnSubscribe { clickSubject.set(true) }.doFinally { clickSubject.set(false) }
                    .doOnError { commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(it)) }.onErrorComplete()
            }.subscribe().addTo(compositeDisposable)

            // Setting value on MutableLiveData must happen on the main thread, so this relay must
            // be fed from it.
            entriesSubject.subscribe {
                selectedPosition.value = it
            }.addTo(compositeDisposable)

            // Each time the position or the day list changes, the date at that position goes to
            // the shared list model. onBackpressureLatest keeps only the newest pair if the
            // subscriber lags. A position past the end, such as 5 with three days, sends nothing.
            selectedPosition.toFlowable()
                .combineLatest(getScheduleDays.executeUnitAsFlow())
                .onBackpressureLatest()
                .subscribe { (position, days) ->
                    days.getOrNull(position)?.let { scheduleListSharedViewModel.selectDate(it.date) }
                }
                .addTo(compositeDisposable)

            // Each refresh signal moves the selection one tab forward, treating an unset value as
            // 0, so tab 1 becomes tab 2. Moving past the last day matches no tab, so every caption
            // is coloured and no date is sent.
            scheduleListSharedViewModel.refreshSignal
                .toBufferedFlowable()
                .subscribe { selectedPosition.value = (selectedPosition.value ?: 0) + 1 }
                .addTo(compositeDisposable)
        }

        // The layout reaches the pager state through these getters, whose names differ from the
        // fields they return.
        override fun getProgressLabel(): Relay<Int> = entriesSubject
        override fun getProgressDetail(): Relay<String> = titleSubject
        override fun getProgressValue(): LiveData<List<FragmentInfo>> = pages
        override fun getProgressMax(): MutableLiveData<Int> = selectedPosition
        override fun isProgressRunning(): BindingLifecycle2 = clickSubject
        override fun isProgressDone(): BindingLifecycle2 = refreshSubject
    }
}

/** The view model's disposables, under the name the schedule pages use. */
private val BaseViewModel.compositeDisposable get() = disposables
