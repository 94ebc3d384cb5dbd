/*
 * Sealed navigation outcomes: nothing, an undefined one with its cause, or a URL for the main
 * browser.
 */
package app.navigation5

sealed class NavigationEvent {

    object Empty : NavigationEvent()

    data class Undefined(val cause: String) : NavigationEvent()

    data class NavigateMainBrowser(val url: String) : NavigationEvent()
}
