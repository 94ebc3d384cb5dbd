/*
 * Holds one full-screen media item in a recycler list and hands binding and recycling to its root
 * view. The adapter creates it through newInstance with a click callback, then calls bind with the
 * message id, the media, whether this item is the active one and the volume state, passing that
 * callback along. onRecycled resets the root view before the holder is reused.
 */
package io.channel.plugin.android.presentation.common.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.databinding.ChHolderFullScreenMediaBinding
import com.dordavel.channel.plugin.android.model.entity.Previewable
import io.channel.plugin.android.base.view.BaseViewHolder

class FullScreenMediaViewHolder(
    itemView: ChHolderFullScreenMediaBinding,
    private val listener: () -> Unit
): BaseViewHolder<ChHolderFullScreenMediaBinding>(itemView) {

    fun bind(messageId: String?, previewableMedia: Previewable, activate: Boolean, volumeOn: Boolean) {
        binding.root.bind(messageId, previewableMedia, activate, volumeOn, listener)
    }

    override fun onRecycled() {
        binding.root.reset()
    }

    companion object {
        fun newInstance(parent: ViewGroup, clickListener: () -> Unit): FullScreenMediaViewHolder {
            // Passing false leaves attaching the item view to RecyclerView, which adds holder
            // views itself.
            val binding = ChHolderFullScreenMediaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FullScreenMediaViewHolder(binding, clickListener)
        }
    }
}
