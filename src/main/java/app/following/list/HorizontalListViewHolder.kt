/*
 * Ties a nested horizontal list's header binding to the feed listener, a nullable
 * FollowingListAdapter and a layout-state callback; its scroll listener reports back through this
 * holder.
 */
package app.following.list

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.binding8.RecyclerHeaderBinding
import app.list.click.ImageTouchListener
import listener.FeedListListener

internal class HorizontalListViewHolder : RecyclerView.ViewHolder {
    val binding: RecyclerHeaderBinding
    val listener: FollowingListAdapter?
    val viewEventReceiver: FeedListListener
    val disallowParentSwipeOnItemTouchListener = ImageTouchListener()
    val scrollListener: PositionSavingScrollListener
    /**
     * Receives this row's adapter position and the layout manager's saved state each time
     * scrolling settles.
     */
    val onSaveLayoutState: (Int, Parcelable?) -> Unit

    constructor(binding: RecyclerHeaderBinding, listener: FollowingListAdapter?, viewEventReceiver: FeedListListener, onSaveLayoutState: (Int, Parcelable?) -> Unit) : super(binding.rootView) {
        this.binding = binding
        this.listener = listener
        this.viewEventReceiver = viewEventReceiver
        this.onSaveLayoutState = onSaveLayoutState
        // Passing this lets the scroll listener read the receiver and the callback when scroll
        // events arrive.
        scrollListener = PositionSavingScrollListener(this)
    }
}
