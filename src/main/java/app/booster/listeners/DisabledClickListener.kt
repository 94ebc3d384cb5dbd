package app.booster.listeners

import android.view.View

/**
 * Placeholder for a secret reward that can't be claimed: it replaces an earlier enabled listener
 * on a reused view, and a tap does nothing.
 */
internal class DisabledClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
