package api.contentqna

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import show.grip.data.api.apis.ReviewReportRequestBody

/**
 * The review service of `app.feed3.ReviewRepositoryImpl`, with only the review report: reports go to
 * report/N, and `app.report.ReportData.ReviewReportData` sends the same fields (reportType, reason,
 * reviewReportParam.reviewSeq) with type code 4. The service's other calls name no path anywhere.
 */
interface ReviewApi {
    @POST("report/4")
    fun reportReview(@Body body: ReviewReportRequestBody): Completable
}
