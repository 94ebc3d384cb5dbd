/*
 * Builds and shows a ContentReportDialogFragment whose reportCallback is the handler set
 * beforehand.
 */
package app.shopping.scroll

import androidx.fragment.app.FragmentManager
import show.grip.domain.model.ReportType
import show.grip.presentation.report.ContentReportDialogFragment

class ContentReportDialogBuilder {
    /**
     * Because this is lateinit, calling show before setOnReportButtonClick throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onReportButtonClick: (ReportType, String) -> Unit

    /**
     * Returns this so the setter can be chained straight into show.
     */
    fun setOnReportButtonClick(onClick: (ReportType, String) -> Unit): ContentReportDialogBuilder {
        this.onReportButtonClick = onClick
        return this
    }

    /**
     * Each call creates a new fragment and shows it without a tag.
     */
    fun show(fragmentManager: FragmentManager) {
        ContentReportDialogFragment().apply {
            reportCallback = onReportButtonClick
        }.show(fragmentManager, null)
    }
}
