package app.main.navigation

import show.grip.domain.model.ReportType

/**
 * 회원인지 여부를 비교한 다음에, [ReportType]를 사용하여 리뷰를 신고한다.
 *
 * @param viewModel    리뷰 좋아요, 리뷰 신고, 공통 토스트 노출, 에러메세지를 출력하는데에 사용되는 ViewModel
 * @param reviewId 신고할 리뷰의 ID값
 */
class ReportSubmitter(
    val viewModel: ReviewActionViewModel,
    val reviewId: Long
) : (ReportType, String?) -> Unit {

    override fun invoke(reportType: ReportType, reason: String?) {
        // Submitted only after the login check passes; for a logged-out user the report is dropped
        // without notice.
        viewModel.checkLoginAndRun(ReportSubmitAction(viewModel, reviewId, reportType, reason.orEmpty()))
    }
}
