package show.grip.data.database.entities

import androidx.annotation.Keep
import show.grip.domain.model.NotiType

/**
 * Only text1 is required; the other texts, the scheme and both images may be null and default
 * to null.
 */
@Keep
data class NotiEntryEntity(
    val entryId: Long,
    val notiSeq: Long,
    val notiType: NotiType,
    val read: Boolean,
    val createdAt: Long,
    val text1: String,
    val text2: String? = null,
    val text3: String? = null,
    val scheme: String? = null,
    val image1: NotiImageAttribute? = null,
    val image2: NotiImageAttribute? = null,
)
