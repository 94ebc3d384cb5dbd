package show.grip.data.database.entities

import androidx.annotation.Keep
import show.grip.domain.model.ViewType

/**
 * Kept; every text field may be null and defaults to null, and more defaults to false, while
 * viewId and viewType must be present.
 */
@Keep
data class CardEntryEntity(
    val entryId: Long,
    val viewId: String,
    val viewType: ViewType,
    val text: String? = null,
    val scheme: String? = null,
    val subtitle: String? = null,
    val backgroundImageUrl: String? = null,
    val more: Boolean = false
)
