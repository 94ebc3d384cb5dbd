/*
 * A single shared instance stands for a store entry of UNKNOWN kind and carries no data of its
 * own.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.EntryTopicsHolder

@Keep
object StoreEntryUnknownResponse : StoreEntryResponse(EntryTopicsHolder.UNKNOWN)
