package app.ui.event

/** What a shorts list-play view model asks its screen to show once. */
sealed class UiEvent {
    /** Open the product dialog of [productId] on the shorts [shortsId]. */
    data class UiEventAction(val shortsId: String, val productId: String) : UiEvent()

    /** Show [message] as a toast; null when the error has no message. */
    data class UiEventMessage(val message: String?) : UiEvent()
}
