/*
 * Pairs a NoticeInformationType with its String content as an immutable value.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class NoticeInformation(
    val noticeType: NoticeInformationType,
    val content: String,
)
