/*
 * Binds a list of InAppMessage items to image pages, leaving image loading to the onBind function
 * passed in. Each holder keeps the last bound item's campaignId, deepLink and destination, and
 * sends them to the weakly held click listener when its root view is tapped. Diffing treats items
 * with the same campaignId as the same item and compares their contents with equals.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstInAppMessageItemBinding
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import java.lang.ref.WeakReference

internal class InAppMessageListAdapter(
    private val onBind: (ImageView, String?) -> Unit,
) : ListAdapter<InAppMessage, InAppMessageListAdapter.InAppMessageViewHolder>(
    diffUtil
) {
    /**
     * The weak reference keeps the adapter from holding the listener alive; until
     * setInAppMessageClickListener is called, taps do nothing.
     */
    private var clickListener: WeakReference<InAppMessageClickListener?> =
        WeakReference<InAppMessageClickListener?>(null)

    override fun onBindViewHolder(holder: InAppMessageViewHolder, position: Int) {
        with(getItem(position)) {
            holder.bind(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InAppMessageViewHolder {
        return InAppMessageViewHolder(
            BstInAppMessageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun setInAppMessageClickListener(inAppMessageClickListener: InAppMessageClickListener) {
        clickListener = WeakReference(inAppMessageClickListener)
    }

    /**
     * Declared inner so taps read the adapter's current clickListener and bind can use onBind.
     */
    inner class InAppMessageViewHolder(val binding: BstInAppMessageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var campaignId: String? = null
        private var deepLink: String? = null
        private var destination: String? = null

        /**
         * The click handler is set once per holder and reads the fields at tap time, so a recycled
         * holder reports the item it was last bound to; null fields are sent as empty strings.
         */
        init {
            binding.root.setOnClickListener {
                clickListener.get()?.onClick(
                    campaignId.orEmpty(),
                    deepLink.orEmpty(),
                    destination.orEmpty()
                )
            }
        }

        fun bind(inAppMessage: InAppMessage) {
            this.campaignId = inAppMessage.campaignId
            this.deepLink = inAppMessage.deepLink
            this.destination = inAppMessage.destination
            // imageUrl may be null; it is passed unchanged and onBind decides what to show.
            onBind(binding.imageView, inAppMessage.imageUrl)
        }
    }

    companion object {
        /**
         * Two messages with the same campaignId count as the same item, so a change in their other
         * fields is handled as a content change rather than a new item.
         */
        val diffUtil = object : DiffUtil.ItemCallback<InAppMessage>() {
            override fun areItemsTheSame(oldItem: InAppMessage, newItem: InAppMessage): Boolean {
                return oldItem.campaignId == newItem.campaignId
            }

            override fun areContentsTheSame(oldItem: InAppMessage, newItem: InAppMessage): Boolean {
                return oldItem == newItem
            }
        }
    }
}
