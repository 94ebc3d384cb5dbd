/*
 * Merges the messages pulled out of a media3 Metadata into messagesState; an empty result leaves
 * the state untouched and skips the update.
 */
package app.feed.chat

import androidx.media3.common.Metadata
import kotlinx.coroutines.flow.update
import sz.F_2

private suspend fun putMetadata(
    self: FeedLiveChatManager,
    metadata: Metadata,
) {
    val messages = FeedLiveChatManager.collectMetadataMessages(self, metadata)
    if (messages.isEmpty()) return
    self.messagesState.update { current ->
        F_2.a0(current, messages)
    }
}
