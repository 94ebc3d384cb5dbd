package presenter

import android.os.Bundle
import app.ui.binding.ItemPanelBinding

/**
 * Unstable-network dialog body: the retry button hands the streaming screen the
 * "UNSTABLE_NETWORK_DIALOG_RESULT" result it listens for, then closes the dialog.
 */
class UnstableNetworkPresenter(
    private val binding: () -> ItemPanelBinding?,
    private val closeDialog: () -> Unit,
    private val setFragmentResult: (String, Bundle) -> Unit,
) {
    fun initView() {
        binding()!!.actionButton.setOnClickListener {
            setFragmentResult("UNSTABLE_NETWORK_DIALOG_RESULT", Bundle())
            closeDialog()
        }
    }
}
