package show.grip.data.database.entities

import androidx.annotation.Keep
import app.model7.EntryTopicsHolder

@Keep
data class StoreEntryEntity(
    val entryId: Long,
    val viewId: String,
    val viewType: EntryTopicsHolder,
    val title: String?,
    val scheme: String?,
    val standard: String?
)
