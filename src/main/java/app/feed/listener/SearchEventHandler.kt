/*
 * Routes values pushed from the feed into the navigator or brabeLia view models, chosen by kind.
 * Kind 0 turns each feed navigation event into an emission on one of the navigator's three event
 * streams. Kind 1 sets the label from the received string, and any other kind sets the message;
 * every path returns Unit.
 */
package app.feed.listener

import app.feed.state.FeedNavigationEvent
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import feed.tab.holder.NavigatorViewModelHolder
import kotlin.jvm.internal.AdaptedFunctionReference
import show.grip.domain.model.SearchType

class SearchEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        when(kind) {
            0 -> {
                val event = value as FeedNavigationEvent
                val holder = receiver as NavigatorViewModelHolder
                val navigatorViewModel = holder.navigatorViewModel
                // A cart event passes its referrer to firstEvents, notification sends Unit to
                // thirdEvents, and search sends SearchType.PRODUCT to secondEvents. Any other
                // event throws NoWhenBranchMatchedException.
                when(event) {
                    is FeedNavigationEvent.NavigateToCart -> navigatorViewModel.firstEvents.accept(event.referrer)
                    FeedNavigationEvent.NavigateToNotification -> navigatorViewModel.thirdEvents.accept(Unit)
                    FeedNavigationEvent.NavigateToSearch -> navigatorViewModel.secondEvents.accept(SearchType.PRODUCT)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            1 -> {
                (receiver as CommonBrabeLiaViewModel).setLabel(value as String)
            }

            else ->
                (receiver as CommonBrabeLiaViewModel).setMessage(value as String)
        }
        return Unit
    }
}
