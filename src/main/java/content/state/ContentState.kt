/*
 * Models screen states as a sealed hierarchy. Content carries navigation and visibility data.
 * ServiceEnabled and PermissionGranted are singletons, and each switches on one of two flag
 * methods that default to false.
 */
package content.state

import live.viewmodel.ViewModelMarker

sealed class ContentState : ViewModelMarker {

    /**
     * As a data class, its equality and copy cover these constructor properties, which are private
     * and so not readable from outside.
     */
    data class Content(
        private var _nativeArgs: String? = null,
        private var _nativeEvent: String? = null,
        private var _isStreamPermissionFragmentVisible: Boolean = false,
        private var _isSignInDialogVisible: Boolean = false,
        private var _shouldChangeService: Boolean = false,
        private var _shouldShowNotificationSetting: Boolean = false,
        private var _shouldWebViewReload: Boolean = false,
        private var _openUrl: String? = null,
        private var _openExternalUrl: String? = null
    ) : ContentState()

    /**
     * Content keeps both defaults, so it reports false for each flag.
     */
    open fun isServiceEnabled(): Boolean = false
    open fun isPermissionGranted(): Boolean = false

    object ServiceEnabled : ContentState() {

        override fun isServiceEnabled(): Boolean = true
    }

    object PermissionGranted : ContentState() {

        override fun isPermissionGranted(): Boolean = true
    }
}
