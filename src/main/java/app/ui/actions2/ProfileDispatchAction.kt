/*
 * When invoked as a Provider, runs one of five deferred actions chosen by branchId, casting the
 * stored target and payload to the types each branch needs. Branches rewind the player, dispatch a
 * NavDestination.SylaLin event, open a story confirmation dialog, swap a profile view model's
 * state, or open a discover section.
 */
package app.ui.actions2

import app.functional.Provider
import dialog.commonConfirmDialog
import app.live.product.GarteToActions
import app.model7.DiscoverWelveNor
import playerstate.PlayerState2
import app.player.SeekState
import profile.actions.ProfileActionsHolder
import app.profile.actions.ProfileItem
import app.profile.event.NavDestination
import app.profile.event.ProfileState
import app.jaltetix.view.ActionDispatchLambda
import app.story.domain.StoryType
import app.story.state.StoryEvent
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import story.list.navigation.StoryListDependencies

class ProfileDispatchAction(
    val branchId: Int,
    val target: Any,
    val payload: Any
) : Provider {
    override fun invoke(): Any? {
        when (branchId) {
            0 -> {
                val receiver = this.target as PlayerState2
                val arg = this.payload as GarteToActions
                // This is a ten-second negated seek paired with the double-click callback, where
                // PacketDispatchAction uses five seconds.
                receiver.setSeekState(SeekState.Seek(-YA.a_2.i(YA.c_2.g(10, YA.d_2.SECONDS))))
                arg.onBackwardDoubleClicked()
                return Unit
            }
            1 -> {
                val receiver = this.target as ProfileActionsHolder
                val arg = this.payload as String
                receiver.navigatorViewModel.navigationEvents.dispatch(NavDestination.SylaLin(arg))
                return Unit
            }
            2 -> {
                val receiver = this.target as StoryListDependencies
                val arg = this.payload as StoryEvent.StoryAction.OtherStoryListMenu
                commonConfirmDialog(
                    receiver.fragmentManager,
                    null,
                    ActionDispatchLambda(4, receiver, arg.story)
                )
                return Unit
            }
            3 -> {
                val receiver = this.target as ProfileViewModel
                val arg = this.payload as ProfileState.Done
                // Retry until the state swap is not raced by another update
                do {
                    // currentValue serves only as the expected value. The stored state comes from
                    // the payload, with its profile passed through withFollowed and false,
                    // whatever the current state held.
                    val currentValue = receiver.uiState.value
                } while (!receiver.uiState.compareAndSet(currentValue, arg.copy(profile = ProfileItem.withFollowed(arg.profile, false))))
                return Unit
            }
            else -> {
                val receiver = this.target as DiscoverViewModel.DiscoverStreams
                val arg = this.payload as DiscoverWelveNor
                // The navigator target is cleared before the click. The view id is passed both to
                // withPrefix and as its last argument, with "title" as the label.
                receiver.viewModel.navigator.setTarget(null)
                receiver.onSectionClicked(StoryType.withPrefix(arg.viewId, "viewId", "viewId.", arg.viewId), "title", null)
                return Unit
            }
        }
    }
}
