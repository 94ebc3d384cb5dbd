/*
 * Shows a message's previewable media as a full-screen list in which one position is active and
 * all items share one volume flag. setPreviewables or setWebPage loads the items and message id.
 * changePosition and changeVolume update this shared state and request rebinding, and
 * onBindViewHolder passes the state to each holder. clear resets the state and empties the list.
 */
package io.channel.plugin.android.presentation.common.message.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.WebPage
import io.channel.plugin.android.base.adapter.BaseListAdapter

class FullScreenPopupContentMediaListAdapter(
    private val clickListener: () -> Unit
): BaseListAdapter<Previewable, FullScreenMediaViewHolder>(FullScreenMediaDiffCallback()) {
    private var messageId: String? = null
    /**
     * Starts at the first item, and clear returns it there.
     */
    private var activatedPosition = 0
    private var volumeOn = false

    override fun onBindViewHolder(holder: FullScreenMediaViewHolder, position: Int) {
        holder.bind(messageId, getItem(position), activatedPosition == position, volumeOn)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FullScreenMediaViewHolder {
        return FullScreenMediaViewHolder.newInstance(parent, clickListener)
    }

    fun changePosition(position: Int) {
        // Rebinding both positions turns off the previous active item and turns on the new one;
        // equal positions just rebind one item twice.
        val oldPosition = activatedPosition
        activatedPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(activatedPosition)
    }

    fun changeVolume(volumeOn: Boolean) {
        this.volumeOn = volumeOn
        // Every item is rebound because the volume flag applies to all of them.
        notifyItemRangeChanged(0, itemCount)
    }

    fun clear() {
        messageId = null
        activatedPosition = 0
        volumeOn = false
        // Submitting null empties the list.
        submitList(null)
    }

    fun setPreviewables(messageId: String?, previewables: List<Previewable>) {
        this.messageId = messageId
        submitList(previewables)
    }

    fun setWebPage(messageId: String, webPage: WebPage) {
        // A web page is shown as a one-item list.
        this.setPreviewables(messageId, listOf(webPage))
    }

    class FullScreenMediaDiffCallback: DiffUtil.ItemCallback<Previewable>() {
        override fun areItemsTheSame(oldItem: Previewable, newItem: Previewable): Boolean {
            // Identity is the url alone, so entries sharing a url are treated as the same item.
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: Previewable, newItem: Previewable): Boolean {
            return oldItem.url == newItem.url
                    && oldItem.width == newItem.width
                    && oldItem.height == newItem.height
        }
    }
}
