/*
 * Calls refreshMessages for each emission of the flow derived from sharedEvents and ONE_SECOND.
 */
package app.feed.chat

import fB.i_2

/**
 * sharedEvents 이벤트마다 메시지 갱신 (initLiveChatManger)
 */
private suspend fun initLiveChatManger(self: FeedLiveChatManager) {
    i_2.j(self.sharedEvents, FeedLiveChatManager.ONE_SECOND).collect {
        FeedLiveChatManager.refreshMessages(self)
    }
}
