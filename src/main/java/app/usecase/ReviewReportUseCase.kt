/*
 * Submits a review report by handing sequence, report type and reason to submitContentReport,
 * completing or failing with that call.
 */
package app.usecase

import app.data.ContentApi
import io.reactivex.rxjava3.core.Completable
import show.grip.domain.model.ReportType

class ReviewReportUseCase(
    private val reviewRepository: ContentApi
) : CompletableUseCase<ReviewReportUseCase.Param> {
    
    /**
     * A null reason is passed through as null, not replaced with text.
     */
    data class Param(
        val reviewSeq: Long,
        val reportType: ReportType,
        val reason: String?
    )
    
    override fun execute(param: Param): Completable {
        return reviewRepository.submitContentReport(
            param.reviewSeq,
            param.reportType,
            param.reason
        )
    }
}
