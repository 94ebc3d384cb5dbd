/*
 * Displays campaign entries in a RecyclerView. Each view holder remembers the campaignId, deeplink
 * and destination of the entry it last bound, and passes them to a click listener and a bind
 * listener. Both listeners are held only weakly. DiffUtil treats two entries as the same item only
 * when all three of those values match, and it compares their contents with equals.
 */
package com.zenvitec.booster.internal.feature.list.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstItemCampaignBinding
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import java.lang.ref.WeakReference

internal class ListEntryPointAdapter(
    val imageLoader: ImageLoader,
    onClickItem: OnClickItemListener,
    onBindItem: OnBindItemListener,
) : ListAdapter<ListEntryPoint, ListEntryPointAdapter.CampaignViewHolder>(DIFF_UTIL) {

    /**
     * The adapter does not keep the listeners alive. Once a listener is garbage collected, get()
     * returns null and clicks or binds are skipped without any error.
     */
    private val onClickItemRef = WeakReference(onClickItem)
    private val onBindItemRef = WeakReference(onBindItem)

    inner class CampaignViewHolder(val binding: BstItemCampaignBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // These fields are refreshed on every bind. That way the click listener, which is
        // installed only once, reports whichever entry this recycled holder is currently showing.
        private var campaignId: String? = null
        private var deeplink: String? = null
        private var destination: String? = null

        init {
            // The listener is set once per holder in init, not on each bind, so it must read the
            // mutable fields rather than capture an entry.
            binding.root.setOnClickListener {
                // Null values are turned into empty strings, so a listener always receives
                // non-null arguments.
                onClickItemRef.get()?.onClickItem(
                    campaignId = campaignId ?: "",
                    deeplink = deeplink ?: "",
                    destination = destination ?: "",
                )
            }
        }

        fun bind(listEntryPoint: ListEntryPoint) {
            campaignId = listEntryPoint.campaignId
            deeplink = listEntryPoint.deeplink
            destination = listEntryPoint.destination

            binding.campaignLabelTextView.text = listEntryPoint.label
            binding.campaignNameTextView.text = listEntryPoint.name
            imageLoader.loadImage(binding.iconImageView, listEntryPoint.iconUrl)

            // This runs on every bind, including rebinds after scrolling back or after a content
            // change. The bind listener can therefore see the same entry many times.
            onBindItemRef.get()?.onBindItem(
                campaignId = campaignId ?: "",
                deeplink = deeplink ?: "",
                destination = destination ?: "",
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val campaignBinding = BstItemCampaignBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CampaignViewHolder(campaignBinding)
    }

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    fun interface OnClickItemListener {
        fun onClickItem(campaignId: String, deeplink: String, destination: String)
    }

    fun interface OnBindItemListener {
        fun onBindItem(campaignId: String, deeplink: String, destination: String)
    }


    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<ListEntryPoint>() {
            override fun areItemsTheSame(
                oldItem: ListEntryPoint,
                newItem: ListEntryPoint,
            ): Boolean {
                // Identity needs all three values to match. For example, an entry whose deeplink
                // changes while its campaignId stays the same is treated as a removal plus an
                // insertion, not as an update.
                return oldItem.campaignId == newItem.campaignId
                        && oldItem.deeplink == newItem.deeplink
                        && oldItem.destination == newItem.destination
            }

            override fun areContentsTheSame(
                oldItem: ListEntryPoint,
                newItem: ListEntryPoint,
            ): Boolean {
                // This relies on ListEntryPoint's equals. A difference it ignores will not cause
                // the item to be rebound.
                return oldItem == newItem
            }
        }
    }
}
