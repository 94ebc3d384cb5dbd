/*
 * Adapts a report dialog's (type, description) result into a report request: invoking it starts
 * viewModel.reportComment for this item's commentSeq and subscribes with handlers bound to the
 * view model. The subscription is added to viewModel.disposables, so disposing that container
 * cancels any pending report.
 */
package comment.list

import app.auction.FunctionConsumerAdapter
import app.bridge2.StreamerStateFunctionRef
import app.model7.CommentItem
import app.usecase.CommentListUseCase3
import io.reactivex.rxkotlin.addTo
import search.actions.DeferredAction
import show.grip.domain.model.ReportType
import show.grip.presentation.comment.CommentListFragment

class CommentReportAction(
    private val fragment: CommentListFragment,
    private val commentItem: CommentItem
) : Function2<ReportType, String?, Unit> {

    override fun invoke(reportType: ReportType, description: String?) {
        val viewModel = fragment.viewModel
        viewModel.reportComment.action(CommentListUseCase3.CommentListParam(commentItem.commentSeq, reportType, description)).subscribe(DeferredAction(viewModel, 2), FunctionConsumerAdapter(4, StreamerStateFunctionRef(viewModel))).also {
            it.addTo(viewModel.disposables) }
    }
}
