package show.grip.presentation.inputtext.inputqna

import android.app.Application
import androidx.lifecycle.MutableLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import app.ui.contract.SettingsState
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.inputdialog.BackKeyListener
import app.inputdialog.DelegatingCallback
import app.inputdialog.ForwardingCallback
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import app.mapping.RefreshHandler
import error.message.ThrowableMessageMapper
import app.common2.asLiveDataStream
import reactive.withLatestFrom
import show.grip.R
import show.grip.domain.model.QnAType
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.ContentQnAUseCase
import app.usecase.ContentQnaUseCase2
import app.viewmodel2.BaseViewModel

/**
 *
 * QnA 글쓰기 다이얼로그 뷰모델
 */
class QnAInputViewModel(
    application: Application,
    private val createContentQnA: ContentQnaUseCase2,
    private val modifyContentQnA: ContentQnAUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val qnAInputType: QnAInputType,
    private val qnAInputSharedViewModel: QnAInputSharedViewModel,
    private val commonBrabeLia: CallbackSink
) : BaseViewModel(application) {

    val closeEvent = ObservableValue<Any>()
    val clearEvent = ObservableValue<Any>()

    val countSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    val progressSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val streams = QnAInputStreams()

    override fun onCleared() {
        super.onCleared()
        // Notifies the shared view model with 0 whenever this dialog's view model is cleared,
        // whether or not a save completed.
        qnAInputSharedViewModel.integerEvents.accept(0)
    }

    private fun handleError(throwable: Throwable) {
        Timber.tag("QnAInputDialogViewModel")
        Timber.e(throwable)
        val message = errorMessageConverter.getErrorMessage(throwable)
        commonBrabeLia.showTopPrimaryToast(message)
    }

    /**
     *
     * 스트림 모음
     */
    inner class QnAInputStreams : SettingsState {
        // 입력된 텍스트를 처리하기 위한 릴레이
        override val contentPlainEditTextSaveEvent = PublishRelay.create<CharSequence>()

        // 입력된 질문과 답변 텍스트의 현재 값
        val contentEditorText = BehaviorRelay.createDefault<CharSequence>(qnAInputType.question)
        /**
         * Only Modify carries an existing answer; Create starts with an empty answer, so the save
         * check stays false until one is typed.
         */
        val contentMetaRawValue = BehaviorRelay.createDefault<CharSequence>(if (qnAInputType is QnAInputType.Modify) qnAInputType.answer else "")

        override val textWatcher = RefreshHandler(this, 1)
        override val focusListener = ForwardingCallback(this)

        override val stateMapper = BackKeyListener(this, this@QnAInputViewModel)
        override val clickListener = DelegatingCallback(this, 0)

        override val closeOperation = PublishRelay.create<Unit>()
        override val saveOperationEvent = PublishRelay.create<CharSequence>()

        override val enabledLiveData = MutableLiveData<CharSequence>().apply {
            // Nicknames longer than 10 characters are cut to 10 and get "..." appended, e.g. a
            // 12-character name shows its first 10 plus "...".
            value = (qnAInputType.questionWriterNickname.let { if (it.length > 10) StringBuilder(it.take(10)).append("...") else it })
        }
        override val warningLiveData =
            contentEditorText.asLiveDataStream()
        /**
         * The view behind visibleLiveData is shown only for FAQ entries.
         */
        override val visibleLiveData = MutableLiveData(qnAInputType.qnaType == QnAType.FAQ)
        override val infoLiveData =
            contentMetaRawValue.asLiveDataStream()
        /**
         * True only when both question and answer contain non-whitespace text.
         */
        override val labelFlow = Observables.combineLatest(contentEditorText, contentMetaRawValue)
            .map { (question, answer) -> question.isNotBlank() && answer.isNotBlank() }
            .asLiveDataStream()

        init {
            // Taps within one second after the first are dropped, so a double tap sends one create
            // or modify request.
            closeOperation
                .withLatestFrom(contentEditorText, contentMetaRawValue)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .switchMapCompletable { (_, question, answer) ->
                    when (qnAInputType) {
                        is QnAInputType.Create -> createContentQnA(qnAInputType, question.toString().trim(), answer.toString().trim())
                        is QnAInputType.Modify -> modifyContentQnA(qnAInputType, question.toString().trim(), answer.toString().trim())
                    }
                        .doOnSubscribe { progressSubject.onNext(true) }
                        .doFinally { progressSubject.onNext(false) }
                        .doOnComplete { closeEvent.value = Unit }
                }
                .subscribeBy(onError = this@QnAInputViewModel::handleError)
                .addTo(disposables)

            // countSubject is the maximum length, starting at 0; input whose trimmed length
            // exceeds it triggers the over-limit toast with that limit.
            Observables.combineLatest(contentPlainEditTextSaveEvent.filter { it.isNotEmpty() }, countSubject)
                .map { (editText, count) -> Pair(editText, count) }
                .filter { (editText, maxLength) -> editText.trim().length > maxLength }
                .subscribe {
                    commonBrabeLia.showTopPrimaryToast(R.string.edit_write_content_over, it.second)
                }
                .addTo(disposables)

            // This path only closes the dialog; the latest answer value is combined in but not
            // saved.
            saveOperationEvent
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .withLatestFrom(contentMetaRawValue)
                .subscribe { closeEvent.value = Unit }
                .addTo(disposables)
        }
    }

    interface QnAInputViewModelFactory {
        fun create(
            inputType: QnAInputType,
            sharedViewModel: QnAInputSharedViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel
        ): QnAInputViewModel
    }
}
