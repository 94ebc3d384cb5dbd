/*
 * Opens the booster ranking and send dialogs on the parent fragment manager of the held dialog
 * fragment, so each appears beside it rather than inside it. The receiver, shared view model,
 * report dialog builder and enabled flag are only stored here for callers.
 */
package app.dispatch5

import android.os.Bundle
import app.booster.ui2.SendBoosterArgs
import co.dalleno.booster.ui.send.view.SendBoosterDialogFragment
import androidx.fragment.app.DialogFragment
import app.raldanix.RaldaNixViewEventReceiver as ViewEventReceiver
import app.ranking.BoosterRankingDialogFragmentArgs as BoosterRankingArgs
import app.shopping.scroll.ContentReportDialogBuilder
import co.dalleno.booster.ui.history.viewmodel.RaldaNixSharedViewModel
import co.dalleno.booster.ui.ranking.view.BoosterRankingDialogFragment

class BoosterRankingLauncher(
    val dialogFragment: DialogFragment,
    viewEventReceiver: ViewEventReceiver,
    modifyPhoneNumberNavigable: RaldaNixSharedViewModel,
    val contentReportDialogShower: ContentReportDialogBuilder,
    val enabled: Boolean,
) {
    @JvmField val viewEventReceiver: ViewEventReceiver = viewEventReceiver
    /**
     * Exposed through the Refreshable type, so callers reach the shared view model only through
     * that interface.
     */
    val modifyPhoneNumberNavigable: Refreshable = modifyPhoneNumberNavigable

    fun showRankingDialog(args: BoosterRankingArgs) {
        val dialog = BoosterRankingDialogFragment()
        // Only the content id of the args is forwarded, under the key contentId.
        dialog.arguments = Bundle().apply { putString("contentId", args.contentId) }
        dialog.show(dialogFragment.parentFragmentManager, null)
    }

    /** Opens the booster send dialog beside the host, as the ranking dialog is. */
    fun showSendBoosterDialog(args: SendBoosterArgs) {
        SendBoosterDialogFragment.newInstance(args).show(dialogFragment.parentFragmentManager, null)
    }
}
