package app.dortadex

import app.databinding.ShareStatistics
import androidx.fragment.app.DialogFragment

/**
 * Groups the binding getter, the dialog and the live and user ids.
 */
class DortaDexContext(
    val getBinding: () -> ShareStatistics,
    val dialog: DialogFragment,
    val liveId: String,
    val userId: String,
)
