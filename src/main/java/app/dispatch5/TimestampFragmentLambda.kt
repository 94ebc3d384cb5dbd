/*
 * Opens a confirm dialog on the parent fragment manager of the launcher's dialog fragment. The
 * dialog is set up by a kind 0 ConfirmDialogLambda that carries the stored timestamp and the
 * launcher.
 */
package app.dispatch5

import androidx.fragment.app.FragmentManager
import dialog.commonConfirmDialog

class TimestampFragmentLambda(
    val holder: BoosterRankingLauncher,
    val timestamp: Long,
) : () -> Unit {
    override fun invoke() {
        val outer: BoosterRankingLauncher = holder
        val manager: FragmentManager = outer.dialogFragment.parentFragmentManager
        val id: Long = timestamp
        commonConfirmDialog(manager, null, ConfirmDialogLambda(0, id, outer))
    }
}
