/*
 * Holds comment use cases as lateinit properties that are set from outside. Reading any of them
 * before it is assigned throws UninitializedPropertyAccessException. Only loadStoryComment is used
 * here, and it forwards a cursor to that use case's repository.
 */
package app.story

import app.usecase.comment.ArchiveStoryCommentUseCase
import app.usecase.comment.DeleteStoryCommentUseCase
import app.usecase.comment.EditStoryCommentUseCase
import app.usecase.comment.GetStoryComment
import app.usecase.comment.HideStoryCommentUseCase
import app.usecase.comment.ListStoryCommentsUseCase
import app.usecase.comment.LikeStoryCommentUseCase
import app.usecase.comment.LoadStoryCommentUseCase
import app.usecase.comment.PinStoryCommentUseCase
import app.usecase.comment.ReportStoryCommentUseCase
import app.usecase.comment.ShowStoryCommentUseCase
import app.usecase.comment.CreateStoryComment

class StoryCommentViewModel2 {
    /**
     * Property names don't match the use case types they hold, so go by the type when wiring them.
     */
    lateinit var storyCommentSource: GetStoryComment

    lateinit var storyCommentRemoteSource: ListStoryCommentsUseCase

    lateinit var storyCommentLocalSource: PinStoryCommentUseCase

    lateinit var storyCommentMetaSource: LikeStoryCommentUseCase

    lateinit var storyCommentActionSource: CreateStoryComment

    lateinit var storyCommentStateSource: EditStoryCommentUseCase

    lateinit var storyCommentViewSource: HideStoryCommentUseCase

    lateinit var storyCommentMediaSource: DeleteStoryCommentUseCase

    lateinit var storyCommentHistorySource: ReportStoryCommentUseCase

    lateinit var storyCommentTagSource: ShowStoryCommentUseCase

    lateinit var storyCommentReactionSource: ArchiveStoryCommentUseCase

    /**
     * 특정 스토리의 댓글을 불러오는 UseCase
     */
    lateinit var loadStoryComment: LoadStoryCommentUseCase

    /**
     * 특정 스토리의 댓글을 불러오는 UseCase 전용 함수
     */
    suspend fun loadStoryComment(cursor: String) {
        // Here loadStoryComment names the property, not this function, so it calls the use case's
        // repository directly; nothing is returned, so results stay with that repository.
        loadStoryComment.repository.loadStoryComment(cursor)
    }
}
