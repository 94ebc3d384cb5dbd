/*
 * Shows the error reason screen as a Compose bottom sheet: onCreateView builds a ComposeView sized
 * by the dependencies' bottom sheet helper and renders MyContentsErrorReasonScreen with an actions
 * object whose close callback dismisses this sheet.
 */
package show.grip.presentation.contents.my.errorreason

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.common2.dismissAllowingStateLossSafely
import app.mycontents.error.MyContentsErrorReasonActions
import app.mycontents.error.MyContentsErrorReasonDependencies
import app.mycontents.error.MyContentsErrorReasonScreen
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MyContentsErrorReasonBottomSheetFragment : BottomSheetDialogFragment() {

    val navigator by lazy { MyContentsErrorReasonDependencies(this) }
    /**
     * The screen gets this fragment's dismissAllowingStateLossSafely as its close action.
     */
    val viewModel by lazy { MyContentsErrorReasonActions(::dismissAllowingStateLossSafely) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Caps the sheet at 0.7 of the available height.
        navigator.bottomSheetHelper.applyMaxSize(this, heightRatio = 0.7f)
        // Ties disposal of the composition to the fragment's view lifecycle rather than to window
        // detachment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            MyContentsErrorReasonScreen(viewModel)
        }
    }

    override fun getTheme(): Int = 2132083191

    /**
     * Uses the same style resource as getTheme, so the dialog matches the fragment's theme.
     */
    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog = BottomSheetDialog(requireContext(), 2132083191)
}
