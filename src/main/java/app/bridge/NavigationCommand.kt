/*
 * Models navigation commands as a sealed hierarchy, where only Shown overrides isVisible to return
 * true and Hidden and Content fall back to false.
 */
package app.bridge

import live.viewmodel.ViewModelMarker

sealed class NavigationCommand : ViewModelMarker {
    object Hidden : NavigationCommand()

    object Shown : NavigationCommand() {
        val _isVisible: Boolean = true

        override fun isVisible(): Boolean = _isVisible
    }

    data class Content(
        var _nativeArgs: String? = null,
        var _nativeEvent: String? = null,
        var _openUrl: String? = null,
        var _navigateUp: Boolean = false
    ) : NavigationCommand()

    open fun isVisible(): Boolean = false
}
