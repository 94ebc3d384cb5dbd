package app.dortadex

import app.databinding.ShareStatistics
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Groups the binding getter, the dialog and the live and user ids.
 */
class DortaDexContext(
    val binding: () -> ShareStatistics,
    val dialog: DialogFragment,
    val liveId: String,
    val userId: String,
) {
    /** The close button ends the whole dialog. */
    fun close(button: View) = dialog.dismiss()

    /** The back button goes back one page; on the first page it ends the dialog. */
    fun back(button: View) {
        val pages = dialog.childFragmentManager
        if (pages.backStackEntryCount > 1) pages.popBackStack() else dialog.dismiss()
    }
}
