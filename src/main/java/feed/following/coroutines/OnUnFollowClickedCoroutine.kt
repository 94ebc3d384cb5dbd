/*
 * Handles an unfollow tap. A signed-out user gets only the sign-in dialog. For a signed-in user,
 * the follow use case runs for the item, and then an "unfollow" click log carrying the item's
 * position is sent.
 */
package feed.following.coroutines

import analytics.AnalyticsEvent
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel
import app.navigation2.NavigationIntent
import app.usecase.FollowUseCase

internal suspend fun OnUnFollowClickedCoroutine(viewModel: RallaVexListViewModel, itemId: String, followTarget: String, position: Int) {

    val user = fB.i_2.o(viewModel.myUser.get());

    if (!user.user.isLoggedIn()) {
        viewModel.navigation.emit(NavigationIntent.ShowSignInDialog)
        return
    }

    kB.f_2.a(viewModel.followUseCase.execute(FollowUseCase.FollowParam(itemId)));

    val logData = AnalyticsEvent(position = position, section = "following", itemId = itemId);
    viewModel.sendItemClickLog(followTarget, "unfollow", logData)
}
