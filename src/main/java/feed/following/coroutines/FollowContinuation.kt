/*
 * Follows a user for a feed item, then marks it followed, emits an impression signal and shows a
 * success toast with the user's name. If the follow call fails, await throws and none of the later
 * steps run.
 */
package feed.following.coroutines

import app.navigation2.NavigationIntent
import app.usecase.FollowUser
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel
import kotlinx.coroutines.rx3.await
import show.grip.domain.model.Referrer

internal suspend fun RallaVexListViewModel.follow(contentId: String, followedName: String) {
    followUseCase.execute(FollowUser.FollowParam(contentId, Referrer.RallaVex)).await()
    feedActions.updateIsFollowed(contentId)
    impressionEvents.emit(Unit)
    val message = context.getString(2132017912, followedName)
    eventFlow.emit(NavigationIntent.ShowPositiveToast(message))
}
