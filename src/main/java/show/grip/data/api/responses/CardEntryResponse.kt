/*
 * Sealed base for card entries; the subclasses pass only viewType, so viewId keeps its empty
 * default.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.ViewType

@Keep
sealed class CardEntryResponse(
    val viewType: ViewType,
    val viewId: String = "",
)
