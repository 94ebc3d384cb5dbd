/*
 * Adapts two different receivers to one suspending (value, continuation) collector, and kind picks
 * which one applies. Kind 0 renders each StoryState on a StateRenderer. Any other kind copies
 * reservation fields into a SylaLinViewModel's UI state. The continuation is never used and every
 * branch returns Unit.
 */
package app.factory2

import app.story.feed.StoryFeedAdapter
import app.story.render.StateRenderer
import app.story.state.StoryState
import co.dalleno.shorts.ui.edit.viewmodel.SylaLinViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.flow.update
import live.reservation.ConnectLiveReservation

/**
 * The receiver kept by the function reference must match kind, either a StateRenderer or a
 * SylaLinViewModel, or the cast fails.
 */
class StateCollector3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Continuation<Unit>, Any?> {
    override fun invoke(arg: Any?, continuation: Continuation<Unit>): Any? = when (kind) {
        0 -> {
            val state = arg as StoryState
            val renderer = receiver as StateRenderer
            when (state) {
                // The loading and refreshing states are matched by equality as single objects,
                // while content and error are matched by type. The loading state changes only the
                // loading indicator.
                StoryState.LoadingState -> renderer.setLoading(state.isLoading)
                StoryState.RefreshingState -> {
                    val isRefreshing = state.isRefreshing
                    renderer.bindingProvider().refreshLayout.isRefreshing = isRefreshing
                }
                is StoryState.ContentState -> {
                    // Content clears both indicators. The stories reach the list only if the
                    // recycler's adapter is a StoryFeedAdapter; with any other adapter they are
                    // silently not shown.
                    renderer.setLoading(false)
                    renderer.bindingProvider().refreshLayout.isRefreshing = false
                    (renderer.bindingProvider().recyclerView.adapter as? StoryFeedAdapter)?.submitList(state.stories)
                }
                is StoryState.ErrorState -> {
                    // The error message is passed on before loading is cleared; the refresh
                    // indicator is cleared as well.
                    renderer.callbackSink.setLabel(state.message)
                    renderer.setLoading(false)
                    renderer.bindingProvider().refreshLayout.isRefreshing = false
                }
            }
            Unit
        }
        else -> {
            val reservation = arg as ConnectLiveReservation
            val model = receiver as SylaLinViewModel
            // update runs the copy again if the state changed in between, so only the two
            // reservation fields change and all other fields keep their latest values.
            model.uiState.update {
                it.copy(
                    reservationId = reservation.reservationId,
                    reservationStartTimeMillis = reservation.reservationStartTimeMillis
                )
            }
            Unit
        }
    }
}
