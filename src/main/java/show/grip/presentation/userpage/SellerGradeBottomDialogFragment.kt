/*
 * Shows a bottom dialog that inflates SellerGradeBottomBinding inside a
 * CategorySelectionThemedDialog, and closes itself whenever the fragment pauses.
 */
package show.grip.presentation.userpage

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import co.dalleno.common.ui.fragment.NavDestDialogFragment
import app.common2.dismissSafely
import databinding.SellerGradeBottomBinding
import show.grip.touch.CategorySelectionThemedDialog
import androidx.viewbinding.ViewBinding

class SellerGradeBottomDialogFragment : NavDestDialogFragment<ViewBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because onCreateDialog runs later and reads it through
        // theme; a style set after the dialog exists would not reach it.
        setStyle(DialogFragment.STYLE_NO_FRAME, 2132082708)
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on every pause means the dialog is gone when the user returns rather than
        // being shown again.
        dismissSafely()
    }

    /**
     * theme is the resource given to setStyle in onCreate.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = CategorySelectionThemedDialog(requireContext(), theme)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return SellerGradeBottomBinding.inflate(inflater, container, false)
    }
}
