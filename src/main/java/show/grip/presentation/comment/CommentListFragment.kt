/*
 * Base fragment that turns events from a view model supplied by a subclass into UI. Report
 * confirmations for comments or replies show a long Snackbar, and comment or reply menu events
 * open a report dialog. The dialog's submit callback passes the chosen type and message back to
 * the view model's reportComment.
 */
package show.grip.presentation.comment

import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import co.dalleno.common.ui.fragment.BindingFragment
import comment.list.CommentListViewModel
import app.ui.binding.CommentListBinding
import app.model7.CommentItem
import show.grip.R
import show.grip.domain.model.ReportCategory
import show.grip.presentation.report.TextReportDialogFragment

abstract class CommentListFragment : BindingFragment<CommentListBinding>() {

    abstract val viewModel: CommentListViewModel

    /**
     * Final, so subclasses cannot drop this observer wiring. Observers are bound to
     * viewLifecycleOwner and stop when the view is destroyed.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.clickEvents.observe(viewLifecycleOwner, { event ->
            when (event) {
                is CommentListViewModel.ClickEvent.ShowReportedComment -> {
                    Snackbar.make(requireBinding().root, getString(R.string.dialog_report_comment_report_mes), Snackbar.LENGTH_LONG).show()
                }
                is CommentListViewModel.ClickEvent.ShowReportedReply -> {
                    // Replies use the same confirmation text as comments.
                    Snackbar.make(requireBinding().root, getString(R.string.dialog_report_comment_report_mes), Snackbar.LENGTH_LONG).show()
                }
                is CommentListViewModel.ClickEvent.OpenSignInBottomsheet -> {
                }
            }
        })
        viewModel.themeChangeEvents.observe(viewLifecycleOwner, {
        })
        viewModel.commentMenuEvents.observe(viewLifecycleOwner, {
            // Only the first element of the menu event pair is used.
            showReportDialog(it.first)
        })
        viewModel.replyMenuEvents.observe(viewLifecycleOwner, {
            showReportDialog(it.first)
        })
    }

    /**
     * commentItem may be null, in which case reportComment sends nothing.
     */
    fun showReportDialog(commentItem: CommentItem?) {
        val category = ReportCategory.CONTENT
        val fragment = TextReportDialogFragment()
        // The lambda captures commentItem, so the report targets the item that opened this dialog.
        fragment.onSubmit = { type, message ->
            viewModel.reportComment(commentItem, type, message)
        }
        fragment.reportCategory = category
        // The dialog is shown with a null tag.
        fragment.show(childFragmentManager, null)
    }

    interface Listener
}
