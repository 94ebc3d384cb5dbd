package app.model7

/**
 * A sale window from startAt to endAt (epoch millis). serverTimestamp is the server's "now"; 0
 * means none is known and the device clock is used.
 */
data class TimePeriod(
    val startAt: Long,
    val endAt: Long,
    val serverTimestamp: Long,
) {
    val now: Long
        get() = if (serverTimestamp > 0) serverTimestamp else System.currentTimeMillis()
}
