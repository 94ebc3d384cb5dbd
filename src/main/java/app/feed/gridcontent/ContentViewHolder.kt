/*
 * Fills the product-full layout for one grid content entry of the feed: profile header, view
 * counter, video player and cover, label, product footer, seller badge, event icon and live-only
 * views. Most views are set on every bind, often to a fallback, so a reused holder shows the new
 * item's values. Three click handlers are attached: the header calls onProfileClicked, the footer
 * gets an ActionClickListener, and the content area gets a ContentClickListener. Each of them
 * reaches the same viewEventReceiver.
 */
package app.feed.gridcontent

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding8.ProductFullBinding
import app.common2.setOnClick
import app.domain.entry.ContentEntryDomain
import app.domain.entry.FeedEntryDomain
import listener.FeedListListener
import app.factory.BindingViewHolder
import app.feed.contentholder.ActionClickListener
import analytics.AnalyticsEvent
import app.math.LogAccumulators.LogTarget
import co.dalleno.common.ui.model.ImageType
import co.dalleno.feed.R
import com.bumptech.glide.Glide
import show.grip.domain.model.EventType

class ContentViewHolder(
    val binding: ProductFullBinding,
    val viewEventReceiver: FeedListListener
) : BindingViewHolder<FeedEntryDomain.FeedGridContentEntryDomain>(binding.root) {

    override fun onBind(item: FeedEntryDomain.FeedGridContentEntryDomain) {
        with(binding) {
            // Inside this block unqualified names such as user, label, product and contentType
            // resolve to item.feed, and this means item.feed, which is what the listeners below
            // receive as their item or content.
            with(item.feed) {
                // Passes item.viewId, a String, as the position; the adapter index is not used
                // here.
                headerLayout.setOnClick { onProfileClicked(
                    feed = item.feed,
                    position = item.viewId
                ) }

                banner.loadImage(user.profileUrl)
                infoText.text = user.userName

                counter.setNumberText(viewCount.toString())
                videoPlayer.apply {
                    // The cover is loaded into coverImage by appending the F_W450_H675 postfix to
                    // coverUrl, so coverUrl must be a base URL that takes such a suffix.
                    Glide.with(context).load(coverUrl + ImageType.F_W450_H675.postfix).into(binding.coverImage)
                    autoPlayLogType = LogTarget.ContentTarget(contentId)
                    // Live content is marked not cacheable; every other content type may be cached
                    // by the player.
                    cacheable = !contentType.isLive()
                    videoUrls = listOf(videoUrl)
                }
                // With no label the container is hidden, but the image and text are still set with
                // null, which clears what a recycled holder showed before.
                infoLayout.isVisible = label != null
                image.loadImage(label?.labelImage)
                titleText.text = label?.labelText

                subtitleText.isVisible = item.isRecommend
                footerLayout.setOnClick(
                    ActionClickListener(
                        holder = this@ContentViewHolder,
                        item = this,
                        streamKey = item.feedId,
                        extra = item.viewId
                    )
                )

                thumbnail.loadImage(product?.imageUrl)
                // A null or empty product name falls back to the default title string. The size on
                // the next line depends on the price, not the name: 12 sp without a price, 11 sp
                // with one.
                footerText.text = product?.name.takeUnless { it.isNullOrEmpty() } ?: root.context.getString(R.string.product_default_title)
                footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (product?.price.isNullOrEmpty()) 12f else 11f)

                // A null or empty price shows the default price string at 11 sp; a real price
                // shows at 13 sp.
                bottomText.text = product?.price.takeUnless { it.isNullOrEmpty() } ?: root.context.getString(R.string.product_default_price)
                bottomText.textSize = if (product?.price.isNullOrEmpty()) 11f else 13f
                bottomText.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (product?.price.isNullOrEmpty()) 11f else 13f)

                ratingText.isVisible = contentType.isLive()
                badgeIcon.isVisible = user.isMonthlySeller
                // Recolors the gradient layer of the badge background
                badgeIcon.background = ContextCompat.getDrawable(root.context, R.drawable.shape_oval_monthly_seller)?.mutate()?.apply {
                    if (this is LayerDrawable) {
                        (findDrawableByLayerId(R.id.gradient) as? GradientDrawable)?.apply {
                            orientation = GradientDrawable.Orientation.LEFT_RIGHT
                            colors = intArrayOf(Color.parseColor("#b841f0"), Color.parseColor("#5b77ff"))
                        }
                    }
                }
                // The icon is shown for any event code other than INVALID's code.
                icon.isVisible = eventType != EventType.INVALID.code
                // Used as an expression, the when has to cover every value fromCode can return, so
                // a new EventType needs a branch here. INVALID maps to resource 0, which clears
                // the image.
                icon.setImageResource(when (EventType.fromCode(eventType)) {
                    EventType.INVALID -> 0
                    EventType.TIME_DEAL -> R.drawable.ico_ev_dimdelamatch
                    EventType.GROUP_PURCHASE -> R.drawable.ico_ev_gyunio
                    EventType.LIMITED_SALE -> R.drawable.ico_ev_limitjuno
                })
                animation.isVisible = contentType.isLive()

                // Passes the holder's own binding so the listener can read this item's videoPlayer
                // progress when tapped.
                contentLayout.setOnClick(
                    ContentClickListener(
                        holder = this@ContentViewHolder,
                        binding = this@ContentViewHolder.binding,
                        content = this,
                        entryId = item.feedId,
                        viewId = item.viewId
                    )
                )

                reviewText.text = title
                priceText.apply {
                    // The date string is shown only when it is non-empty; an empty one hides the
                    // view.
                    text = dateStr
                    isVisible = dateStr.isNotEmpty()
                }
            }
        }
    }

    /**
     * Sends the viewId as the position, the user's id and live state, and an AnalyticsEvent
     * carrying the same user id as itemUserId.
     */
    private fun ProductFullBinding.onProfileClicked(
        feed: ContentEntryDomain,
        position: String
    ) {
        viewEventReceiver.onProfileClicked(position, feed.user.userId, feed.user.isLive, AnalyticsEvent(itemUserId = feed.user.userId))
    }
}
