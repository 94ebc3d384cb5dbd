/*
 * Couples a content id string with a Long commentSeq; neither field accepts null.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ContentCommentReportParam(
    val contentId: String,
    val commentSeq: Long,
)
