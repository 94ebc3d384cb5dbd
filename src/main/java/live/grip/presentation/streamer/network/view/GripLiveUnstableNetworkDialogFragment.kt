/*
 * Shows a frameless dialog with the ItemPanelBinding layout inside a LiveDialog, and hands view
 * setup to an UnstableNetworkPresenter. The presenter is created lazily on the first initViews
 * call. It gets a reference to the binding property, dismissSafely as its close action and
 * setFragmentResult so it can post results back through the fragment manager. The dialog tag is a
 * fixed string.
 */
package live.grip.presentation.streamer.network.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import app.ui.binding.ItemPanelBinding
import show.grip.touch.CategorySelectionThemedDialog as LiveDialog
import app.common2.dismissSafely
import live.grip.presentation.R
import live.grip.presentation.base.view.GripLiveDialogFragment
import presenter.UnstableNetworkPresenter

class GripLiveUnstableNetworkDialogFragment : GripLiveDialogFragment<ItemPanelBinding>() {
    private val tag = "GripLiveUnstableNetworkDialogFragment"
    private val presenter: UnstableNetworkPresenter by lazy {
        UnstableNetworkPresenter(
            binding = ::binding,
            closeDialog = this::dismissSafely,
            setFragmentResult = this::setFragmentResult,
        )
    }

    override val dialogTag: String get() = tag

    /**
     * The dialog is built with the fragment's theme, which applyStyle sets through setStyle.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = LiveDialog(requireContext(), theme)

    override fun applyStyle() {
        setStyle(STYLE_NO_FRAME, R.style.Theme_Grip_Dialog_SoftInputScrollable)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ItemPanelBinding =
        ItemPanelBinding.inflate(inflater, container, false)

    override fun initViews() = presenter.initView()
}
