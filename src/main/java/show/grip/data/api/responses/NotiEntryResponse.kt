/*
 * Sealed base for notification entries: each subclass fixes the type, while sequence, read flag
 * and time default to zero or false.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.NotiType

@Keep
sealed class NotiEntryResponse constructor(
    val type: NotiType,
    val notiSeq: Long = 0L,
    val read: Boolean = false,
    val createdAt: Long = 0L) {
}
