/*
 * Shows a ranked list in a RecyclerView with two kinds of row: a ranking row with thumbnail, rank
 * badge, name and comma-grouped score, and a simple row built from the empty-state layout. View
 * types are RankingItem.Type ordinals, and item IDs back stable IDs. Both kinds of row report
 * clicks through one optional listener, with the action strings "ranking" or "more". Each ranking
 * holder loads its thumbnail through its own Glide request manager.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.dalleno.common.ui.model.ImageType
import app.R
import recycler.ItemListAdapter
import app.binding9.EmptyStateBinding
import app.binding9.RankingItemBinding
import app.common2.setOnClick
import com.bumptech.glide.load.engine.DiskCacheStrategy as ImageCacheStrategy
import app.ranking.state.RankingItem
import com.bumptech.glide.Glide

class RankingAdapter : ItemListAdapter<RankingItem, RecyclerView.ViewHolder>() {

    /**
     * The listener is read when a click happens, so setting or replacing it takes effect without
     * rebinding. Clicks are ignored while it is null.
     */
    var listener: OnItemActionListener? = null

    init {
        // With stable IDs on, each item's id must be unique within the list for RecyclerView to
        // track rows correctly.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = items[position].id

    /**
     * The view type is the enum ordinal, so reordering the Type constants changes these numbers,
     * including the 1 that onBindViewHolder matches.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Only RANKING gets a RankingViewHolder; every other view type gets a
            // SimpleViewHolder.
            RankingItem.Type.RANKING.ordinal -> RankingViewHolder(RankingItemBinding.inflate(layoutInflater, parent, false))

            else -> SimpleViewHolder(EmptyStateBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (getItemViewType(position)) {
            RankingItem.Type.RANKING.ordinal -> {
                holder as RankingViewHolder
                val item = items[position]
                val binding = holder.binding
                // The thumbnail is cleared first, so a null or empty thumbnail URL leaves a
                // recycled row without an image.
                holder.requestManager.clear(binding.thumbnail)
                item.thumbnailUrl?.let {
                    if (it.isNotEmpty()) {
                        // The size postfix of F_W130_H130 is appended to the stored URL before
                        // loading.
                        val imageUrl = it + ImageType.F_W130_H130.postfix
                        holder.requestManager.load(imageUrl).diskCacheStrategy(ImageCacheStrategy.AUTOMATIC).into(binding.thumbnail)
                    }
                }
                // The badge depends on adapter position, not on any rank in the item. Rows at
                // position 3 and beyond still get the first icon set, but it stays hidden.
                binding.rankImage.isVisible = position < 3
                val rankingIconResId = when (position) {
                    0 -> R.drawable.common_icon_ranking_1_32
                    1 -> R.drawable.common_icon_ranking_2_32
                    2 -> R.drawable.common_icon_ranking_3_32
                    else -> R.drawable.common_icon_ranking_1_32
                }
                binding.rankImage.setImageResource(rankingIconResId)
                // The score text below is built by reversing, splitting into threes, joining and
                // reversing back. For example, 1234567 becomes "7654321", then "765,432,1", then
                // "1,234,567".
                binding.title.text = item.name
                // Groups the digits by thousands with commas
                binding.count.text =
                    item.score
                        .toString()
                        .reversed()
                        .chunked(3)
                        .joinToString(",")
                        .reversed()
                // A tap on a ranking row sends the clicked view with action "ranking".
                binding.root.setOnClick { listener?.onItemAction(it, "ranking") }
            }

            1 -> {
                holder as SimpleViewHolder
                val binding = holder.binding
                // A tap on a simple row sends action "more".
                binding.root.setOnClick { listener?.onItemAction(it, "more") }
            }
        }
    }

    inner class RankingViewHolder(
        val binding: RankingItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Glide.with on the holder's root view ties its requests to that view's lifecycle host.
         * The same manager clears and loads this holder's thumbnail.
         */
        val requestManager = Glide.with(binding.root)
    }

    inner class SimpleViewHolder(
        val binding: EmptyStateBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * Receives the clicked view and an action string, which is "ranking" or "more" from this
     * adapter.
     */
    interface OnItemActionListener {
        fun onItemAction(
            view: View,
            action: String,
        )
    }
}
