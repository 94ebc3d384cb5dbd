package feed.shorts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding8.VideoBinding
import app.click2.FeedShortsListViewHolder
import co.dalleno.feed.ui.shortslist.fragment.ProductCardClickAction
import co.dalleno.feed.ui.shortslist.fragment.ShortsCardClickAction
import recycler.ItemListAdapter
import show.grip.R

class ShortsListAdapter(
    private val onClickShorts: ShortsCardClickAction,
    private val onClickShortsProduct: ProductCardClickAction,
) : ItemListAdapter<Feed, RecyclerView.ViewHolder>() {

    init {
        // Must be set before an observer is registered, so it is done in init.
        setHasStableIds(true)
    }

    /**
     * Ids come from hashCode, so two items with equal-hash ids get the same stable id and
     * RecyclerView may confuse them.
     */
    override fun getItemId(position: Int): Long = items[position].id.hashCode().toLong()

    /**
     * The cast holds because onCreateViewHolder only ever returns FeedShortsListViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FeedShortsListViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false; RecyclerView attaches the view itself.
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image_with_video, parent, false)

        val binding = VideoBinding.bind(rootView)

        return FeedShortsListViewHolder(binding, onClickShorts, onClickShortsProduct)
    }
}
