/*
 * Base dialog fragment that listens to a control view model supplied by the subclass. Once its
 * view exists, a show event calls onBindDialog and a dismiss event calls dismiss. Because both
 * observers are tied to viewLifecycleOwner, they stop when the view is destroyed.
 */
package show.grip.presentation.shared

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import co.dalleno.common.ui.fragment.NavDestDialogFragment
import show.grip.R

abstract class NavOwnDialogFragment<T : androidx.viewbinding.ViewBinding> : NavDestDialogFragment<T>() {
    /**
     * navGraphViewModels already returns a Lazy, so reading this value gives a delegate, not the
     * view model. That delegate's instance is shared by every destination of the
     * admin_app_settings_nav_own graph.
     */
    private val ownerLazy = lazy {
        navGraphViewModels<NavOwnDialogControlViewModel>(navGraphId = R.id.admin_app_settings_nav_own)
    }

    private val controlLazy = lazy {
        // Unlike the graph-scoped delegate above, this instance belongs to this fragment alone.
        viewModels<NavOwnDialogControlViewModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event payload is ignored; only its arrival matters.
        getControlViewModel().showDialogEvent.observe(viewLifecycleOwner) {
            onBindDialog()
        }

        getControlViewModel().dismissDialogEvent.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    abstract fun getControlViewModel(): NavOwnDialogControlViewModel

    abstract fun onBindDialog()
}
