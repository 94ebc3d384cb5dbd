/*
 * Card holding a single text string, tagged TEXT and empty by default.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.ViewType

@Keep
data class CardEntryTextResponse(
    val text: String = "",
) : CardEntryResponse(ViewType.TEXT)
