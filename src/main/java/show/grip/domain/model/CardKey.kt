/*
 * Pairs a card id with its view type; equality compares both fields.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class CardKey(
	val cardId: String,
	val viewType: ViewType,
)
