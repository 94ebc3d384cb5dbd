/*
 * Drives the report form: picking a reason, typing a custom reason and confirming. The view feeds
 * text changes, reason checks and clicks into the relays handed out by the ReportViewModelExtended
 * getters. The init block turns these into shared state (reportText, customReasonSelected,
 * selectedReasonId) and into one-shot events. LiveData derived from that state, such as
 * confirmEnabled, textLengthLabel and errorVisible, flows back to the view. A confirm reads
 * selectedReasonId and reportText to build submitResult. Title and hint strings are fixed at
 * construction from reportCategory.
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
import common.toLatestFlowable
import app.neterror.ErrorMessageConverter as ThrowableMessageMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.Observables
import androidx.lifecycle.map
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import livedata.SingleLiveEvent as ObservableValue
import app.shopping.scroll.ReportViewModelExtended
import show.grip.R
import show.grip.domain.model.ReportCategory
import show.grip.domain.model.ReportType
import timber.log.Timber
import app.events.CallbackSink
import app.viewmodel2.BaseViewModel

class TextReportDialogViewModel(
    application: Application,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val commonBrabeLia: CallbackSink,
    reportCategory: ReportCategory,
): BaseViewModel(application), ReportViewModelExtended {

    interface TextReportDialogViewModelFactory {
        fun create(
            viewModel: CommonBrabeLiaViewModel,

            reportCategory: ReportCategory,
        ): TextReportDialogViewModel
    }

    val submitClicks = ObservableValue<Any>()

    val submitResult = ObservableValue<Pair<ReportType, String>>()

    val retryClicks = ObservableValue<Any>()

    val dismissClicks = ObservableValue<Any>()

    private val loading = BehaviorSubject.createDefault(false)

    /** The typed reason; the input's text changes arrive here. */
    val reportText = BehaviorSubject.createDefault<CharSequence>("")

    /** Whether the custom-reason option is checked (the input is for it). */
    val customReasonSelected = BehaviorSubject.createDefault(false)

    /** Signals sent when a preset reason / the custom reason gets checked. */
    val presetReasonEvent = PublishRelay.create<Unit>()

    val customReasonEvent = PublishRelay.create<Unit>()

    /** The checked reason option's view id; null while none is checked. */
    val selectedReasonId = MutableLiveData<Int?>()

    /**
     * Review reports get their own title and hint strings; every other category uses the general
     * ones.
     */
    private val titleResource = MutableLiveData(if (reportCategory.isReview()) R.string.review_report_title else R.string.report_title)

    private val subtitleResource = MutableLiveData(if (reportCategory.isReview()) R.string.review_report_subtitle else R.string.content_report_subtitle)

    private val errorResource = MutableLiveData<Int>()

    private val confirmClicks = PublishRelay.create<Unit>()

    private val loadingState: LiveData<Boolean> = loading.toLatestFlowable().toLiveData()

    // Consumes the event while a request is running
    private val backHandler = Function<Unit, Boolean> { loading.value == true }

    private val closeClicks = PublishRelay.create<Unit>()

    /**
     * Counts every character, whitespace included, so "  " gives 2 even though errorVisible treats
     * that text as blank.
     */
    private val textLength: LiveData<Int> = reportText
        .map { it.length }
        .distinctUntilChanged()
        .toLatestFlowable()
        .toLiveData()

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

    /** The input's text changes and the checked reason ids, as the form's binding sends them. */
    private val textChanges = PublishRelay.create<CharSequence>()

    /**
     * Carries the checked option's view id; confirmEnabled emits nothing until the first id
     * arrives, because combineLatest needs a value from each source.
     */
    private val reasonChecks = PublishRelay.create<Int>()

    /** The length label under the input. */
    private val textLengthLabel: LiveData<String> = textLength.map { it.toString() }

    // Confirm is enabled once a reason is checked; the custom reason also needs some text.
    private val confirmEnabled: LiveData<Boolean> = Observables.combineLatest(reasonChecks, reportText) { _, text ->
        customReasonSelected.value != true || text.isNotBlank()
    }.toLatestFlowable().toLiveData()

    init {
        // toString stores a String copy, so later edits to the view's text object don't change
        // reportText.
        textChanges
            .subscribe { reportText.onNext(it.toString()) }
            .addTo(disposables)

        // Only the custom-reason option switches to the custom path; the selection is posted after
        // the signals.
        reasonChecks
            .subscribe { selectedId ->
                if (selectedId != R.id.report_reason_etc) {
                    // customReasonSelected is updated before the matching event fires, so a
                    // listener that reads it sees the new choice.
                    customReasonSelected.onNext(false)
                    presetReasonEvent.accept(Unit)
                } else {
                    customReasonSelected.onNext(true)
                    customReasonEvent.accept(Unit)
                }
                // postValue applies the id later on the main thread rather than within this call.
                selectedReasonId.postValue(selectedId)
            }
            .addTo(disposables)

        // A confirm sends the checked reason's type; only the custom reason carries the text.
        confirmClicks
            .subscribe {
                // Maps the checked id to a type; a null id or any id besides the two listed falls
                // back to OBSCENE_MATERIAL.
                val type = when (selectedReasonId.value) {
                    R.id.report_reason_swear_word -> ReportType.SWEAR_WORD
                    R.id.report_reason_etc -> ReportType.ETC
                    else -> ReportType.OBSCENE_MATERIAL
                }
                // Example: the custom reason with text "spam" sends (ETC, "spam"), while the
                // swear-word reason sends (SWEAR_WORD, "") whatever was typed.
                submitResult.value = Pair(type, if (type == ReportType.ETC) reportText.value.toString() else "")
            }
            .addTo(disposables)

        // A second subscription to the same clicks: observeOn delivers submitClicks through the
        // main thread's queue, and errors here go to handleError.
        confirmClicks.toLatestFlowable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(::handleError)
            .subscribe { submitClicks.value = it }
            .addTo(disposables)

        // Close clicks become retryClicks, which the dialog fragment treats as a dismissal.
        closeClicks
            .subscribe { retryClicks.value = it }
            .addTo(disposables)

        // The first click in each 500 ms window passes: clicks at 0, 200 and 600 ms yield dismiss
        // events at 0 and 600.
        throttledClicks
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe { dismissClicks.value = it }
            .addTo(disposables)

        // Resets loading to false once clicks stop for 500 ms, so clicks at 0 and 300 ms reset it
        // at about 800 ms.
        debouncedClicks.toLatestFlowable()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .subscribe { loading.onNext(false) }
            .addTo(disposables)
    }

    /**
     * Every getter returns the same relay or LiveData on each call, so what the binding pushes
     * reaches the init subscriptions; reportExtra and reportHint carry the title and hint strings.
     */
    override fun reportTarget(): Relay<CharSequence> {
        return textChanges
    }

    override fun reportState(): MutableLiveData<Int?> {
        return selectedReasonId
    }

    override fun reportExtra(): MutableLiveData<Int> {
        return titleResource
    }

    override fun reportTitle(): LiveData<Boolean> {
        return confirmEnabled
    }

    override fun reportSubtitle(): LiveData<String> {
        return textLengthLabel
    }

    override fun reportDescription(): Relay<Unit> {
        return confirmClicks
    }

    override fun reportReason(): Relay<Int> {
        return reasonChecks
    }

    override fun reportSubmitEnabled(): Relay<Unit> {
        return throttledClicks
    }

    override fun reportError(): LiveData<Boolean> {
        return errorVisible
    }

    override fun reportHint(): MutableLiveData<Int> {
        return subtitleResource
    }

    /**
     * backHandler returns true, consuming the back event, only while loading holds true.
     */
    override fun reportSteps(): Function<Unit, Boolean> {
        return backHandler
    }

    private fun handleError(throwable: Throwable) {
        Timber.tag("TextReportDialogViewModel").e(throwable)
        // When the converter returns null, the toast is skipped, but the error has already been
        // logged.
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.getErrorMessage(throwable) ?: return)
    }

}
