package usermanagement

/** What the live user management dialog's header shows: nothing yet, or the title of the page it holds. */
sealed interface LiveUserManagementState {
    object Initial : LiveUserManagementState
    data class Title(val text: CharSequence) : LiveUserManagementState
}
