package show.grip.data.database.entities

import androidx.annotation.Keep
import app.model7.EntryTopicsHolder

/**
 * The text fields are optional and default to null, as most store entry kinds carry none of them.
 */
@Keep
data class StoreEntryEntity(
    val entryId: Long,
    val viewId: String,
    val viewType: EntryTopicsHolder,
    val title: String? = null,
    val scheme: String? = null,
    val standard: String? = null
)
