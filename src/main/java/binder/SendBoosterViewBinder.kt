package binder

import androidx.fragment.app.DialogFragment
import app.booster2.SendBoosterViewModel
import co.dalleno.booster.ui.guide.BoosterGuideDialogFragment
import databinding.DialogSendBoosterBinding
import ui.widget.KeyboardDetector

/**
 * The booster send dialog's controls: the guide, close, agreement and send buttons and the terms link. The binding is
 * read through [bindingProvider] at each use.
 */
class SendBoosterViewBinder(
    val bindingProvider: () -> DialogSendBoosterBinding,
    private val fragment: DialogFragment,
    val viewModel: SendBoosterViewModel,
) {
    /** Follows the soft keyboard over the dialog's view. */
    val keyboardObserver by lazy { KeyboardDetector(fragment.requireView()) }

    fun onGuideClick() {
        viewModel.logShootEvent()
        BoosterGuideDialogFragment().show(fragment.childFragmentManager, null)
    }

    fun onCloseClick() = fragment.dismiss()

    /** The agreement image toggles the viewer's consent to the paid service policy, which a send needs. */
    fun onVelroToClick() {
        viewModel.initialized = !viewModel.initialized
        bindingProvider().velroToImage.isSelected = viewModel.initialized
    }

    /** Sends the selected booster with the typed message once the paid service policy is agreed. */
    fun onSendClick(binding: DialogSendBoosterBinding) {
        if (!viewModel.initialized) return
        viewModel.startBoosterShoot(binding.boosterMessageInput.text.toString())
    }

    /** The terms link also agrees to the paid service policy (a guess: no file names the terms page). */
    fun onTermsLinkClick() {
        if (!viewModel.initialized) onVelroToClick()
    }
}
