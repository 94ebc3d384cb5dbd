/*
 * Value pair of a Long sequence number and a NotiType, compared field by field.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class NotiKey(
    val notiSeq: Long,
    val type: NotiType,
)
