/*
 * Disables the receiver's actions whenever an item scroll is reported, whatever the position.
 */
package app.booster.history

import androidx.recyclerview.widget.RecyclerView
import recyclerbinding.ItemScrollCallback

class RecyclerScrollListener(val holder: RaldaNixParams) :
    ItemScrollCallback {
    override fun onItemScrolled(recyclerView: RecyclerView, position: Int) {
        holder.viewEventReceiver.disableActions()
    }
}
