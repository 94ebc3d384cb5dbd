/*
 * Effects for the UI to perform; the only one shows a toast message.
 */
package app.ui.effect2

sealed interface UiEffect {
    data class ShowToast(val message: String) : UiEffect
}
