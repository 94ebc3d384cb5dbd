/*
 * Wraps one content entry as a card whose view type is always CONTENT_GRID.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.ViewType

@Keep
data class CardEntryContentGridResponse(
    val content: ContentEntryResponse = ContentEntryResponse(),
) : CardEntryResponse(ViewType.CONTENT_GRID)
