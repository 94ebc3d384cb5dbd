/*
 * Card row holder that carries what its scroll listener calls back into: onSaveLayoutState stores
 * layout state per position, and viewEventReceiver hears visibility changes.
 */
package app.feed.shorts

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.binding8.RecyclerCardBinding
import listener.FeedListListener
import app.list.click.ImageTouchListener

class LayoutStateViewHolder(
    val binding: RecyclerCardBinding,
    val scrollHelper: RallaVexAdapter?,
    val viewEventReceiver: FeedListListener,
    val onSaveLayoutState: (Int, Parcelable?) -> Unit,
    val disallowParentSwipeOnItemTouchListener: ImageTouchListener = ImageTouchListener(),
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each holder gets its own listener, bound to this instance.
     */
    val scrollListener = ScrollStateListener(this)
}
