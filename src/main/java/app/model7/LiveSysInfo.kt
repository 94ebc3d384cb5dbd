/*
 * Holds one stream statistics snapshot: user counts, byte rates, timing and an optional message.
 */
package app.model7

data class LiveSysInfo(
    val accUser: Long,
    val byteInRate: Long,
    val byteOutRate: Long,
    val connUser: Long,
    val streamName: String,
    val timestamp: Long,
    val upTime: Long,
    val message: String?
)
