package show.grip.presentation.contentplay.clip

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.main.navigation.ContentActionViewModel
import app.main.navigation.ReportContentInvoker
import show.grip.domain.model.ReportCategory
import show.grip.presentation.report.TextReportDialogFragment

/**
 * ContentActionViewModel.contentIdCountEvents (content id, count; posted once the login check
 * passed): opens the content report dialog, whose submit reports through ReportContentInvoker.
 */
class ContentActionCountEventObserver(
    private val manager: FragmentManager,
    private val viewModel: ContentActionViewModel
) : Observer<Pair<String, Int?>> {
    override fun onChanged(value: Pair<String, Int?>) {
        val report = ReportContentInvoker(viewModel, value.first, value.second)
        TextReportDialogFragment()
            .also { dialog ->
                dialog.onSubmit = { type, message -> report(type, message) }
                dialog.reportCategory = ReportCategory.CONTENT
            }
            .show(manager, null)
    }
}
