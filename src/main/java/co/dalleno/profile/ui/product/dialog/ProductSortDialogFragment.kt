/*
 * Shows the sort options in a frameless, themed dialog whose Compose content is driven by
 * ProductSortDialogViewModel and hands the chosen sort to a callback set by the caller. onCreate
 * picks the style, onCreateDialog builds the dialog window with it, and onCreateView hosts the
 * screen. Picking a sort calls the callback and then closes the dialog, and closing it does not
 * call the callback.
 */
package co.dalleno.profile.ui.product.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.dalleno.profile.ui.product.dialog.viewmodel.ProductSortDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme
import show.grip.touch.CategorySelectionThemedDialog as ThemedDialog
import app.domain.ProductSortDomain as ProductSortType
import app.common2.dismissSafely

@AndroidEntryPoint(DialogFragment::class)
class ProductSortDialogFragment : Hilt_ProductSortDialogFragment() {

    private val viewModel: ProductSortDialogViewModel by viewModels()

    /**
     * This is a plain field, so a fragment that the system re-creates starts with it null, and a
     * selection then only dismisses the dialog.
     */
    var onSortSelected: ((sort: ProductSortType) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before onCreateDialog runs, because the `theme` passed to the
        // dialog there is the one chosen here.
        setStyle(DialogFragment.STYLE_NO_FRAME, 2132082707)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the fragment's view lifecycle, not when the view is
        // detached, so it follows the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme(null, null, null) {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                ProductSortDialogScreen(
                    uiState = uiState,
                    selectedSortType = viewModel.selectedSortType,
                    onSelect = { sort ->
                        onSortSelected?.invoke(sort)
                        dismissAllowingStateLoss()
                    },
                    onClose = { dismissAllowingStateLoss() }
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        dismissSafely()
    }

    /**
     * Because onCreate ran first, `theme` here is the style given to setStyle.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ThemedDialog(requireContext(), theme)
}
