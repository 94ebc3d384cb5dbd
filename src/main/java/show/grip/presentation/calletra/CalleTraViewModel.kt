/*
 * Backs the guide carousel. It exposes four fixed tips as item view models, tracks the page index
 * pushed through the Consumer from getGuideEvents, and copies each index into pageIndexSubject.
 * onStartGuide takes the latest reported index and emits the next one on scrollPageSubject, which
 * getScrollPosition returns as LiveData. onNextStep runs the use case and posts to events once it
 * completes. onCloseButtonClick sends false on the shared relay. Every subscription is added to
 * disposables.
 */
package show.grip.presentation.calletra

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel2.BaseViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import app.ui.contract.CalleTraState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import show.grip.presentation.calletra.calleTraTip as CalleTraTip
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.lifecycle.MediatorLiveData as ObservableValue
import io.reactivex.rxjava3.kotlin.addTo
import show.grip.R
import app.usecase.GetGuideUseCase as SetShowCalleTraUseCase
import app.usecase.executeUnit as execute
import app.common2.dp
import util.toLiveData
class CalleTraViewModel @AssistedInject constructor(
    application: Application,
    private val setShowGalnoToStartGuide: SetShowCalleTraUseCase,
    @Assisted private val calleTraSharedViewModel: CalleTraSharedViewModel,
) : BaseViewModel(application),
    CalleTraState {
    @AssistedFactory
    interface CalleTraViewModelFactory {
        fun create(calleTraSharedViewModel: CalleTraSharedViewModel): CalleTraViewModel
    }

    val events = livedata.SingleLiveEvent<Any?>()
    /**
     * A BehaviorSubject replays its latest value, starting with false, to each new subscriber.
     */
    private val isVisibleSubject = BehaviorSubject.createDefault(false)
    /**
     * Holds the most recently reported page, starting at 0.
     */
    private val pageIndexSubject = BehaviorSubject.createDefault(0)

    /**
     * The list order sets the page order. The first tip uses 26 dp text and the other three use 22
     * dp.
     */
    private val tips = listOf(
        CalleTraTip(
            textSize = 26.dp,
            titleId = R.string.tutorial_welcome_body_text,
            drawableId = R.drawable.tutorial_welcome_title,
        ),
        CalleTraTip(
            textSize = 22.dp,
            titleId = R.string.tutorial_away_body_text,
            drawableId = R.drawable.tutorial_away_title,
        ),
        CalleTraTip(
            textSize = 22.dp,
            titleId = R.string.tutorial_no_show_body_text,
            drawableId = R.drawable.tutorial_no_show_title,
        ),
        CalleTraTip(
            textSize = 22.dp,
            titleId = R.string.tutorial_view_body_text,
            drawableId = R.drawable.tutorial_view_title,
        ),
    )

    // Pages the carousel should scroll to
    private val scrollPageSubject = PublishSubject.create<Int>()

    // Page index reported by the carousel
    private val pageIndexRelay = BehaviorRelay.create<Int>()

    /**
     * This is built from scrollPageSubject, so it carries scroll targets, not the indexes the
     * carousel reports.
     */
    private val pageIndexLiveData = scrollPageSubject.toLiveData()
    /**
     * The four item view models are created once, when this view model is built.
     */
    private val visibleLiveData =
        MutableLiveData<List<CalleTraAdapter.HasItemId>>(tips.map(::CalleTraItemViewModel))
    /**
     * This is backed by isVisibleSubject and is what getHeaderVisible returns.
     */
    private val tipItems: LiveData<Boolean> = isVisibleSubject.toLiveData()

    init {
        // Each index pushed into the relay is copied into pageIndexSubject until disposables is
        // cleared.
        pageIndexRelay
            .subscribe(::setPageIndex)
            .addTo(disposables)
    }

    override fun onStartGuide() {
        // firstOrError takes the relay's cached latest index, or waits for the first one if none
        // has been reported yet. For example, if the last reported page is 1, the scroll target is
        // 2.
        pageIndexRelay.firstOrError()
            .map { pageIndex -> scrollPageSubject.onNext(pageIndex + 1) }
            .subscribe()
            .addTo(disposables)
    }

    override fun getScrollPosition() = pageIndexLiveData

    override fun getHeaderVisible() = tipItems

    override fun onNextStep() {
        // postValue is used because it works from whichever thread the use case completes on.
        setShowGalnoToStartGuide.execute()
            .doOnComplete { events.postValue(Unit) }
            .subscribe()
            .addTo(disposables)
    }

    /**
     * The relay itself is returned as the Consumer, so indexes pushed by the view go straight into
     * it.
     */
    override fun getGuideEvents(): Consumer<Int> = pageIndexRelay

    override fun onCloseButtonClick() {
        // Subscribers to the activity-shared relay receive false when the guide is closed.
        calleTraSharedViewModel.showGuideRelay.accept(false)
    }

    override fun getGuideItems(): LiveData<List<CalleTraAdapter.HasItemId>> = visibleLiveData

    private fun setPageIndex(pageIndex: Int) {
        pageIndexSubject.onNext(pageIndex)
    }
}
