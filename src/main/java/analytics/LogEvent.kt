package analytics

/** One analytics log: where it happened (page, section, item) and its optional parameters. */
data class LogEvent(
    val page: String,
    val section: String? = null,
    val item: String? = null,
    val eventLog: AnalyticsEvent? = null,
)
