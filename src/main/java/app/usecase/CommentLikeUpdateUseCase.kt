package app.usecase

import app.data.ReportApi

class CommentLikeUpdateUseCase(private val commentRepository: ReportApi, private val commentId: Long) : CommentIdUseCase {

    override operator fun invoke(params: Long) = buildCompletable(params)

    /**
     * The invoke argument is sent as likes. The id is always the constructor commentId, not the
     * argument.
     */
    override fun buildCompletable(likes: Long) = this.commentRepository.fetchReportSummary(commentId, likes)

}
