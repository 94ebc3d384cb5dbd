/*
 * Follows a user from the recommend feed and, only on success, records the follow locally and
 * shows a confirmation toast.
 */
package feed.recommend.continuations

import androidx.lifecycle.viewModelScope
import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import app.navigation2.NavigationIntent
import show.grip.domain.model.Referrer
import app.usecase.FollowUseCase3

fun FeedRecommendListViewModel.follow(
    userId: String,
    nickname: String,
) {
    viewModelScope.launch {
        try {
            followUseCase.execute(FollowUseCase3.FollowParam(userId, Referrer.FeedRecommend.value)).await()
        } catch (e: Exception) {
            // Any exception from the follow call ends the coroutine here, so neither the following
            // store nor the toast is touched.
            return@launch
        }
        followingStore.add(userId)
        // The toast text is the string resource formatted with the followed user's nickname.
        val message = context.getString(2132017912, nickname)
        navigationIntents.emit(NavigationIntent.ShowPositiveToast(message))
    }
}
