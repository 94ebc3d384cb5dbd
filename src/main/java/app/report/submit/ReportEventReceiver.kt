package app.report.submit

import show.grip.domain.model.ReportType

/** Receives the report dialog's confirm: the chosen reason and, for ETC, the written detail. */
interface ReportEventReceiver {
    fun submitRequest(type: ReportType, detail: String?)
}
