package show.grip.presentation.emailauth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import co.dalleno.common.ui.fragment.NavDestFragment
import app.ui.binding.FormBinding4
import app.common2.addSystemUiFlags
abstract class EmailAuthFragment : NavDestFragment() {

    /**
     * Final so subclasses can't swap the layout; they only choose the view model.
     */
    final override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FormBinding4.inflate(inflater, parent, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = getEmailAuthViewModel()
        }
    }

    abstract fun getEmailAuthViewModel(): EmailAuthViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flags are added one after another onto the same view.
        addSystemUiFlags(8192, view)
        addSystemUiFlags(16, view)
        // Each event is bound to the view lifecycle, so observers from a destroyed view can't fire
        // again.
        with(getEmailAuthViewModel()) {
            dismissEvent.observe(viewLifecycleOwner) { dismiss() }
            errorEvent.observe(viewLifecycleOwner, ::handleError)
            loadingEvent.observe(viewLifecycleOwner, ::handleLoading)
            toastEvent.observe(viewLifecycleOwner, ::handleToast)
        }
    }
}
