/*
 * Card of user entries tagged HORIZONTAL_SELLERS, with an optional scheme that stays null when
 * absent.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.ViewType

@Keep
data class CardEntryHorizontalSellersResponse(
    val scheme: String? = null,
    val list: List<UserEntryResponse> = emptyList(),
) : CardEntryResponse(ViewType.HORIZONTAL_SELLERS)
