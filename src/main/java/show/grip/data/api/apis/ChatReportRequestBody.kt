/*
 * Chat report payload holding a report type, an optional reason and the message details.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ChatReportRequestBody(
    val reportType: Int,
    val reason: String?,
    val chatReportParam: ChatReportParam,
)
