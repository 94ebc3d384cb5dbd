/*
 * Returns a suspend loader that awaits the repository's latest chat message for a given room id.
 */
package feed.recommend.continuations

import app.model7.ChatMessage
import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel
import kotlinx.coroutines.rx3.await

fun FeedRecommendListViewModel.chatMessageLoader(): suspend (String) -> ChatMessage = { roomId ->
    chatRepository.getLatestMessage(roomId).await()
}
