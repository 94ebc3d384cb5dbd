/*
 * Appends the chat items extracted from one Metadata to the manager's state and leaves the state
 * untouched when none are found.
 */
package discover.corecontent.chat

import androidx.media3.common.Metadata
import kotlinx.coroutines.flow.update

class PutMetadataJob(
    private val chatManager: CoreLiveChatManager,
    private val metadata: Metadata,
) {
    suspend operator fun invoke() {
        val items = chatManager.extractMessages(metadata)
        if (items.isEmpty())
            return
        chatManager.chatItemsState.update { it + items }
    }
}
