/*
 * A paging adapter for a list of timeline items, each row showing an image loaded with Glide and a
 * time formatted as minutes and zero-padded seconds. Tapping a row calls the constructor's
 * callback with the item's time and product id. Rows are matched across updates by product id and
 * time together.
 */
package co.dalleno.timeline.ui.timelinelist.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.dalleno.media.ui.jaltetix.model.TimelineListItem
import com.bumptech.glide.Glide
import show.grip.R

/**
 * The timeline sheet's rows: each product's image and its spot time (m:ss); a tap reports the spot time in seconds
 * and the product id.
 */
class TimelineListAdapter(
    private val onItemClick: (id: Long, address: String) -> Unit,
) : PagingDataAdapter<TimelineListItem, TimelineListAdapter.ViewHolder>(Diff) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.timeline_item_image)
        val time: TextView = view.findViewById(R.id.timeline_item_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_timeline_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder row, and then nothing is bound.
        val item = getItem(position) ?: return
        Glide.with(holder.image).load(item.imageUrl).into(holder.image)
        // 125 seconds gives 125 / 60 = 2 and 125 % 60 = 5, shown as "2:05".
        holder.time.text = "%d:%02d".format(item.timeSeconds / 60, item.timeSeconds % 60)
        holder.itemView.setOnClickListener { onItemClick(item.timeSeconds, item.productId) }
    }

    private object Diff : DiffUtil.ItemCallback<TimelineListItem>() {
        /**
         * The same product at two different times counts as two separate rows.
         */
        override fun areItemsTheSame(oldItem: TimelineListItem, newItem: TimelineListItem) =
            oldItem.productId == newItem.productId && oldItem.timeSeconds == newItem.timeSeconds
        override fun areContentsTheSame(oldItem: TimelineListItem, newItem: TimelineListItem) = oldItem == newItem
    }
}
