/*
 * A two-argument function reference whose id picks the action. Id 0 renders a FeedUiState into the
 * adapter, progress bar and refresh layout held by a ShortsListAdapterHolder receiver, and any
 * other id passes a NavigationEvent to an AlmeLiaEventHandler receiver. The second argument is
 * cast to Continuation but never used, and both branches return Unit.
 */
package feed.ui

import feed.shorts.ShortsListAdapterHolder
import app.common2.setProgressVisible
import app.navigation9.NavigationEvent
import feedstate.FeedUiState
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference
import almelia.view.AlmeLiaEventHandler

class FeedBindingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which adapted function this reference invokes.
    val id: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(id) {
            0 -> {
                // Destructured by position into items, progress flag and refreshing flag, so the
                // component order in FeedUiState decides which value goes where.
                val (items, progress, refreshing) = p1 as FeedUiState
                p2 as Continuation<*>
                val (_, adapter, binding) = receiver as ShortsListAdapterHolder
                adapter.submitList(items)
                binding().contentLoadingProgressBar.setProgressVisible(progress)
                binding().refreshLayout.setRefreshing(refreshing)
                Unit
            }
            else -> {
                val event = p1 as NavigationEvent
                val continuation2 = p2 as Continuation<*>
                run { (receiver as AlmeLiaEventHandler).also { it.handleEvent(event) } }
                Unit
            }
        }
    }
}
