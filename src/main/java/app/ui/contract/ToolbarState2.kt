package app.ui.contract

import androidx.lifecycle.LiveData

/**
 * Toolbar title, subtitle, menu and icon for binding to the toolbar view; a Kotlin interface so
 * view models implement it with properties. The icon takes the index of the page shown.
 */
interface ToolbarState2 {
    val toolbarTitle: LiveData<*>
    val toolbarSubtitle: LiveData<*>
    val toolbarMenu: LiveData<*>
    val toolbarIcon: Any
}
