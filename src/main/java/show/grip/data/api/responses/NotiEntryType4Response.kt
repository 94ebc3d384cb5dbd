/*
 * Describes a TYPE4 notification entry; the parent always receives NotiType.TYPE4, fixed by the
 * class rather than by any field value.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.NotiType

@Keep
data class NotiEntryType4Response(
    val text1: String = "",
    val text2: String? = null,
    val text3: String? = null,
    val scheme: String? = null,
    val image1: NotiImageResponse? = null
) : NotiEntryResponse(NotiType.TYPE4)
