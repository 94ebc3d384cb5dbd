/*
 * Maps a live broadcast's info document from Firestore, with nested notice and location entities;
 * the defaults let documents with missing fields still deserialize.
 */
package show.grip.data.firestore.entity

import com.google.firebase.firestore.PropertyName
import androidx.annotation.Keep

@Keep
data class LiveInfoFirestoreEntity(
    val coverUrl: String = "",
    val owner: String = "",
    val playbackUrl: String = "",
    val title: String = "",
    val description: String = "",
    // Stored under the key "noticeList"
    @JvmField @PropertyName("noticeList") val noticeInformationList: List<NoticeInformationFirestoreEntity> = listOf(),
    val productCount: Long = 0,
    val publishedAt: Long? = null,
    val geolocationInfo: LocationFirestoreEntity? = null,
    val sponsorship: Boolean = false
)
