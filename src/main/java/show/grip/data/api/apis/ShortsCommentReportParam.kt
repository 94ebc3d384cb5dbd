/*
 * Identifies one comment by its shorts ID and its comment sequence number.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ShortsCommentReportParam(
    val shortsId: String,
    val shortsCommentSeq: Long,
)
