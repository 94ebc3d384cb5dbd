package report

/** A request to report a user (or one of their contents), with the report's target type. */
data class ReportEvent(val userId: String, val contentId: String?, val targetType: Int)
