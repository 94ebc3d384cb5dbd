package usecase

/*
 * The comment list's use cases under the names its view model gives them; each is the use case
 * of that job on the comment repository (PlayStatsApi) that the app's use-case folder holds.
 */

/** Deletes a comment. */
typealias UseCaseForDeleteComments = app.usecase.CommentCountLoader

/** Loads the first page of the list. */
typealias UseCaseForGetFirstCommentsItem = app.usecase.CommentListLoader

/** Loads the last page of the list (cursor 0, upward) and gives the seq of its last comment. */
typealias UseCaseForGetLastCommentsItemSeq = app.usecase.CommentsByPlayTypeUseCase

/** Loads the page above a cursor. */
typealias UseCaseForGetPreviousCommentsItem = app.usecase.CommentUseCase2

/** Posts a comment, first loading the last page when the list is not at its end. */
typealias UseCaseForPostComments = app.usecase.CommentPagingUseCase

/** Posts a reply to a comment. */
typealias UseCaseForPostReply = app.usecase.CommentReplyUseCase

/** Edits a comment. */
typealias UseCaseForPutComments = app.usecase.CommentPostUseCaseImpl

/** Edits a reply. */
typealias UseCaseForPutReply = app.usecase.ContentCommentUseCase

/** Reports a comment. */
typealias UseCaseForReportComments = app.usecase.CommentByPlayTypeUseCase
