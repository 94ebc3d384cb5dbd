/*
 * Turns feed navigation events into emissions on the navigator view model's three streams.
 */
package feed.tab.holder

import app.feed.state.FeedNavigationEvent
import co.dalleno.feed.ui.tab.viewmodel.FeedTabNavigatorViewModel
import show.grip.domain.model.SearchType

class NavigatorViewModelHolder(
    val navigatorViewModel: FeedTabNavigatorViewModel
) {

    /** Hands each feed navigation request to the navigator's matching stream; search asks for products. */
    fun onReceived(event: FeedNavigationEvent) {
        when (event) {
            is FeedNavigationEvent.NavigateToCart -> navigatorViewModel.firstEvents.tryEmit(event.referrer)
            FeedNavigationEvent.NavigateToSearch -> navigatorViewModel.secondEvents.tryEmit(SearchType.PRODUCT)
            FeedNavigationEvent.NavigateToNotification -> navigatorViewModel.thirdEvents.tryEmit(Unit)
        }
    }
}
