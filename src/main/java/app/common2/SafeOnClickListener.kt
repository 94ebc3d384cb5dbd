/*
 * Click listener that skips clicks within 500 ms of the last handled one, and logs exceptions from
 * the listener instead of rethrowing them.
 */
package app.common2

import android.view.View
import timber.log.Timber

class SafeOnClickListener(
    val listener: (View) -> Unit
) : View.OnClickListener {
    var lastClickTime: Long = 0
    override fun onClick(
        v: View
    ) {
        // Clicks within 500 ms of the previous handled click are ignored
        if (System.currentTimeMillis() - lastClickTime > 500) {
            try {
                listener.invoke(v)
            } catch (t: Throwable) {
                val log = Timber.Forest
                log.tag("SafeOnClickListener")
                log.e(t)
            }
            // The time is stamped after the listener ends, so a slow handler pushes the 500 ms
            // window later.
            lastClickTime = System.currentTimeMillis()
        }
    }
}
