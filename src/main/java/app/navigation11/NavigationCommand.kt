package app.navigation11

import live.viewmodel.ViewModelMarker

/**
 * Represent navigation command from ViewModel.
 */
sealed class NavigationCommand : ViewModelMarker {

    object Empty : NavigationCommand()
    object Available : NavigationCommand() {
        override val enabled: Boolean = true
    }

    /**
     * Navigation content.
     *
     * @param _nativeArgs arguments string literal
     * @param _nativeEvent command event.
     * @param _navigateUp whether to navigate up.
     */
    data class Content(
        var _nativeArgs: String? = null,
        var _nativeEvent: String? = null,
        var _navigateUp: Boolean = false
    ) : NavigationCommand()

    open val enabled: Boolean get() = false
}
