/*
 * Models URL-opening state as a closed set: Content holds mutable args, event and navigate-up
 * flag, and only Enabled is dismissible.
 */
package app.navstate

import live.viewmodel.ViewModelMarker

sealed class OpenUrlState : ViewModelMarker {
    open fun isDismissible(): Boolean = false

    data class Content(
        var _nativeArgs: String? = null,
        var _nativeEvent: String? = null,
        var _navigateUp: Boolean = false
    ) : OpenUrlState()

    object Empty : OpenUrlState()

    object Enabled : OpenUrlState() {
        override fun isDismissible(): Boolean =
                true
    }
}
