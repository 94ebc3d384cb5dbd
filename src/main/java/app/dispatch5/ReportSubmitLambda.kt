/*
 * Forwards the chosen report type and optional text for the fixed reportTarget to the launcher's
 * view event receiver as a booster report.
 */
package app.dispatch5

import booster.domain.RaldaNixDomain
import show.grip.domain.model.ReportType

class ReportSubmitLambda(
    val holder: BoosterRankingLauncher,
    val reportTarget: RaldaNixDomain,
) : (ReportType, String?) -> Unit {
    override fun invoke(reportType: ReportType, value: String?) {
        val outer: BoosterRankingLauncher = holder
        outer.viewEventReceiver.reportBooster(reportTarget, reportType, value)
    }
}
