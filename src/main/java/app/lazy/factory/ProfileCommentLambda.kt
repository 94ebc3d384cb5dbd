/*
 * Holds three comment and profile actions selected by kind, and each branch casts the untyped
 * fields to what it needs. Kind 0 unpins content on the live tab. Kind 1 starts comment entry on a
 * review detail, but only for a logged-in user. Any other kind clears the stored comment entries
 * for a thread and then saves it through transactionRunner.
 */
package app.lazy.factory

import androidx.lifecycle.viewModelScope
import app.common2.EventUtils
import app.feed3.CommentRepositoryImpl
import app.feed3.SaveCommentTask
import app.model7.CommentEntry
import app.profile.filter.UnpinContentClicked
import cB.h_2
import comment.list.CommentColorScheme
import show.grip.data.api.responses.CommentEntryResponse
import show.grip.domain.model.PlayType
import show.grip.presentation.reviewdetail.ReviewDetailViewModel

class ProfileCommentLambda(
    val owner: Any?,
    val target: Any?,
    val arg: Any?,
    val kind: Int
) : () -> Any {
    /**
     * Reorders its arguments so that owner is the comment, target is str and arg is the view
     * model, which is the layout kind 1 reads.
     */
    constructor(
        comment: CommentEntry,
        viewModel: ReviewDetailViewModel,
        str: String
    ) : this(comment, str, viewModel, 1)

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val liveTabViewModel = (owner as ProfileContentActions).liveTabViewModel
                val profileUserId = target as String
                val contentId = arg as String

                h_2.c(liveTabViewModel.viewModelScope, liveTabViewModel.exceptionHandler, null, UnpinContentClicked(liveTabViewModel, profileUserId, contentId, null), 2)
                Unit
            }
            1 -> {
                val entryId = owner as CommentEntry
                // Punished or deleted comments return before the login check, so neither
                // commentEntryResult nor loginRequired fires for them.
                if (entryId.punished || entryId.deleted) {
                    return Unit
                }

                val localTarget = arg as ReviewDetailViewModel
                val isLoggedIn = localTarget.loginState.execute(Unit).get() as Boolean

                // A logged-in user gets a Triple of the comment, the passed string and BLACK
                // posted to commentEntryResult. Anyone else only triggers loginRequired.
                if (isLoggedIn) {
                    val commentData = Triple(entryId, target as String, CommentColorScheme.BLACK)
                    localTarget.commentEntryResult.postValue(commentData)
                } else {
                    EventUtils.trigger(localTarget.loginRequired)
                }
                Unit
            }
            else -> {
                val saveThreadTask = owner as CommentRepositoryImpl
                val commentId = saveThreadTask.entryListIdGenerator.commentId(target as PlayType)
                val threadData = arg as CommentEntryResponse
                val createdAt = threadData.commentSeq

                val entryDao = saveThreadTask.entryDao
                // Entries are looked up by the generated commentId and the thread's commentSeq.
                // Each one is then removed by its entryId before SaveCommentTask runs. An empty
                // result removes nothing, and the save still runs.
                val threadEntries = entryDao.findCommentsByRange(commentId, createdAt)

                val entryIds = threadEntries.map { it.entry.entryId }
                entryIds.forEach {
                    entryDao.removeEntryAndLink(commentId, it)
                }

                val task = SaveCommentTask(saveThreadTask, commentId, target, threadData)
                saveThreadTask.transactionRunner.run(task)
                Unit
            }
        }
    }
}
