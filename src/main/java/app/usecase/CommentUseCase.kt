package app.usecase

import app.data.ReportApi

/**
 * The comment list info (`CommentEntryListInfoEntity`, with the comment count) of one review, as
 * [CommentListUseCase2] gives it for a play.
 */
class CommentUseCase(private val commentRepository: ReportApi, private val reviewSeq: Long) :
    ObservableUseCase<Unit, Any> {
    override fun execute(param: Unit) = commentRepository.observeReports(reviewSeq)
}
