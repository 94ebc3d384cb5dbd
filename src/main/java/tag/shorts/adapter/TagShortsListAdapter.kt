/*
 * A paging list adapter for tagged shorts that compares items with
 * TagShortsListItem.ITEM_CALLBACK. Each holder is inflated from VideoItemBinding and given both
 * click callbacks, and viewType is ignored, so all rows use one layout.
 */
package tag.shorts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shorts.tag.TagShortsListItem
import app.ui.binding5.VideoItemBinding
import androidx.paging.PagingDataAdapter
import shorts.tag.viewholder.TagShortsListViewHolder

class TagShortsListAdapter(
    @JvmField val onClickShorts: (Int, String, String?, String) -> Unit,
    @JvmField val onClickShortsProduct: (Int, String, String?, String) -> Unit
) : PagingDataAdapter<TagShortsListItem, RecyclerView.ViewHolder>(
    TagShortsListItem.ITEM_CALLBACK
) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes onCreateViewHolder is the only source of holders, so every holder is a
        // TagShortsListViewHolder.
        val viewHolder = holder as TagShortsListViewHolder
        // getItem can return null for a placeholder position; bind is then skipped, and the holder
        // keeps what it showed before.
        getItem(position)?.let { item ->
            viewHolder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VideoItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return TagShortsListViewHolder(binding, onClickShorts, onClickShortsProduct)
    }
}
