/*
 * Runs one of six actions picked by kind, casting target and argument to the types that branch
 * expects, so a mismatched pair throws ClassCastException. Kind 3 yields a Boolean and every other
 * kind yields Unit; any kind outside 0 to 4 launches deletion of the story whose id is in
 * argument.
 */
package app.dispatch5

import androidx.lifecycle.viewModelScope
import booster.domain.RaldaNixDomain
import profile.live.LiveTabItem
import app.main.navigation.UserActionViewModel
import app.image.callbacks.ProfileDependencies
import app.profile.event.ProfileState
import ui.shorts.actions.ShortsNavigator
import kotlinx.coroutines.launch

class ActionRunner(val kind: Int, val target: Any?, val argument: Any?) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> { val streamer = target as RtmpStreamerV2; streamer.boosterListener.onRaldaNixClick(argument as RaldaNixDomain); Unit }
        1 -> { val listener = target as Function1<LiveTabItem.LiveTabContent, Any?>; listener.invoke(argument as LiveTabItem.LiveTabContent); Unit }
        2 -> { val navigator = target as ShortsNavigator; navigator.eventReceiver.send(argument as String); Unit }
        3 -> {
            val listState = target as a0.W_2
            var threshold = listState.i().g()
            // An empty visible list makes lastIndex 0, so the check then holds only when threshold
            // is at most 2.
            val lastVisible = listState.i().i().lastOrNull() as a0.q_2?
            val lastIndex = lastVisible?.index ?: 0
            // near the end: the last visible item is within two of the total
            threshold -= 2
            // E.g. a threshold of 20 becomes 18, so a last index of 18 or more returns true unless
            // argument reports isRefreshing.
            lastIndex >= threshold && !(argument as ProfileState.Done).isRefreshing
        }
        4 -> { val viewModel = target as UserActionViewModel; viewModel.messageEvent.postValue(argument as String); Unit }
        else -> { val dependencies = target as ProfileDependencies; val storyTabViewModel = dependencies.storyTabViewModel; val storyId = argument as String; storyTabViewModel.viewModelScope.launch(storyTabViewModel.exceptionHandler) { storyTabViewModel.deleteStory(storyId) }; Unit }
    }
}
