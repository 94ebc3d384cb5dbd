/*
 * Maps a notice document and converts it into the domain NoticeInformation.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep

import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.NoticeInformationType

@Keep
data class NoticeInformationFirestoreEntity(
    val noticeType: String = "",
    val content: String = ""
) {
    fun toDomain(): NoticeInformation {
        // valueOf is case-sensitive and throws IllegalArgumentException when noticeType names no
        // NoticeInformationType constant.
        return NoticeInformation(NoticeInformationType.valueOf(noticeType), content)
    }
}
