/*
 * Turns a list of FeedListItem entries into two kinds of rows: shorts rows, bound through
 * ShortsViewHolder, and "more" rows, whose click reports the item's viewId to the listener.
 * getItemViewType maps Shorts to 0 and More to 1, and that number drives both onCreateViewHolder
 * and onBindViewHolder. Every holder gets the same viewEventReceiver.
 */
package app.feed.shorts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import recycler.ItemListAdapter
import app.binding8.PlaceholderBinding
import databinding.ShortsBinding
import app.common2.setOnClick
import app.feed.model.FeedListItem
import listener.FeedListListener

class RallaVexAdapter(
    val viewEventReceiver: FeedListListener,
) : ItemListAdapter<FeedListItem, RecyclerView.ViewHolder>() {

    init {
        // Stable ids let RecyclerView match holders to items across updates, so getItemId has to
        // give the same item the same id each time.
        setHasStableIds(true)
    }

    /**
     * The id is the hashCode of shortsId or viewId widened to Long, so it always stays within the
     * Int range.
     */
    override fun getItemId(position: Int): Long =
        when (val it = items[position]) {
            is FeedListItem.Shorts -> it.shorts.shortsId.hashCode()
            is FeedListItem.More -> it.viewId.hashCode()
        }.toLong()

    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is FeedListItem.Shorts -> 0
            is FeedListItem.More -> 1
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                // If the item at this position is not the expected subtype, the safe cast makes
                // binding return early and the holder keeps its old content.
                val shortsEntry = items[position] as? FeedListItem.Shorts ?: return
                (holder as? ShortsViewHolder)?.bind(shortsEntry)
            }
            1 -> {
                val coverEntry = items[position] as? FeedListItem.More ?: return
                (holder as? FollowingViewHolder)?.let { followingHolder ->
                    followingHolder.binding.root.setOnClick {
                        val r = followingHolder.eventReceiver
                        r.onShortsListMoreClicked(coverEntry.viewId)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewEventReceiver = viewEventReceiver
        return when (viewType) {
            0 -> ShortsBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                ShortsViewHolder(it, viewEventReceiver)
            }
            // The else branch below is reached only for view types other than the 0 and 1 that
            // getItemViewType returns.
            1 -> PlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                FollowingViewHolder(it, viewEventReceiver)
            }
            else -> throw IllegalArgumentException("invalid view type")
        }
    }
}
