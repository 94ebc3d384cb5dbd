package report

import app.media2.ReportRepository
import app.report.ReportData

/** Sends one report through the report repository. */
class Report(private val repository: ReportRepository) {
    suspend fun submit(reportData: ReportData) {
        repository.report(reportData)
    }
}
