/*
 * Acts as a one-argument callback whose three captured fields mean different things in each
 * branch. In the cart branch they are the shopping view model, a view id string and a tab name. In
 * the item branch they are the feed entry, its story view holder and the story section. Each
 * branch casts its input, builds an analytics event from the clicked item, hands off to the view
 * model or the holder's listener, then returns Unit.
 */
package app.callback4

import android.view.View
import app.domain.entry.FeedEntryDomain
import app.domain.entry.FeedSection
import analytics.AnalyticsEvent
import app.list.click.StoryViewHolder
import navigation.ProductDetailEvent
import shopping.ShoppingProduct
import show.grip.domain.model.Referrer
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import text.Strings

/** Kind 0 handles a cart product click; any other kind handles a list item click. */
class CartAndItemClickAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val product = o as ShoppingProduct
                val viewId = second as String
                val page = Strings.checkedConcat(viewId, "viewId", "viewId.", viewId)
                val productId = product.id
                // Live status is read from product.isOnAir at click time, so the logged value
                // follows the product's state when it is clicked.
                val liveStatus = if (product.isOnAir) AnalyticsEvent.LiveStatus.ON_AIR else AnalyticsEvent.LiveStatus.OFF_AIR
                val event = AnalyticsEvent(null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, liveStatus, null, null, null, null, null, null,
                        null, null, null, productId, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, -268435457, 4194239)
                val viewModel = first as MyShoppingViewModel
                MyShoppingViewModel.logClick(viewModel, page, "cart", event)
                val tab = Referrer.MyTab(third as String)
                val detailEvent = ProductDetailEvent(product.id, tab)
                // LiveData.postValue delivers on the main thread, so this can run off it; if
                // several posts arrive before delivery, observers see only the last one.
                viewModel.openProductEvent.postValue(detailEvent)
                return Unit
            }
            else -> {
                o as View
                val entry = first as FeedEntryDomain
                val storyId = entry.story.id
                val holder = second as StoryViewHolder
                // If the holder is not bound when clicked, absoluteAdapterPosition is
                // RecyclerView.NO_POSITION (-1), and that value goes into the event unchanged.
                val position: Int = holder.absoluteAdapterPosition
                val entryId = entry.id
                val event = AnalyticsEvent(null, null, null, null, null, null, null, position, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, storyId, null,
                        null, null, null, null, null, null, null, null, null, null, entryId, null, null, null, null,
                        null, null, null, -1025, 4186110)
                // Third must be a FeedSection.Story, and any other section type fails this cast.
                val sectionId = (third as FeedSection.Story).id
                val story = entry.story
                val storyKey = story.id
                holder.listener.onStoryClick(sectionId, storyKey, story.payload, event)
                return Unit
            }
        }
    }
}
