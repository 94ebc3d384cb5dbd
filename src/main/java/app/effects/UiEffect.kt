/*
 * Lists one-off UI effects: navigate using an id, or show a toast message.
 */
package app.effects

sealed interface UiEffect {
    data class NavigateToCalvaRixView(val navId: Long) : UiEffect
    data class ShowToast(val message: String) : UiEffect
}
