package app.following.list

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.binding8.RecyclerHeaderBinding
import app.following.feed.UpdateScrollStateRef3
import app.list.click.ImageTouchListener
import app.ui.presenter.ContentPresenter

/**
 * Row holding a nested horizontal list, together with the listeners that list uses.
 */
internal class HorizontalListViewHolder : RecyclerView.ViewHolder {
    val binding: RecyclerHeaderBinding
    val listener: FollowingListAdapter?
    val viewEventReceiver: ContentPresenter
    /**
     * One touch listener per holder, created together with it.
     */
    val disallowParentSwipeOnItemTouchListener = ImageTouchListener()
    val scrollListener: PositionSavingScrollListener
    val onSaveLayoutState: (Int, Parcelable?) -> Unit

    /**
     * The scroll listener takes this holder, so every field it reads is assigned before it is
     * built.
     */
    constructor(binding: RecyclerHeaderBinding, listener: FollowingListAdapter?, viewEventReceiver: ContentPresenter, onSaveLayoutState: UpdateScrollStateRef3) : super(binding.rootLayout) {
        this.binding = binding
        this.listener = listener
        this.viewEventReceiver = viewEventReceiver
        this.onSaveLayoutState = onSaveLayoutState
        // Built last because PositionSavingScrollListener reads viewEventReceiver and
        // onSaveLayoutState from this holder.
        scrollListener = PositionSavingScrollListener(this)
    }
}
