/*
 * Shows a frameless bottom drawer dialog whose content a BottomDrawerViewBinder fills from a
 * GripShowDrawerDialogComponent. The caller must assign component before the view is created,
 * because onViewCreated hands it to the binder. The dialog dismisses itself whenever the fragment
 * pauses.
 */
package show.grip.presentation.shared.presentation.commondialog.bottom.view

import show.grip.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.SectionBinding
import app.common2.dismissSafely
import dagger.hilt.android.AndroidEntryPoint
import app.resource.GripShowDrawerDialogComponent
import app.ui.bottomdrawer.BottomDrawerViewBinder
import show.grip.presentation.shared.presentation.commondialog.bottom.view.Hilt_GripShowBottomDrawerDialogFragment as BottomRoundedDialogFragment
import show.grip.touch.CategorySelectionThemedDialog

@AndroidEntryPoint
class GripShowBottomDrawerDialogFragment : BottomRoundedDialogFragment<SectionBinding>() {

    /**
     * The binder is lazy, so it is built on first use in onViewCreated. It takes function
     * references to requireBinding and dismissSafely rather than a binding instance.
     */
    private val presenter by lazy { BottomDrawerViewBinder(::requireBinding, this::dismissSafely) }
    lateinit var component: GripShowDrawerDialogComponent

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog, which reads the theme set here.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Component_Grip_Generic_BottomDialog)
    }

    override fun onPause() {
        super.onPause()
        dismissSafely()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SectionBinding {
        return SectionBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        presenter.bindSection(component)
    }
}
