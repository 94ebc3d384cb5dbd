/*
 * One-off screen events: an error toast or a shorts product dialog.
 */
package ui.events

sealed interface UiEvent {
    data class ShowErrorToast(val message: String) : UiEvent

    data class ShowProductDialog(val shortsId: String, val productId: String) : UiEvent
}
