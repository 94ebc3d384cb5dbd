/*
 * Exposes createChatItemViewModel as a suspend function value bound to this view model, for
 * callers that take a row builder.
 */
package feed.recommend.continuations

import app.model7.ChatMessage
import chatitem.ChatItemModel
import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel
import app.domain.entry.FeedEntryDomain

fun FeedRecommendListViewModel.chatItemFactory(): suspend (FeedEntryDomain.FeedContentEntryDomain, Int, ChatMessage) -> ChatItemModel =
    this::createChatItemViewModel
