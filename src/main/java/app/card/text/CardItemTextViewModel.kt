/*
 * Adapts a card's text into a list binding model keyed by the card's key.
 */
package app.card.text

import adapter.BindingModelListAdapter
import app.model4.TextHolder
import app.model7.CardEntryText
import show.grip.domain.model.CardKey

data class CardItemTextViewModel(
    val card: CardEntryText
) :BindingModelListAdapter.BindingModel<Any> {

    override val stableId: CardKey = card.cardKey

    val textModel: TextHolder = object : TextHolder {
        // Captured once when the model is built; getText returns this value.
        private val text: String = card.text

        override fun getText(): String = text
    }

    override fun getModel(): Any = textModel
}
