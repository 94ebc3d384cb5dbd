package app.common2

import android.view.View
import android.view.ViewTreeObserver

/**
 * One-shot pre-draw listener for [onNextPreDraw]: removes itself, then runs [action] and lets the
 * frame draw.
 */
class IncludedResultBinding(
    private val view: View,
    private val observer: ViewTreeObserver,
    private val action: () -> Unit
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // The observer captured at registration may have died since; the view's current one holds
        // the listener then.
        if (observer.isAlive) observer.removeOnPreDrawListener(this)
        else view.viewTreeObserver.removeOnPreDrawListener(this)
        action()
        return true
    }
}
