/*
 * Shows feed shorts in a RecyclerView. Each row inflates a video item binding and hands it, with
 * both click callbacks, to a FeedShortsListViewHolder that binds one FeedShortsListItem.
 */
package feed.shorts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding5.VideoItemBinding
import app.click2.FeedShortsListViewHolder
import feed.shorts.model.FeedShortsListItem
import recycler.ItemListAdapter

class ShortsListAdapter(
    private val onClickShorts: (Int, String, String?, String, String, Int) -> Unit,
    private val onClickShortsProduct: (Int, String, String?, String, String, Int) -> Unit,
) : ItemListAdapter<FeedShortsListItem, RecyclerView.ViewHolder>() {

    init {
        // Stable ids let RecyclerView match rows across data changes by the id from getItemId.
        setHasStableIds(true)
    }

    /**
     * The id comes from shortsId's hashCode, so items with equal shortsId get equal ids.
     */
    override fun getItemId(position: Int): Long = items[position].shortsId.hashCode().toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FeedShortsListViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VideoItemBinding.inflate(LayoutInflater.from(parent.context), parent)

        return FeedShortsListViewHolder(binding, onClickShorts, onClickShortsProduct)
    }
}
