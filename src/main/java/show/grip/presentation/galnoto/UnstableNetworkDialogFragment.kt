/*
 * Shows a full-screen, frameless panel warning of an unstable network. The theme set in onCreate
 * is passed to a CategorySelectionThemedDialog in place of the default dialog. Once the view
 * exists, the fragment logs one tracking event through its fragment-scoped view model and makes
 * the action button dismiss the panel. The binding comes from createBinding and is read back
 * through the binding property.
 */
package show.grip.presentation.galnoto

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.ui.binding.ItemPanelBinding
import show.grip.touch.CategorySelectionThemedDialog
import show.grip.R

class UnstableNetworkDialogFragment : Hilt_UnstableNetworkDialogFragment<ItemPanelBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ThemeOverlay_Grip_DialogStyle_Full)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs each time the view is created, so a recreated dialog logs the event again.
        val trackable = UnstableNetworkDialogViewModel.createLogEvent()
        viewModel.tracker.track(trackable)

        binding.actionButton.setOnClickListener(::onMessageButtonClick)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    private fun onMessageButtonClick(view: View) {
        dismiss()
    }

    private val viewModel: UnstableNetworkDialogViewModel by viewModels()

    private val binding get() = requireBinding()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemPanelBinding {
        return ItemPanelBinding.inflate(inflater, container, false)
    }
}
