/*
 * Lists the navigation targets the feed can request; only the cart target carries data, a
 * referrer.
 */
package app.feed.state

import show.grip.domain.model.Referrer

sealed class FeedNavigationEvent {
    data object NavigateToNotification : FeedNavigationEvent()
    data object NavigateToSearch : FeedNavigationEvent()
    data class NavigateToCart(val referrer: Referrer) : FeedNavigationEvent()
}
