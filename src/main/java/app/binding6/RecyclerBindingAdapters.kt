/*
 * Sets or clears the recycler's animation listener. Null clears it, and any forwarder installs a
 * fresh NoOpRecyclerAnimationListener, so the forwarder only decides whether a listener is set.
 */
package app.binding6

import app.listeners.NoOpForwarder
import show.grip.presentation.shared.widget.recyclerview.AnimationRecyclerView

object RecyclerBindingAdapters {

    @JvmStatic
    fun bindAnimationListener(recyclerView: AnimationRecyclerView, onAnimationFinishedListener: NoOpForwarder?) {
        when (onAnimationFinishedListener) {
            null -> recyclerView.setAnimationListener(null)
            else -> recyclerView.setAnimationListener(NoOpRecyclerAnimationListener())
        }
    }
}
