package app.callbacks5

import app.model7.CommentItem
import app.usecase.CommentListUseCase3
import io.reactivex.rxjava3.kotlin.addTo
import show.grip.domain.model.ReportType
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment

class ReportCommentAction(
    val fragment: ReviewDetailNavDestFragment,
    val comment: CommentItem,
) : (ReportType, String?) -> Unit {

    /**
     * Posts the report for this comment's commentSeq; success calls onCommentReported and any
     * error goes to handleError. The subscription joins the view model's disposables, so
     * clearing that disposes it.
     */
    override fun invoke(reportType: ReportType, description: String?) {
        val viewModel = fragment.reviewDetailViewModel
        viewModel.run {
            val commentSeq = comment.commentSeq
            reportCommentUseCase(CommentListUseCase3.CommentListParam(commentSeq, reportType, description))
                .subscribe({ onCommentReported() }, { handleError(it) })
                .addTo(disposables)
        }
    }
}
