package info

import androidx.navigation.fragment.findNavController
import dialog.commonConfirmDialog
import show.grip.R
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import util.hostFragmentManager

/**
 * A back press on the live cast screen: while the live is on air (its ingest address is loaded and published to), it
 * asks whether to end the live, and ending it ends the live on the server and leaves the screen; before that, it
 * leaves the screen at once.
 */
internal class SetCastInfo(val fragment: GalnoToNavDestFragment, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = fragment.galnoToViewModel
        if (viewModel.streamInfo.value == null) {
            fragment.findNavController().popBackStack()
            return
        }
        commonConfirmDialog(fragment.hostFragmentManager(), null) {
            it.message { R.string.live_cast_end_confirm }
            it.negativeButton({ R.string.cancel }, false)
            it.positiveButton({ R.string.live_cast_end })
            it.onConfirm { viewModel.endLive { if (fragment.view != null) fragment.findNavController().popBackStack() } }
        }
    }
}
