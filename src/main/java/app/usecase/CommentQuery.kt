/*
 * Looks up the report author for the commentId fixed at construction and ignores the Unit
 * parameter.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single
import app.data.ReportApi

class CommentQuery(
    val commentRepository: ReportApi,
    val commentId: Long
) : SingleLongUseCase {

    override fun execute(param: Unit): Single<Long> {
        return commentRepository.fetchReportAuthor(commentId)
    }

}
