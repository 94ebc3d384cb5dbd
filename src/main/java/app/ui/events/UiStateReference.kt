/*
 * Implements a bound two-argument reference whose invoke picks its branch from kind and casts
 * receiver and first argument to match, so a mismatched pairing fails with ClassCastException. The
 * second argument is never read, and every branch returns Unit.
 */
package app.ui.events

import app.navigation2.FeedListUiState
import app.profile.event.ProfileRefreshRequest
import app.profile.nav.ProfileDependencies
import kotlin.jvm.internal.AdaptedFunctionReference
import app.navigation5.NavigationEvent
import co.dalleno.feed.ui.recommend.fragment.RecommendListBindingHolder

/**
 * Bound function reference that either renders the recommend feed state (kind 0)
 * or handles a navigation event (any other kind) on its receiver.
 */
class UiStateReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val target = receiver
        when (kind) {
            0 -> {
                (target as RecommendListBindingHolder).onChanged(p1 as FeedListUiState)
                return Unit
            }
            else -> {
                val event = p1 as NavigationEvent
                val handler = target as ProfileDependencies
                val navController = handler.navController
                when (event) {
                    // Back makes the same controller call as BackWithRefresh, but without sending
                    // a refresh request.
                    NavigationEvent.Back -> navController().r()
                    is NavigationEvent.BackWithRefresh -> {
                        // The refresh request is sent through profileEvents before the controller
                        // call below.
                        handler.profileEvents.refreshRequests.send(ProfileRefreshRequest.Refresh)
                        navController().r()
                    }
                    is NavigationEvent.Route -> handler.router.navigate(event.route)
                }
                return Unit
            }
        }
    }
}
