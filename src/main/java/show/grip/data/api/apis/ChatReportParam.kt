/*
 * Details of a reported chat message, where only chatSeq may be null.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ChatReportParam(
    val liveId: String,
    val userId: String,
    val message: String,
    val chatAt: Long,
    val chatSeq: Long?,
)
