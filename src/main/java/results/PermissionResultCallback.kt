package results

import show.grip.R
import show.grip.presentation.galnoto.GalnoToNavDestFragment

/** The media permissions were refused: the live cast screen says so. */
internal class PermissionResultCallback(val fragment: GalnoToNavDestFragment, val case: Int) : () -> Unit {
    override fun invoke() {
        fragment.galnoToViewModel.showResourceMessage(R.string.ch_permission_denied)
    }
}
