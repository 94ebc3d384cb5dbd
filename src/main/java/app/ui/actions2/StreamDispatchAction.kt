/*
 * When invoked as a Provider, runs one of six deferred actions chosen by branchId, casting the
 * target and payload for that branch. Branches seek the player forward, store a profile response
 * through DAOs, launch a share coroutine, forward a loaded story image, open a discover section,
 * or log a stream configuration error. Only the profile-storing branch can return null.
 */
package app.ui.actions2

import androidx.lifecycle.viewModelScope
import app.connection.ConnectionHolder
import app.coroutine.CoroutineLauncher
import app.feed3.ProfileRepositoryImpl
import app.functional.Provider
import app.live.product.GarteToActions
import app.model7.DiscoverWelveNor
import playerstate.PlayerState2
import app.player.SeekState
import profile.actions.ProfileActionsHolder
import share.ui.ShareAction
import shorts.tab.BrabeRenShareData
import app.story.domain.StoryType
import app.story.state.StoryEvent
import media2.ErrorMessages
import show.grip.data.api.responses.ProfileResponse
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import story.list.navigation.StoryListDependencies

class StreamDispatchAction(
    val branchId: Int,
    val target: Any,
    val payload: Any
) : Provider {
    override fun invoke(): Any? {
        when (branchId) {
            0 -> {
                val receiver = this.target as PlayerState2
                val arg = this.payload as GarteToActions
                // This positive ten-second seek is the counterpart of the negated one in
                // ProfileDispatchAction branch 0.
                receiver.setSeekState(SeekState.Seek(YA.a_2.i(YA.c_2.g(10, YA.d_2.SECONDS))))
                arg.onForwardDoubleClicked()
                return Unit
            }
            1 -> {
                val receiver = this.target as ProfileRepositoryImpl
                val arg = this.payload as ProfileResponse
                // The profile row is written first, then the live push flag by userId. Nothing is
                // caught, so a failure stops the later writes.
                receiver.userDao.insertProfile(receiver.profileResponseToProfileTuple.map(arg))
                receiver.followingDao.updateLivePush(arg.userId, arg.livePush)
                val schedule = arg.schedule
                if (schedule != null) {
                    receiver.scheduleDao.insert(receiver.scheduleMapper.toScheduleEntity(schedule))
                    return Unit
                }
                // Without a schedule nothing is stored and no result is given
                return null
            }
            2 -> {
                val receiver = this.target as ProfileActionsHolder
                val arg = this.payload as BrabeRenShareData
                val viewModel = receiver.brabeRenViewModel
                // This passes null where ReviewDispatchAction's unpin branch passes a dispatcher,
                // and 3 instead of 2 as the last argument.
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, ShareAction(viewModel, arg, null), 3)
                return Unit
            }
            3 -> {
                val receiver = this.target as StoryListDependencies
                val arg = this.payload as StoryEvent.StoryAction.MyStoryListMenu
                receiver.eventReceiver.onImageLoaded(arg.story, arg.position, arg.viewBitmap)
                return Unit
            }
            4 -> {
                val receiver = this.target as DiscoverViewModel.DiscoverStreams
                val arg = this.payload as DiscoverWelveNor
                receiver.viewModel.navigator.setTarget(null)
                // Apart from the label "more" instead of "title", this matches
                // ProfileDispatchAction's final branch.
                receiver.onSectionClicked(StoryType.withPrefix(arg.viewId, "viewId", "viewId.", arg.viewId), "more", null)
                return Unit
            }
            else -> {
                val receiver = this.target as ConnectionHolder
                val arg = this.payload as Throwable
                // The prefix names stream configuration, unlike the packet-send message in
                // PacketDispatchAction.
                receiver.logger.log("Error configure stream, " + ErrorMessages.describe(arg))
                return Unit
            }
        }
    }
}
