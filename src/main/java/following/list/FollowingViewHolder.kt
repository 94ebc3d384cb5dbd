/*
 * Holds a DualRecyclerBinding together with its adapter for followed users, an impression-tracking
 * listener and a callback that receives a saved layout state for an adapter position.
 */
package following.list

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.binding8.DualRecyclerBinding
import app.recycler.scroll.ImpressionTrackingListener
import app.list.click.ImageTouchListener

class FollowingViewHolder(
    val binding: DualRecyclerBinding,
    val followingUserAdapter: FollowingAdapter,
    val followingImpressionListener: ImpressionTrackingListener,
    val onSaveLayoutState: (Int, Parcelable?) -> Unit
) : RecyclerView.ViewHolder(binding.rootView) {
  val disallowParentSwipeOnItemTouchListener = ImageTouchListener()
  /**
   * Reports to onSaveLayoutState above whenever its list stops scrolling.
   */
  val onScrollStateListener = ScrollStateListener(this)
}
