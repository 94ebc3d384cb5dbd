/*
 * Holds one discover entry as an immutable record: entryId, viewId and viewType are required, and
 * every other field is nullable.
 */
package show.grip.data.database.entities

import app.model7.DiscoverEntryType
import androidx.annotation.Keep

@Keep
data class DiscoverEntryEntity(
    val entryId: Long,
    val viewId: String,
    val viewType: DiscoverEntryType,
    val text: String?,
    val overlayUrl: String?,
    val scheme: String?,
    val toolTipTitle: String?,
    val tooltipDesc: String?,
    val live: Boolean?,
    val mapImageUrl: String?,
    val more: Boolean?,
    val currentEventMessage: String?,
    val tagSeq: Int?,
    val viewTitle: String?,
    val mediaComponentSeq: Long?,
    val storyComponentSeq: Long?,
)
