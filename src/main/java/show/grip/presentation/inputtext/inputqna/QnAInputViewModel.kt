/*
 * Backs the QnA writing dialog by holding the question and answer text and exposing it to the view
 * through QnAInputStreams. On send it calls either the create or the modify use case, depending on
 * the QnAInputType it was built with. Text changes from the view land in two BehaviorRelays, which
 * feed LiveData for display, a both-filled flag and the save pipeline. The save pipeline shows
 * progress while the call runs, closes the dialog on success, and turns failures into a toast
 * without ending the stream. All subscriptions are added to disposables.
 */
package show.grip.presentation.inputtext.inputqna

import android.app.Application
import androidx.lifecycle.MutableLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import app.ui.contract.SettingsState
import livedata.SingleLiveEvent as ObservableValue
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import error.message.ThrowableMessageMapper
import app.common2.asLiveDataStream
import io.reactivex.rxjava3.kotlin.withLatestFrom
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

    /**
     * One-shot events observed by the dialog; the back handler and the save paths set them, and
     * clearEvent carries only null.
     */
    val closeEvent = ObservableValue<Any>()
    val clearEvent = ObservableValue<Any?>()

    /**
     * The length limit for the over-limit toast; it stays at 0 until a value is pushed.
     */
    val countSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    /**
     * True while a save call runs and false once it ends either way; it has no initial value, so
     * subscribers see nothing before the first save.
     */
    val progressSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val streams = QnAInputStreams()

    /**
     * Sends 0 to the shared view model when this one is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        qnAInputSharedViewModel.integerEvents.accept(0)
    }

    /**
     * Logs the error and shows the mapped message as a top toast; it is used both inside the save
     * call and as the outer stream's onError.
     */
    private fun handleError(throwable: Throwable) {
        Timber.tag("QnAInputDialogViewModel")
        Timber.e(throwable)
        val message = errorMessageConverter.toMessage(throwable)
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
         * The answer starts empty for Create and prefilled with the stored answer for Modify,
         * while the question always starts from qnAInputType.question.
         */
        val contentMetaRawValue = BehaviorRelay.createDefault<CharSequence>(if (qnAInputType is QnAInputType.Modify) qnAInputType.answer else "")

        // The question field's and the answer field's text changes (the bodies of R8's merged RefreshHandler case 1 and
        // ForwardingCallback, which stand in no compilable file).
        override val textWatcher: (CharSequence) -> Unit = { contentEditorText.accept(it) }
        override val focusListener: (CharSequence) -> Unit = { contentMetaRawValue.accept(it) }

        // Back on the answer field: with an answer typed, the clear event; else the close event (BackKeyListener's body).
        override val stateMapper: (Int, KeyEvent?) -> Boolean = { keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                // An empty answer closes at once, and any typed answer emits the clear event
                // instead; true is returned either way, consuming the press.
                if (contentMetaRawValue.value.isNullOrEmpty()) closeEvent.value = null else clearEvent.value = null
                true
            } else false
        }
        // The keyboard's send action saves when question and answer are both written (DelegatingCallback's body).
        override val clickListener: (Int) -> Boolean = { actionId ->
            if (actionId == EditorInfo.IME_ACTION_SEND && !contentEditorText.value?.trim().isNullOrEmpty() &&
                !contentMetaRawValue.value?.trim().isNullOrEmpty()) {
                // Returning true consumes the IME action; any other action, or a question or
                // answer that is blank after trimming, returns false.
                closeOperation.accept(Unit)
                true
            } else false
        }

        override val closeOperation = PublishRelay.create<Unit>()
        override val saveOperationEvent = PublishRelay.create<CharSequence>()

        override val enabledLiveData = MutableLiveData<CharSequence>().apply {
            // Nicknames over 10 characters are cut: a 12-character name becomes its first 10 plus
            // "...", while exactly 10 stays whole.
            value = (qnAInputType.questionWriterNickname.let { if (it.length > 10) StringBuilder(it.take(10)).append("...") else it })
        }
        override val warningLiveData =
            contentEditorText.asLiveDataStream()
        /**
         * Visible only for FAQ entries.
         */
        override val visibleLiveData = MutableLiveData(qnAInputType.qnaType == QnAType.FAQ)
        override val infoLiveData =
            contentMetaRawValue.asLiveDataStream()
        /**
         * Recomputed on each change of either relay; for example, question "Hi" with answer "  "
         * gives false, since whitespace counts as blank.
         */
        override val labelFlow = Observables.combineLatest(contentEditorText, contentMetaRawValue)
            .map { (question, answer) -> question.isNotBlank() && answer.isNotBlank() }
            .asLiveDataStream()

        init {
            // withLatestFrom takes both texts as they are at the send, and throttleFirst drops
            // further sends within 1000 ms of the first. switchMapCompletable disposes a running
            // call if a later send gets through. Both texts are trimmed before the call.
            // onErrorComplete keeps one failed save from ending the pipeline.
            closeOperation
                .withLatestFrom(contentEditorText, contentMetaRawValue)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .switchMapCompletable { (_, question, answer) ->
                    when (qnAInputType) {
                        is QnAInputType.Create -> createContentQnA(ContentQnaUseCase2.Param(qnAInputType.contentId, qnAInputType.msgSeq, qnAInputType.questionWriterId, qnAInputType.questionWriterNickname, question.toString().trim(), answer.toString().trim()))
                        is QnAInputType.Modify -> modifyContentQnA(ContentQnAUseCase.Param(qnAInputType.qnaSeq, qnAInputType.contentId, question.toString().trim(), answer.toString().trim(), qnAInputType.answerSeq))
                    }
                        .doOnSubscribe { progressSubject.onNext(true) }
                        .doFinally { progressSubject.onNext(false) }
                        // The call completes on the network thread: posted to the main thread.
                        .doOnComplete { closeEvent.postValue(Unit) }
                        .doOnError { handleError(it) }
                        .onErrorComplete()
                }
                .subscribeBy(onError = this@QnAInputViewModel::handleError)
                .addTo(disposables)

            // Rechecks whenever non-empty save text or the limit changes: with a limit of 100, 101
            // characters after trimming shows the toast with 100 in it, and exactly 100 does not.
            Observables.combineLatest(contentPlainEditTextSaveEvent.filter { it.isNotEmpty() }, countSubject)
                .map { (editText, count) -> Pair(editText, count) }
                .filter { (editText, maxLength) -> editText.trim().length > maxLength }
                .subscribe {
                    commonBrabeLia.showTopPrimaryToast(getApplication<Application>().getString(R.string.edit_write_content_over, it.second))
                }
                .addTo(disposables)

            // A save event closes the dialog directly, at most once per 1000 ms; no use case is
            // called on this path.
            saveOperationEvent
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .withLatestFrom(contentMetaRawValue)
                .subscribe { closeEvent.value = Unit }
                .addTo(disposables)
        }
    }

    /**
     * Takes the per-dialog values, leaving the rest of the constructor's dependencies to the
     * implementation.
     */
    interface QnAInputViewModelFactory {
        fun create(
            inputType: QnAInputType,
            sharedViewModel: QnAInputSharedViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel
        ): QnAInputViewModel
    }
}
