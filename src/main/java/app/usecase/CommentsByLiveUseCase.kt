/*
 * Streams ReportApi's report history for the commentId set at construction; the Unit argument
 * carries nothing.
 */
package app.usecase

import app.data.ReportApi

class CommentsByLiveUseCase(private val commentRepository: ReportApi, private val commentId: Long) : CommentStreamUseCase {

    override fun execute(unit: Unit) = this.commentRepository.observeReportHistory(commentId)

}
