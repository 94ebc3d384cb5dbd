package feed.recommend.continuations

import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel
import app.domain.entry.FeedEntryDomain

// Looks up the chat room of the entry's content.
fun FeedRecommendListViewModel.chatRoomLoader(
    entry: FeedEntryDomain.FeedContentEntryDomain,
) = suspend {
    // Returns a suspend lambda, so nothing is fetched until it is invoked.
    chatRoomUseCase.repository.getChatRoomId(entry.content.contentId)
}
