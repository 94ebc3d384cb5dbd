/*
 * Maps each booster dialog state onto the send dialog's views. The send button is disabled while
 * loading and enabled again once loading finishes or the product rows arrive. The agreement image
 * follows the agreed flag, and a dismiss state closes the dialog even after its state has been
 * saved.
 */
package renderer

import androidx.fragment.app.DialogFragment
import app.booster.BoosterDialogState
import app.booster.BoosterProductListItem
import app.booster.ui2.BoosterAdapter
import databinding.DialogSendBoosterBinding

/** Shows the booster send dialog's state: the send button waits while loading, the product rows, the agreement. */
class SendBoosterViewRenderer(
    private val bindingProvider: () -> DialogSendBoosterBinding,
    private val fragment: DialogFragment,
) {
    fun observeViewState(state: BoosterDialogState) {
        val binding = bindingProvider()
        when (state) {
            BoosterDialogState.Loading -> binding.sendBoosterButton.isEnabled = false
            BoosterDialogState.LoadingFinish -> binding.sendBoosterButton.isEnabled = true
            BoosterDialogState.DismissDialog -> fragment.dismissAllowingStateLoss()
            is BoosterDialogState.CheckVelroTo -> binding.velroToImage.isSelected = state.isAgreed
            is BoosterDialogState.BoosterItems -> {
                binding.sendBoosterButton.isEnabled = true
                // The list's adapter must be a BoosterAdapter and the items its rows; any other
                // adapter throws ClassCastException here.
                @Suppress("UNCHECKED_CAST")
                (binding.boosterProductList.adapter as BoosterAdapter).submitList(state.boosterItems as List<BoosterProductListItem>)
            }
        }
    }
}
