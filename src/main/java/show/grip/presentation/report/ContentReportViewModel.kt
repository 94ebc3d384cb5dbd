/*
 * Backs a report screen with Rx streams that turn view events into one-shot UI events and LiveData
 * state. The view pushes clicks into the relays handed out by the ReportViewModelSource getters,
 * and the subscriptions made in init forward them to submitClicks, retryClicks and dismissClicks,
 * with throttling or debouncing on some paths. The init subscriptions are added to disposables.
 * The loading and reportText subjects are shared state: textLength and errorVisible derive from
 * them, and backHandler reads loading directly. Errors on the confirm path are logged and shown as
 * a toast through the injected sink.
 */
package show.grip.presentation.report

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import common.asFlowable
import app.common2.asLiveDataStream
import common.toLatestFlowable
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import livedata.SingleLiveEvent as ObservableValue
import app.shopping.scroll.ReportViewModelSource
import show.grip.domain.model.ReportType
import timber.log.Timber
import app.events.CallbackSink
import app.viewmodel2.BaseViewModel

class ContentReportViewModel(
    application: Application,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val commonBrabeLia: CallbackSink
): BaseViewModel(application), ReportViewModelSource {

    interface ContentReportViewModelFactory {
        fun create(viewModel: CommonBrabeLiaViewModel): ContentReportViewModel
    }

    val submitClicks = ObservableValue<Any>()

    val submitResult = ObservableValue<Pair<ReportType, String>>()

    val retryClicks = ObservableValue<Any>()

    val dismissClicks = ObservableValue<Any>()

    /**
     * Holds whether a request is running, starting at false; backHandler, loadingState and
     * errorVisible all read it.
     */
    private val loading = BehaviorSubject.createDefault(false)

    private val reportText = BehaviorSubject.createDefault<CharSequence>("")

    private val errorResource = MutableLiveData<Int>()

    private val confirmClicks = PublishRelay.create<Unit>()

    private val loadingState: LiveData<Boolean> = loading.asLiveDataStream()

    // Consumes the event while a request is running
    private val backHandler = Function<Unit, Boolean> { loading.value == true }

    private val closeClicks = PublishRelay.create<Unit>()

    /**
     * Emits the text's length and skips repeats, so replacing "ab" with "cd" leaves it at 2 and
     * emits nothing new.
     */
    private val textLength: LiveData<Int> = reportText
        .map { it.length }
        .distinctUntilChanged()
        .asLiveDataStream()

    // The error is shown only while idle and with an empty text
    private val errorVisible: LiveData<Boolean> = Flowables.combineLatest(
        errorResource.asFlowable(),
        loading.toLatestFlowable(),
        reportText.toLatestFlowable()
    ).switchMap { (error, isLoading, text) ->
        Flowable.just(error != 0 && !isLoading && text.isBlank())
    }.toLiveData()

    private val throttledClicks = PublishRelay.create<Unit>()

    private val debouncedClicks = PublishRelay.create<Unit>()

    init {
        // Confirm clicks become a submitClicks event on the main thread; an error on this chain
        // goes to handleError for logging and a toast.
        confirmClicks.toLatestFlowable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(::handleError)
            .subscribe { submitClicks.value = it }
            .addTo(disposables)

        closeClicks
            .subscribe { retryClicks.value = it }
            .addTo(disposables)

        // Only the first click in each 500 ms window reaches dismissClicks: clicks at 0, 200 and
        // 600 ms give events at 0 and 600.
        throttledClicks
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe { dismissClicks.value = it }
            .addTo(disposables)

        // loading drops to false only after 500 ms pass with no further click, so clicks at 0 and
        // 300 ms reset it at about 800 ms.
        debouncedClicks.toLatestFlowable()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe { loading.onNext(false) }
            .addTo(disposables)
    }

    /**
     * Each getter returns the same instance on every call, so what the view pushes into these
     * relays reaches the subscriptions made in init.
     */
    override fun reportTarget(): Relay<Unit> {
        return closeClicks
    }

    override fun reportState(): MutableLiveData<Int> {
        return errorResource
    }

    override fun reportTitle(): LiveData<Boolean> {
        return errorVisible
    }

    override fun reportSubtitle(): LiveData<Int> {
        return textLength
    }

    override fun reportDescription(): Relay<Unit> {
        return debouncedClicks
    }

    override fun reportReason(): Relay<Unit> {
        return confirmClicks
    }

    override fun reportSubmitEnabled(): Relay<Unit> {
        return throttledClicks
    }

    override fun reportError(): LiveData<Boolean> {
        return loadingState
    }

    override fun reportSteps(): Function<Unit, Boolean> {
        return backHandler
    }

    private fun handleError(throwable: Throwable) {
        Timber.tag("ContentReportViewModel").e(throwable)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(throwable))
    }

}
