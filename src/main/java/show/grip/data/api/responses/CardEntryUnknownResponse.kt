/*
 * One shared instance stands for any card of UNKNOWN kind and carries no data.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.ViewType

@Keep
object CardEntryUnknownResponse : CardEntryResponse(ViewType.UNKNOWN)
