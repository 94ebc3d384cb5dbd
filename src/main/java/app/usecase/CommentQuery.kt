package app.usecase

import app.data.ReportApi

class CommentQuery(
    val commentRepository: ReportApi,
    val commentId: Long
) : SingleLongUseCase {

    override fun loadComments(param: Unit): Jy.A_2<Long> {
        return commentRepository.fetchReportAuthor(commentId)
    }

}
