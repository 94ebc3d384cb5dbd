/*
 * Callback with one method, bindContentReport, that receives a ContentReportDialogFragment.
 */
package app.shopping.scroll;

import show.grip.presentation.report.ContentReportDialogFragment;

/** @see ContentReportDialogFragment */
public interface ContentReportCallback {

    void bindContentReport(ContentReportDialogFragment fragment);
}
