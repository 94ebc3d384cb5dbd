/*
 * Acts as one Function1 whose behaviour is chosen by kind. It casts target, holder and the invoked
 * parameter to whatever types the chosen branch expects. The branches are unrelated: impression
 * logging for tag contents, blocking a live user, posting a web dialog flag, forwarding story
 * image visibility, forwarding a comment click, and mapping a call error. A target, holder or
 * parameter of the wrong type for the branch throws ClassCastException when invoked.
 */
package app.content

import Jy.b_2
import S1.t_2
import show.grip.presentation.tagcontents.TagContentsViewModel
import show.grip.domain.model.ContentEntry
import show.grip.domain.model.BlockType
import app.usecase.GalnoToBlockUseCase
import app.liveuser.BlockToastRunnable
import app.model7.ContentAndUserEntry
import app.story3.StoryViewHolder
import app.story.domain.StoryDomain
import analytics.LogEvent
import analytics.AnalyticsEvent
import app.analytics4.CommentClickedDataParam
import app.util.BooleanUtils
import comment.model.CommentDomain
import ui.viewholder.ProductItemViewHolder
import http.call.Request
import errorhandling.ErrorHandlingCallAdapterFactory
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel

class ActionCallback(
    private val kind: Int,
    private val target: Any,
    private val holder: Any
) : Function1<Any, Any> {
    /**
     * The value of the when expression is the result: branches 0 and 3 end in Unit explicitly,
     * while the others return whatever their last call yields.
     */
    override fun invoke(param: Any): Any {
        // Any kind outside 0 to 4 treats target as the error-handling call adapter, holder as the
        // Request and param as the Throwable to map.
        return when (kind) {
            0 -> {
                // Logs every content up to the given index once, marking it as logged in the cache
                (param as Pair<Int?, List<ContentAndUserEntry>>).apply {
                    // A null index throws here, and a negative index skips the loop, so nothing is
                    // logged.
                    val lastIndex = first!!
                    // With lastIndex 2, entries 0, 1 and 2 of the list are checked, so the list
                    // must hold at least lastIndex + 1 entries.
                    if (lastIndex >= 0) (0..lastIndex).forEach { index ->
                        val contentEntry =
                            (target as TagContentsViewModel.ContentsState).cache[second[index].content.contentId]
                        // Only ids whose cache value passes BooleanUtils.isTrue are logged, and
                        // the value is set to false before logging, so a later call covering the
                        // same ids skips them.
                        if (BooleanUtils.isTrue(contentEntry)) {
                            (target as TagContentsViewModel.ContentsState).cache.put(
                                second[index].content.contentId,
                                false
                            )
                            val contentEntry1: ContentEntry = second[index].content
                            val analyticsEvent: AnalyticsEvent =
                                AnalyticsEvent(
                                    tagSeq = (holder as TagContentsViewModel).tagSeq,
                                    contentId = contentEntry1.contentId,
                                    contentType = contentEntry1.contentType.code
                                )
                            (holder as TagContentsViewModel).logger.log(
                                LogEvent<Any?>(
                                    "content.tag",
                                    "list",
                                    "content",
                                    analyticsEvent
                                )
                            )
                        }
                    }
                }
                Unit
            }
            // Holder is the BlockType to apply, and param is the String handed to
            // BlockToastRunnable together with the view model and the block type.
            1 -> {
                (target as LiveUserProfileViewModel).let { self ->
                    self.blockUseCase.execute(GalnoToBlockUseCase.BlockParam(self.liveId, self.userId,
                        holder as BlockType
                    )).i(
                        BlockToastRunnable(self, holder, param as String)
                    )
                }
            }
            2 -> {
                // Param is unused in this branch, and the posted value is derived only from the
                // view model's application.
                val application = (target as WebFlowDialogViewModel).application
                val enabled = t_2.a_2.a(t_2(application).a)
                (holder as WebFlowDialogViewModel.ViewBindingModel).rightFlagEvents.postValue(enabled)
            }
            3 -> {
                (target as StoryViewHolder).onImageVisibleChanged.invoke(holder as StoryDomain, param as Int)
                Unit
            }
            4 -> {
                (target as ProductItemViewHolder).let {
                    // A null comment content is passed on as an empty contentId.
                    val comment = holder as CommentDomain
                    it.onCommentClicked.invoke(
                        CommentClickedDataParam(
                        commentSeq = comment.commentSeq,
                        tagSeq = comment.commentSeq,
                        contentItemType = comment.commentItemType,
                        contentId = comment.content ?: "",
                        userId = comment.user.userId,
                        userName = comment.user.userName
                    )
                    )
                }
            }
            else -> b_2.k((target as ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter).errorMapper.map(holder as Request, param as Throwable))
        }
    }
}
