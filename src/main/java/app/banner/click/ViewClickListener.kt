/*
 * Routes a click to one of two handlers chosen by kind. For kind 0, view and data are a banner
 * view holder and its adapter. Any other kind hands data, cast to a String, to a chat screen view.
 */
package app.banner.click

import android.view.View

import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.presentation.BannerListAdapter

import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenView

class ViewClickListener(
    private val kind: Int,
    private val view: Any,
    private val data: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val holder: BannerListAdapter.BannerViewHolder = view as BannerListAdapter.BannerViewHolder
                val adapter: BannerListAdapter = data as BannerListAdapter
                // RecyclerView reports a negative position (NO_POSITION) when the holder is
                // detached or pending layout, so the tap is dropped before any cast or list
                // access.
                if (holder.adapterPosition < 0) return
                holder.a.root.isClickable = false
                // Positions wrap modulo the list size, so position 7 over three banners reads
                // index 1. The banner's root stays non-clickable until the delayed post below
                // restores it 500 ms later.
                val bannerItem: Any? = adapter.list[holder.adapterPosition % adapter.list.size]

                // A non-Banner item throws ClassCastException here, after the root was already
                // made non-clickable.
                val like: Banner = bannerItem as Banner
                val clickListener: BannerListAdapter.BannerClickListener? = adapter.b.get()
                if (clickListener != null) {
                    clickListener.onClick(like.campaignId, like.deeplink, like.destination)
                }
                val root: View = holder.a.root
                // Make the banner clickable again after a short delay.
                root.postDelayed(
                    { holder.a.root.isClickable = true },
                    500L
                )
            }
            else -> {
                ChatsScreenView.b(view as ChatsScreenView, data as String, v)
            }
        }
    }
}
