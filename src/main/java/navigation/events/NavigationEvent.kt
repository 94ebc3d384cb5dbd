package navigation.events

/**
 * One-off events of the cover template screen, handled by its fragment's router.
 */
sealed interface NavigationEvent {
    /** A message to show as a toast; null when the error has no text to show. */
    data class ShowToast(val message: String?) : NavigationEvent

    /** The picked template is now the profile's cover. */
    data object CoverUpdated : NavigationEvent

    /** The title row's back icon was tapped. */
    data object NavigateUp : NavigationEvent
}
