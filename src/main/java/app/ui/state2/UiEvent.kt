/*
 * Sealed event set, so a when over UiEvent needs no else branch.
 */
package app.ui.state2

sealed interface UiEvent {
    data class ShowErrorToast(val message: String) : UiEvent
}
