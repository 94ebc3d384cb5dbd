/*
 * Shows ImageBanner items in a RecyclerView and opens a destination when a banner is tapped. With
 * two or more banners the adapter reports a huge count and maps each position back into the list
 * by modulo, so scrolling appears to loop.
 */
package com.zenvitec.booster.internal.feature.component

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstImageBannerItemBinding
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

internal class ImageBannerAdapter(private val imageLoader: ImageLoader, private val activityNavigator: ActivityNavigator) :
    RecyclerView.Adapter<ImageBannerAdapter.ImageBannerViewHolder>() {

    /**
     * Adapter positions map to list indices by position % size. For example, position 7 with 3
     * banners shows index 1.
     */
    var list: List<ImageBannerComponent.ImageBanner> = emptyList()

    inner class ImageBannerViewHolder(private val binding: BstImageBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // Clicks during a layout change report NO_POSITION. The empty check also avoids a
                // modulo by zero in the next line.
                if (position == RecyclerView.NO_POSITION || list.isEmpty()) {
                    return@setOnClickListener
                }
                val item = list[position % list.size]
                // The navigator receives a lookup on the banner's destinationMap rather than the
                // map itself. A missing key yields null.
                activityNavigator.navigate(binding.root.context, { key: String ->
                    item.destinationMap[key]
                })
            }
        }

        fun bind(item: ImageBannerComponent.ImageBanner) {
            imageLoader.loadImageIntoAmbiguousSizeImage(binding.root, item.imageUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageBannerViewHolder {
        val binding =
            BstImageBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageBannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageBannerViewHolder, position: Int) {
        // This guard keeps an empty list from causing an ArithmeticException in the modulo.
        if (list.isNotEmpty()) {
            holder.bind(list[position % list.size])
        }
    }

    // More than one banner reports an effectively endless count so the banners loop.
    override fun getItemCount(): Int {
        // A single banner reports 1 and an empty list reports 0, so neither loops.
        return if (list.size > 1) {
            Integer.MAX_VALUE
        } else {
            list.size
        }
    }
}
