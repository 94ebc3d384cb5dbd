/*
 * Holds one ranking row's binding together with a Glide RequestManager tied to the row's root
 * view, which the adapter uses to load thumbnails.
 */
package app.ranking

import androidx.recyclerview.widget.RecyclerView
import app.binding9.RankingItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class RankingViewHolder(
    val viewBinding: RankingItemBinding
): RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * It is created once per holder, so every rebind of the row reuses the same manager.
     */
    val requestManager: RequestManager = Glide.with(viewBinding.root)
}
