/*
 * Closed set of navigation and toast events, so a when over them needs no else branch.
 */
package app.reservation

sealed interface NavigationEvent {
    data class NavigateCreateReservation(val navId: Long) : NavigationEvent
    data object NavigationUp : NavigationEvent
    data class ShowToast(val message: String?) : NavigationEvent
}
