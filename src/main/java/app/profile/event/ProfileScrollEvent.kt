package app.profile.event

/** Scroll requests for the profile list, sent through ProfileSharedViewModel.scrollToTop. */
sealed interface ProfileScrollEvent {
    /** Back to the first item, e.g. when the my-page tab is selected again. */
    data object ScrollToTop : ProfileScrollEvent

    /** Back to the first item after the list was reset. */
    data object ScrollReset : ProfileScrollEvent

    /** Down to the tabs, past the profile header. */
    data object ScrollDown : ProfileScrollEvent
}
