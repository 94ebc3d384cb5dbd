/*
 * Holds one content's Q&A list and the answer actions for ContentQnAFragment. The content id,
 * owner id and viewer id are read from SavedStateHandle at construction. AnswerLiveData turns the
 * use-case stream into lists of QuestionItem, whose callbacks post a question/answer pair to
 * qnaResults. modifyAnswer pushes input-dialog arguments to messages. removeAnswer runs the delete
 * use case in viewModelScope and sends any failure through exceptionHandler to eventFlow as a
 * text.
 */
package show.grip.presentation.contentnoticewithqna.qna

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import app.ui.contract.ClickableState
import app.torvadex.QuestionItem
import error.message.ThrowableMessageMapper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import show.grip.presentation.inputtext.inputqna.QnAInputType
import app.inputdialog.QnAInputDialogFragmentArgs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.ContentQnA
import timber.log.Timber
import usecase.ContentQnAUseCase
import usecase.RemoveContentQnAUseCase

@HiltViewModel
class ContentQnAViewModel @Inject constructor(
    private val getContentQnA: ContentQnAUseCase,
    private val removeContentQnA: RemoveContentQnAUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException when an id is missing, so the view model
     * cannot be built without all three arguments.
     */
    private val contentId: String = requireNotNull(savedStateHandle.get<String>(KEY_CONTENT_ID))
    private val contentOwnerId: String = requireNotNull(savedStateHandle.get<String>(KEY_CONTENT_OWNER_ID))
    private val viewerId: String = requireNotNull(savedStateHandle.get<String>(KEY_VIEWER_ID))

    val qnaResults = ObservableValue<Pair<ContentQnA, ContentQnA.Answer>>() // Pair(질문, 답)
    val messages = ObservableValue<QnAInputDialogFragmentArgs>()

    /**
     * Replay is 0, and one extra slot with DROP_OLDEST lets tryEmit succeed without suspending; if
     * two texts arrive before the collector reads, only the newer one is kept.
     */
    private val eventChannel = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventFlow = eventChannel.asSharedFlow()

    // Logs the failure and emits a readable error message to eventFlow
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("ContentQnAViewModel")
        Timber.e(throwable)
        eventChannel.tryEmit(errorMessageConverter.toMessage(throwable))
    }

    /**
     * Must stay declared below contentId, contentOwnerId, viewerId and qnaResults, because
     * properties initialise in order and its liveData initialiser reads them when answerLiveData
     * is created.
     */
    inner class AnswerLiveData : ClickableState {

        /**
         * Each emitted list is mapped to QuestionItem rows built with the viewer and owner ids;
         * postValue can be called from any thread, unlike setting value.
         */
        private val liveData: LiveData<*> = getContentQnA(ContentQnAUseCase.ContentQnAParam(contentId))
            .map { list -> list.map { QuestionItem(it, viewerId, contentOwnerId) { q, a -> qnaResults.postValue(q to a) } } }
            .toLiveData()

        override fun getClickableLiveData(): LiveData<*> {
            return liveData
        }
    }

    val answerLiveData = AnswerLiveData()

    /** Opens the Q&A input dialog to edit this answer of the question. */
    fun modifyAnswer(qna: ContentQnA, answer: ContentQnA.Answer) {
        // messages.value is set directly, so this must be called on the main thread.
        messages.value = QnAInputDialogFragmentArgs(
            QnAInputType.Modify(contentId, qna.question.text, qna.question.writer, qna.type, qna.seq, answer.seq, answer.text)
        )
    }

    /** Deletes this answer of the question; a failure comes out as a toast through [eventFlow]. */
    fun removeAnswer(qna: ContentQnA, answer: ContentQnA.Answer) {
        // await suspends until the Rx delete completes; an error it throws reaches
        // exceptionHandler, which logs it and emits the mapped text.
        viewModelScope.launch(exceptionHandler) {
            removeContentQnA(RemoveContentQnAUseCase.Param(contentId, qna.seq, answer.seq)).await()
        }
    }

    companion object {
        private const val KEY_CONTENT_ID = "contentId"
        private const val KEY_CONTENT_OWNER_ID = "contentOwnerId"
        private const val KEY_VIEWER_ID = "viewerId"
    }
}
