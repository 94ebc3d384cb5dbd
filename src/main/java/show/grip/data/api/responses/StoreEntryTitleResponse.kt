package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.EntryTopicsHolder

/**
 * Store entry carrying one text string under the TITLE view type.
 */
@Keep
data class StoreEntryTitleResponse(
    val text: String = ""
) : StoreEntryResponse(EntryTopicsHolder.TITLE)
