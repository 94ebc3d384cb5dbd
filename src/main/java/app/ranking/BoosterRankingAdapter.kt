/*
 * Shows a ranked list of items in a RecyclerView. onCreateViewHolder inflates one row binding per
 * holder, and onBindViewHolder hands the item and its position to targetBind. targetBind picks the
 * rank display from the position alone, loads the thumbnail through the holder's Glide
 * RequestManager, and formats the view count. Rank therefore follows list order, so items must
 * already be sorted before they reach the adapter.
 */
package app.ranking

import recycler.ItemListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding9.RankingItemBinding
import co.dalleno.common.ui.model.ImageType
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import co.dalleno.booster.R
import ranking.state.RankingItem

class BoosterRankingAdapter: ItemListAdapter<RankingItem, RankingViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RankingViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = RankingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return RankingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        val item = items[position]
        targetBind(holder, position, item)
    }

    private fun targetBind(vh: RankingViewHolder, p: Int, item: RankingItem) {
        with(vh.viewBinding) {
            // The number is cleared first because a recycled holder still shows the previous row's
            // number, and only rows past the top three set it again.
            rankNumber.text = ""
            // Positions 0 to 2 show the images rank_1 to rank_3. Later positions hide the image
            // with INVISIBLE, which keeps its space so text stays aligned, and show the 1-based
            // rank, so position 3 shows "4".
            when (p) {
                0 -> {
                    rankImage.visibility = View.VISIBLE
                    rankImage.setImageResource(R.drawable.rank_1)
                }
                1 -> {
                    rankImage.visibility = View.VISIBLE
                    rankImage.setImageResource(R.drawable.rank_2)
                }
                2 -> {
                    rankImage.visibility = View.VISIBLE
                    rankImage.setImageResource(R.drawable.rank_3)
                }
                else -> {
                    rankImage.visibility = View.INVISIBLE
                    rankNumber.text = (p+1).toString()
                }
            }
            val url = item.thumbnailUrl
            // A null or empty URL shows the blank avatar. Otherwise Glide loads the URL with the
            // F_W130_H130 postfix appended and cross-fades it in.
            if (url.isNullOrEmpty()) {
                thumbnail.setImageResource(R.drawable.blank_avatar)
            } else {
                vh.requestManager.load(
                    url + ImageType.F_W130_H130.postfix
                ).transition(
                    DrawableTransitionOptions.withCrossFade()
                ).into(thumbnail)
            }

            title.text = item.title
            // Group digits in threes, counted from the right
            count.text = item.viewCount.toString().trim().reversed().chunked(3).joinToString(",").reversed().trim()
        }
    }
}
