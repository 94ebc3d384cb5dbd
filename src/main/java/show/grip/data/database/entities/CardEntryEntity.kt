package show.grip.data.database.entities

import androidx.annotation.Keep
import show.grip.domain.model.ViewType

/**
 * Kept; every text field may be null, while viewId, viewType and more must be present.
 */
@Keep
data class CardEntryEntity(
    val entryId: Long,
    val viewId: String,
    val viewType: ViewType,
    val text: String?,
    val scheme: String?,
    val subtitle: String?,
    val backgroundImageUrl: String?,
    val more: Boolean
)
