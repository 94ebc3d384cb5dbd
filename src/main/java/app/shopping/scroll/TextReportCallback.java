/*
 * Callback with one method, bindTextReport, that takes a TextReportDialogFragment.
 */
package app.shopping.scroll;

import show.grip.presentation.report.TextReportDialogFragment;

/** @see TextReportDialogFragment */
public interface TextReportCallback {

    void bindTextReport(TextReportDialogFragment fragment);
}
