/*
 * Runnable that hides the given container, removing it from layout, when run.
 */
package app.widget.popup

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class HidePopupRunnable(val container: ConstraintLayout) : Runnable {
    override fun run() {
        container.visibility = View.GONE
    }

}
