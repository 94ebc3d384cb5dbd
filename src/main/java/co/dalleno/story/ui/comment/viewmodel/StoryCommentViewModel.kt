/*
 * Backs the story comment screen: it reads the story id, seller id and an optional comment seq
 * from saved state, asks StoryCommentUseCase to load comments and turns each emitted page into the
 * uiState. UI callbacks either switch uiState to an edit, reply, dismiss or loading state, or emit
 * one-off CommentUiEvents such as login prompts, toasts and navigation. The paging, final, initial
 * and delete actions only call the use case and never build CommentItems themselves, so the
 * collector started in init is the only place that builds the list state. selectedCommentSeq is
 * shared between those actions and the collector and decides where the list scrolls.
 */
package co.dalleno.story.ui.comment.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.CommentClickedDataParam
import app.comment.CommentUiEvent
import app.comment.CommentViewState
import app.feed.argument.ArgumentStore
import app.model5.ReportDomain
import app.story.StoryCommentUseCase
import app.usecase.BlockAndReviewUseCase
import app.user3.MyUserManager
import app.util.orTrue
import co.dalleno.story.domain.model.comment.BaseComment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import storycomment2.CommentActions
import storycomment2.createOrEditStoryComment
import storycomment2.showMoreDialog
import timber.log.Timber

class StoryCommentViewModel(
    internal val storyComment: StoryCommentUseCase,
    private val user: MyUserManager,
    private val navigationArgument: ArgumentStore,
    private val blockUser: BlockAndReviewUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), CommentActions {
    /**
     * Seq of the comment to focus and scroll to, with -1 meaning none; the collector reads it on
     * every emission, so the actions that reset it to -1 stop later updates from jumping the list.
     */
    internal var selectedCommentSeq: Long = -1L

    /**
     * Paging cursors copied from each emission: firstCommentSeq and lastCommentSeq come from
     * minCursor and maxCursor, and lastLoadedSeq is the seq of the last top-level comment, or 0
     * for an empty page.
     */
    private var firstCommentSeq: Long = 0L
    internal var lastCommentSeq: Long = 0L
    internal var lastLoadedSeq: Long = 0L

    private var firstItemJob: Job? = null
    private var lastItemJob: Job? = null

    /**
     * Starts as Loading; the loading actions set Loading again before calling the use case, and
     * the next CommentItems from the collector replaces it.
     */
    internal val uiState: MutableStateFlow<CommentViewState> = MutableStateFlow(CommentViewState.Loading)
    val uiStateFlow: StateFlow<CommentViewState> = uiState.asStateFlow()

    /**
     * An unlimited buffer means emit never suspends and tryEmit always succeeds, and if
     * several events arrive before the UI collects them, all are kept in order.
     */
    internal val events = MutableSharedFlow<CommentUiEvent>(extraBufferCapacity = Channel.UNLIMITED, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventsFlow = events.asSharedFlow()

    /**
     * Every coroutine here launches with this handler, so a failed load, delete or block is logged
     * instead of crashing, and the steps after the failure in that coroutine are skipped.
     */
    private val errorHandler =
        CoroutineExceptionHandler { _, e ->
            Timber.tag("StoryCommentViewModel")
            Timber.e(e)
        }

    /**
     * Missing arguments fall back to an empty id, and to -1 for the seq, which means no comment is
     * focused.
     */
    internal val storyId: String = savedStateHandle["storyId"] ?: ""
    internal val sellerId: String = savedStateHandle["sellerId"] ?: ""
    private val initialCommentSeq: Long = savedStateHandle["commentSeq"] ?: -1L

    init {
        viewModelScope.launch(errorHandler) {
            selectedCommentSeq = initialCommentSeq

            // The first load is requested before collection starts, so its page is turned into the
            // initial CommentItems state.
            storyComment.loadStoryCommentUseCase(storyId)

            storyComment.getStoryComment(storyId).collect { commentData ->

                firstCommentSeq = commentData.minCursor
                lastCommentSeq = commentData.maxCursor
                lastLoadedSeq = if (commentData.list.isNotEmpty()) commentData.list.last().commentSeq else 0L

                // Comments followed by their replies, in display order
                val commentList =
                    ArrayList<BaseComment>().apply {
                        commentData.list.forEach {
                            add(it)
                            addAll(it.replyList)
                        }
                    }

                val currentUserId = fetchCurrentUserId()
                uiState.update {

                    // Example: for items with seqs [10, 11, 12] and a selected seq of 12, the
                    // position is 2; an unknown seq of 99 gives 0, and -1 gives null, so the list
                    // is not scrolled.
                    val position =
                        if (selectedCommentSeq != -1L) {
                            commentList
                                .indexOfLast { it.commentSeq == selectedCommentSeq }
                                .let { index -> if (index < 0) 0 else index }
                        } else {
                            null
                        }

                    CommentViewState.CommentItems(
                        commentCount = commentData.commentCount,
                        items = commentList,
                        scrollPosition = position,
                        ownerId = sellerId,
                        myUserId = currentUserId,
                        focusedComment = selectedCommentSeq,
                    )
                }
            }
        }
    }

    /**
     * Gives an empty id when no user is emitted, which CommentItems receives as myUserId.
     */
    internal suspend fun fetchCurrentUserId(): String {
        return user.getMyUser().first()?.userId.orEmpty()
    }

    /**
     * A missing user, a missing type or a logged-out type all count as not logged in, and the
     * callers then show the login dialog.
     */
    private suspend fun checkLoggedIn(): Boolean {
        return user.getMyUser().first()?.type?.isLoggedIn == true
    }

    override fun onEditTextViewClicked() {
        viewModelScope.launch(errorHandler) {
            if (checkLoggedIn()) {
                events.emit(CommentUiEvent.ShowKeyboard)
            } else {
                events.emit(CommentUiEvent.ShowLoginDialog)
            }
        }
    }

    override fun onViewClicked(clickedDataParam: CommentClickedDataParam) {
        viewModelScope.launch(errorHandler) {
            if (checkLoggedIn()) {
                viewModelScope.launch(errorHandler) {
                    showMoreDialog(clickedDataParam)
                }
            } else {
                events.emit(CommentUiEvent.ShowLoginDialog)
            }
        }
    }

    override fun onMyMenuSelected(myMenu: CommentUiEvent.MyMenu) {
        uiState.update { CommentViewState.ReplyEditText(myMenu.clickedData) }
    }

    override fun onWritingReplyData(writingReplyData: CommentClickedDataParam) {
        uiState.update { CommentViewState.CreateReplyText(writingReplyData) }
    }

    override fun onWritingComment(content: String) {
        viewModelScope.launch(errorHandler) {
            if (checkLoggedIn()) {
                viewModelScope.launch(errorHandler) {
                    createOrEditStoryComment(content)
                }
            } else {
                events.emit(CommentUiEvent.ShowLoginDialog)
            }
        }
    }

    override fun onLastItemVisible(index: Long) {
        // A running lastItemJob reports isCompleted false, so repeated end-of-list callbacks
        // during a load do not start a second one.
        if (lastItemJob?.isCompleted.orTrue()) {
            lastItemJob = viewModelScope.launch(errorHandler) {
                selectedCommentSeq = -1L

                // Loads only while the index is below maxCursor; for example, with lastCommentSeq
                // 50 an index of 50 loads nothing and the state stays as it is.
                if (index < lastCommentSeq) {
                    uiState.update { CommentViewState.Loading }

                    storyComment.loadNextStoryComment(storyId, index)
                }
            }
        }
    }

    override fun onBlockButtonClicked(userId: String, userName: String) {
        viewModelScope.launch(errorHandler) {
            // await suspends until the block call completes; if it fails, the handler logs the
            // error and neither the toast nor the follow-up step runs.
            blockUser.execute(userId).await()

            events.emit(CommentUiEvent.ShowBlockToast(userName))

            // Blocking the story's seller leaves the screen; blocking anyone else removes that
            // user's comments through the use case.
            if (userId == sellerId) {
                events.emit(CommentUiEvent.NavigateBack(userId))
            } else {
                storyComment.blockCommentByUserId(userId)
            }
        }
    }

    override fun resetComment() {
        uiState.update { CommentViewState.ResetComment }
    }

    override fun deleteComment(commentSeq: Long) {
        viewModelScope.launch(errorHandler) {
            storyComment.deleteStoryComment(storyId, commentSeq)
        }
    }

    override fun onOtherMenuSelected(myMenu: CommentUiEvent.MyMenu) {
        uiState.update { CommentViewState.CommentEditText(myMenu.clickedData) }
    }

    override fun onFirstItemVisible(index: Long) {
        if (firstItemJob?.isCompleted.orTrue()) {
            firstItemJob = viewModelScope.launch(errorHandler) {
                selectedCommentSeq = -1L

                // Loads earlier comments only when the index is past minCursor, the first seq of
                // the list the collector has seen.
                if (index > firstCommentSeq) {
                    uiState.update { CommentViewState.Loading }

                    storyComment.loadPrevStoryComment(storyId, index)
                }
            }
        }
    }

    override fun onFinalComment() {
        viewModelScope.launch(errorHandler) {
            uiState.update { CommentViewState.Loading }

            // The returned seq becomes the focus, so later emissions scroll to that comment, or to
            // 0 when it is not in the list.
            selectedCommentSeq = storyComment.loadFinalStoryComment(storyId)
        }
    }

    override fun onInitialComment() {
        viewModelScope.launch(errorHandler) {
            // Clearing the focus first means the reloaded first page is shown without a scroll
            // target.
            selectedCommentSeq = -1L
            uiState.update { CommentViewState.Loading }

            storyComment.loadStoryCommentUseCase(storyId)
        }
    }

    override fun onReplyCancelClicked() {
        uiState.update { CommentViewState.DismissDialog }
    }

    override fun onCommentCancelClicked() {
        viewModelScope.launch(errorHandler) {
            events.emit(CommentUiEvent.CommentCancel)
        }
    }

    override fun deleteReply(commentSeq: Long) {
        viewModelScope.launch(errorHandler) {
            storyComment.deleteStoryReply(storyId, commentSeq)
        }
    }

    override fun onReplyItemClicked(index: Long) {
        // The parameter named index is passed as the comment seq of the report.
        val report = ReportDomain.StoryCommentReportDomain(
            storyId = storyId,
            storyCommentSeq = index,
        )

        val action = navigationArgument.setReportDetail(report)

        // tryEmit is used because this method is not suspending and launches no coroutine.
        events.tryEmit(CommentUiEvent.Report(action))
    }
}
