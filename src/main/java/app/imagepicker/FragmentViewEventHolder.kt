package app.imagepicker

import androidx.fragment.app.FragmentManager
import app.ui.actions3.NavigationActions

class FragmentViewEventHolder(
    val fragmentManager: FragmentManager,
    viewEventReceiver: NavigationActions
) {
    /**
     * Stored with the NavigationActions type, so holders expose only that view.
     */
    val viewEventReceiver: NavigationActions = viewEventReceiver
}
