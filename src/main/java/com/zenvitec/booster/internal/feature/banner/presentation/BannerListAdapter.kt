/*
 * Shows banners in a RecyclerView that wraps around: with two or more banners it reports a huge
 * item count and maps each position back into the list by modulo. Each holder sizes its card and
 * square image from the screen width minus margins, fills in texts and color, and loads the image
 * through ImageLoader. Clicks find their banner by the same modulo and go to a listener that is
 * held only weakly.
 */
package com.zenvitec.booster.internal.feature.banner.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstBannerItemBinding
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import java.lang.ref.WeakReference

internal class BannerListAdapter(
    private val imageLoader: ImageLoader
) : RecyclerView.Adapter<BannerListAdapter.BannerViewHolder>() {

    companion object

    /**
     * Held weakly, so the adapter does not keep the listener alive. Once the listener is
     * collected, clicks are quietly dropped.
     */
    private var clickListenerRef: WeakReference<BannerClickListener?> = WeakReference(null)

    /**
     * Assigning a new list makes no notify call here.
     */
    var list: List<Banner> = emptyList()
    private var rightMargin = 0

    // More than one banner scrolls endlessly.
    override fun getItemCount(): Int = if (list.size > 1) Int.MAX_VALUE else list.size

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        if (list.isEmpty()) return
        // Example: with 3 banners, position 7 binds list[1].
        holder.bind(list[position % list.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Keeps the parent's right margin so that bind can subtract it. Each newly created holder
        // overwrites the value.
        rightMargin = (parent.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        val binding = BstBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    internal inner class BannerViewHolder(val binding: BstBannerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // adapterPosition can be NO_POSITION while an update is pending, so this guard
                // keeps a negative index out of the modulo.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION || list.isEmpty()) return@setOnClickListener
                val item = list[position % list.size]
                clickListenerRef.get()?.onClick(item.campaignId, item.deeplink, item.destination)
            }
        }

        fun bind(item: Banner) {
            // Adds the parent's margin to the card's own right margin. totalWidth below takes this
            // sum off both sides of the screen.
            val itemMargin = rightMargin + ((binding.bannerCardView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)

            binding.bannerLabelText.text = item.subText
            binding.bannerTitleFirstText.text = item.titleFirstText
            binding.bannerTitleSecondText.text = item.titleSecondText
            // Color.parseColor throws on a malformed value such as an empty string, so such a
            // value falls back to a transparent background.
            binding.bannerCardView.setCardBackgroundColor(
                runCatching { Color.parseColor(item.backgroundColor) }.getOrDefault(Color.TRANSPARENT)
            )

            // Card height and square image size scale with the available width.
            val totalWidth = itemView.resources.displayMetrics.widthPixels - itemMargin * 2

            binding.bannerCardView.layoutParams = binding.bannerCardView.layoutParams.apply {
                // Example: a 1080-pixel screen with itemMargin 20 gives totalWidth 1040, a card
                // height of 496 and a square image of 397 pixels.
                height = (totalWidth.toFloat() * 0.47761193f).toInt()
            }
            binding.imageView.layoutParams = binding.imageView.layoutParams.apply {
                height = (totalWidth * 0.38208956f).toInt()
                width = height
            }
            imageLoader.loadImageToFit(binding.imageView, item.imageUrl)
        }
    }

    interface BannerClickListener {
        fun onClick(campaignId: String, deeplink: String, destination: String)
    }

    fun setBannerClickListener(bannerClickListener: BannerClickListener) {
        clickListenerRef = WeakReference(bannerClickListener)
    }

}
