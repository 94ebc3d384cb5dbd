/*
 * Implements ReportRepository by passing a report's type code and request form to ReportApi,
 * returning nothing.
 */
package app.media2

import app.report.ReportData
import app.report2.ReportApi

class ReportRepositoryImpl(
    val api: ReportApi
) : ReportRepository {

    override suspend fun report(reportData: ReportData) {
        api.report(
            type = reportData.getTypeCode(),
            request = reportData.toRequest()
        )
    }
}
