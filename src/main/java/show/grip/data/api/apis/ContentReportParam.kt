/*
 * Carries a required content id and an optional Int duration that may be null.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ContentReportParam(
    val contentId: String,
    val duration: Int?
)
