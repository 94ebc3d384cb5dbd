/*
 * Shows a frameless dialog, styled by LoginHelperDialogTheme, whose single action button closes
 * it. createBinding inflates the layout without attaching it, and onViewCreated wires the button
 * to dismiss.
 */
package show.grip.presentation.idpasswordlogin.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common2.setOnClick
import app.ui.binding.SingleButtonBinding
import co.dalleno.common.ui.fragment.NavDestDialogFragment
import show.grip.R

class LoginHelpDialogFragment : NavDestDialogFragment<SingleButtonBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it is called in onCreate;
        // STYLE_NO_FRAME drops the platform frame.
        setStyle(
            STYLE_NO_FRAME,
            R.style.LoginHelperDialogTheme
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().actionButton.setOnClick { dismiss() }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SingleButtonBinding = SingleButtonBinding.inflate(
        inflater,
        container,
        false
    ).apply {
        // Ties the layout's bindings to the view lifecycle, so observers stop when the view is
        // destroyed.
        lifecycleOwner = viewLifecycleOwner
    }
}
