/*
 * Defines the sealed UI state. Loaded is the only case reporting isLoaded as true. Content carries
 * optional native args and a navigate-up flag.
 */
package app.ui.state3

import live.viewmodel.ViewModelMarker

sealed class ContentState : ViewModelMarker {

    open val isLoaded: Boolean = false

    object Loaded : ContentState() {

        override val isLoaded: Boolean = true
    }

    data class Content(
        var _nativeArgs: String? = null,
        val isNavigateUp: Boolean = false,
    ) : ContentState()
}
