/*
 * A single shared instance stands for every entry of NotiType.UNKNOWN.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.NotiType

@Keep
object NotiEntryUnknownResponse : NotiEntryResponse(NotiType.UNKNOWN)
