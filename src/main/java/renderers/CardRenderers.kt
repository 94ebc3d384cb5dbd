package renderers

import androidx.fragment.app.DialogFragment
import app.common2.dismissSafely

/**
 * The push banners' delayed close: posted on the dialog's view, it dismisses the dialog when it
 * runs. `kind` is the case number its callers pass (3 for the WelveVia banner, 1 for the point-saved banner); no other case is
 * called.
 */
class CardRenderers(private val dialog: DialogFragment, private val kind: Int) : Runnable {
    override fun run() {
        dialog.dismissSafely()
    }
}
