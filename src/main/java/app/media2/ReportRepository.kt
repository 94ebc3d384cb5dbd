package app.media2

import app.report.ReportData

/** Sends reports (ReportRepositoryImpl: the report API). */
interface ReportRepository {
    suspend fun report(reportData: ReportData)
}
