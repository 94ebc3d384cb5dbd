/*
 * This two-argument callback picks its behaviour by type. Type 0 reads the arguments as a product
 * id and a Long amount. It passes the amount to target as a Float, and only then passes the id to
 * source. Any other type opens the given user's home page through the card list view model. It
 * then records a "user" screen event with the user and story ids, using the view id of the
 * following-story card.
 */
package app.jaltetix.view

import analytics.AnalyticsEvent
import app.model7.CardEntryFollowingStory
import colorspace.Format2
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.main.cards.CardListViewModel

class CardActionHandler(
    val type: Int,
    val target: Any,
    val source: Any,
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (type) {
            0 -> {
                val productId = first as String
                val amount = (second as Long).toFloat()
                (target as (Float) -> Unit).invoke(amount)
                (source as (String) -> Unit).invoke(productId)
            }

            else -> {
                val userId = first as String
                val storyId = second as String
                val binding = target as CardListViewModel
                binding.navigator.openUserPage(userId, UserPageTabType.HOME)
                val viewId = (source as CardEntryFollowingStory).viewId
                binding.trackEvent(
                    viewId = Format2.format(viewId, "viewId", "viewId.", viewId),
                    currentScreen = "user",
                    extra = AnalyticsEvent(
                        userId = userId,
                        storyId = storyId,
                    ),
                )
            }
        }
    }
}
