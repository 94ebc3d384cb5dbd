/*
 * Submits a user report about one target: content, chat, shorts, a review or a story, or a comment
 * on one of them. During construction, navId is read from saved state and used to look up an
 * entity in the argument store, which is then mapped to a ReportDomain, and the init block picks
 * the button set from that target. The screen then calls submitRequest with a reason and an
 * optional detail. These are stored on requestCreator, and a coroutine builds and submits the
 * request, then emits a completion text on actions. Any failure in that coroutine goes to
 * ReportExceptionHandler, which logs it and may emit a message on errors.
 */
package co.dalleno.report.ui.viewmodel

import android.content.Context
import co.dalleno.report.R
import app.convert.BundleValueReader
import app.feed.argument.ArgumentStore
import timber.log.Timber as Logger
import app.model5.ReportDomain
import app.model5.ReportDomain.ChatReportDomain
import app.model5.ReportDomain.ContentCommentReportDomain
import app.model5.ReportDomain.ContentReportDomain
import app.model5.ReportDomain.ReviewCommentReportDomain
import app.model5.ReportDomain.ReviewReportDomain
import app.model5.ReportDomain.ShortsCommentReportDomain
import app.model5.ReportDomain.ShortsReportDomain
import app.model5.ReportDomain.StoryCommentReportDomain
import app.model5.ReportDomain.StoryReportDomain
import app.model6.ReportEntity
import app.neterror.ErrorMessageConverter
import report.Report
import app.report.submit.ReportEventReceiver
import app.report.submit.ReportRequest2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.ui.buttons.ButtonSet
import show.grip.domain.model.ReportType as ReportReason

/**
 * The screen reaches submitRequest through ReportEventReceiver, and context is used here only to
 * read the completion string.
 */
class ReportViewModel(
    private val context: Context,
    private val report: Report,
    navigation: ArgumentStore,
    savedStateHandle: SavedStateHandle,
    private val errorMessageConverter: ErrorMessageConverter,
    private val requestCreator: ReportRequest2
) :
    ViewModel(), ReportEventReceiver {

    /**
     * Starts as the default buttons, and the only change is in the init block, for a story comment
     * target.
     */
    private val buttonsState = MutableStateFlow<ButtonSet>(ButtonSet.DefaultButtons.INSTANCE)

    val reportState = buttonsState.asStateFlow()

    /**
     * With replay left at zero, a message emitted while nobody collects is not kept for later
     * collectors, and a full slot drops its older value instead of waiting.
     */
    private val errorEvents = MutableSharedFlow<String>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val errors = errorEvents.asSharedFlow()

    /**
     * Buffered like errorEvents, this carries the completion text after a submit returns without
     * throwing.
     */
    private val actionEvents = MutableSharedFlow<String>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val actions = actionEvents.asSharedFlow()

    /**
     * Passed to every launch in submitRequest, so an exception from building or submitting ends in
     * handleException instead of propagating further.
     */
    val exceptionHandler = ReportExceptionHandler()

    /**
     * Declared inner so it can use errorMessageConverter and errorEvents, and the
     * CoroutineExceptionHandler key lets launch find it in its context.
     */
    inner class ReportExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Every failure is logged under TAG, whether or not a message is shown afterwards.
            Logger.tag(TAG)
                .e(exception)
            val errorMessage = errorMessageConverter.getErrorMessage(exception)
            // tryEmit is required because handleException is not a suspend function. The buffer
            // policy guarantees it is not dropped for lack of room. A null message is not shown.
            errorMessage?.let(errorEvents::tryEmit)
        }
    }

    private val navId = BundleValueReader.readLong(savedStateHandle.get<Long>("navId"))

    /**
     * Ends up null when the lookup gives null or something other than a ReportEntity, and a null
     * target makes submitRequest do nothing. The when has no else branch, so a new ReportEntity
     * subtype needs its own mapping here.
     */
    private val reportTarget: ReportDomain? =
        (navigation.getReportArgument.repository.findEntity(navId) as? ReportEntity)?.let {
            // Every target carries its fields into the domain object.
            when (it) {
                is ReportEntity.ContentCommentReportEntity -> ContentCommentReportDomain(it.contentId, it.commentSeq)
                is ReportEntity.ContentReportEntity -> ContentReportDomain(it.contentId, it.duration)
                is ReportEntity.ChatReportEntity -> ChatReportDomain(it.liveId, it.userId, it.message, it.chatAt, it.chatSeq)
                is ReportEntity.ShortsCommentReportEntity -> ShortsCommentReportDomain(it.shortsId, it.shortsCommentSeq)
                is ReportEntity.ShortsReportEntity -> ShortsReportDomain(it.shortsId)
                is ReportEntity.ReviewCommentReportEntity -> ReviewCommentReportDomain(it.reviewSeq, it.commentSeq)
                is ReportEntity.ReviewReportEntity -> ReviewReportDomain(it.reviewSeq)
                is ReportEntity.StoryReportEntity -> StoryReportDomain(it.storyId)
                is ReportEntity.StoryCommentReportEntity -> StoryCommentReportDomain(
                    storyId = it.storyId,
                    storyCommentSeq = it.storyCommentSeq
                )
            }
        }

    /**
     * Kotlin runs initializers in declaration order, so this block already sees reportTarget,
     * while a block placed above the property would still see null.
     */
    init {
        // Only a story comment switches to comment buttons, and every other target, or none at
        // all, keeps the default set.
        when (reportTarget) {
            is ContentReportDomain -> Unit
            is ChatReportDomain -> Unit
            is ContentCommentReportDomain -> Unit
            is ShortsReportDomain -> Unit
            is ShortsCommentReportDomain -> Unit
            is ReviewReportDomain -> Unit
            is ReviewCommentReportDomain -> Unit
            is StoryReportDomain -> Unit
            is StoryCommentReportDomain -> {
                buttonsState.update { ButtonSet.CommentButtons.INSTANCE }
            }

            null -> Unit
        }
    }

    override fun submitRequest(type: ReportReason, detail: String?) {
        // Without a target, nothing is launched, so neither an error nor a completion event
        // follows.
        val target = reportTarget ?: return
        // Reason and detail are stored on the shared requestCreator before launch, so they are in
        // place when create runs inside the coroutine.
        requestCreator.reason = type
        requestCreator.detail = detail
        // Each branch runs the same steps with target smart-cast to its own subtype.
        when (target) {
            is ContentCommentReportDomain -> {
                // The completion message follows submit only when submit returns normally, and a
                // throw skips it and goes to exceptionHandler instead.
                viewModelScope.launch(exceptionHandler) {
                    report.submit(requestCreator.create(target))
                    emitResourceMessage(this@ReportViewModel)
                }
            }
            is ContentReportDomain -> {
                viewModelScope.launch(exceptionHandler) {
                    report.submit(requestCreator.create(target))
                    emitResourceMessage(this@ReportViewModel)
                }
            }
            is ChatReportDomain -> {
                viewModelScope.launch(exceptionHandler) {
                    report.submit(requestCreator.create(target))
                    emitResourceMessage(this@ReportViewModel)
                }
            }
            is ShortsCommentReportDomain -> {
                viewModelScope.launch(exceptionHandler) {
                    report.submit(requestCreator.create(target))
                    emitResourceMessage(this@ReportViewModel)
                }
            }
            is ShortsReportDomain -> {
                viewModelScope.launch(exceptionHandler) {
                    report.submit(requestCreator.create(target))
                    emitResourceMessage(this@ReportViewModel)
                }
            }
            is ReviewCommentReportDomain -> {
                viewModelScope.launch(exceptionHandler) {
                    report.submit(requestCreator.create(target))
                    emitResourceMessage(this@ReportViewModel)
                }
            }
            is ReviewReportDomain -> {
                viewModelScope.launch(exceptionHandler) {
                    report.submit(requestCreator.create(target))
                    emitResourceMessage(this@ReportViewModel)
                }
            }
            is StoryReportDomain -> {
                viewModelScope.launch(exceptionHandler) {
                    report.submit(requestCreator.create(target))
                    emitResourceMessage(this@ReportViewModel)
                }
            }
            is StoryCommentReportDomain -> {
                viewModelScope.launch(exceptionHandler) {
                    report.submit(requestCreator.create(target))
                    emitResourceMessage(this@ReportViewModel)
                }
            }
        }
    }

    companion object {
        /**
         * The tag under which handleException logs failures.
         */
        private const val TAG = "ReportViewModel"
    }

    /**
     * Reads the completion string through the held context, and emit does not wait here because
     * the flow drops its oldest value instead of suspending.
     */
    private suspend fun emitResourceMessage(model: ReportViewModel) {
        model.actionEvents.emit(model.context.getString(R.string.report_complete_message))
    }
}
