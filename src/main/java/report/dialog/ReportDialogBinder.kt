package report.dialog

import app.report.submit.ReportEventReceiver
import reportview.ReportDialogAction

/**
 * Holds a binding getter, the report event receiver and a dismiss callback; no members use them in
 * this class body.
 */
class ReportDialogBinder(
    private val getBinding: () -> ReportDialogAction,
    private val viewEventReceiver: ReportEventReceiver,
    private val onDismiss: () -> Unit
)
