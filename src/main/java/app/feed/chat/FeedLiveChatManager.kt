/*
 * Holds the chat list for one feed entry at a fixed position and turns messages into ChatItems
 * through the injected callbacks. refreshMessages loads the default messages, converts each one
 * with chatItemCreator, stores the result and publishes it on messagesFlow.
 * collectMetadataMessages parses ID3 text frames from media metadata into new ChatItems, checking
 * them against the stored list. Until refreshMessages has run, that list is empty, so no parsed
 * message counts as already listed.
 */
package app.feed.chat

import androidx.lifecycle.Lifecycle
import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import co.dalleno.chat.ui.adapter.ChatAdapter.ChatItem
import app.domain.entry.FeedEntryDomain
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.model7.ChatMessage
import timber.log.Timber

class FeedLiveChatManager(
    private val feed: FeedEntryDomain.FeedContentEntryDomain,
    private val position: Int,
    private val getDefaultMessages: suspend () -> List<ChatMessage>,
    private val parseMessage: suspend (String) -> ChatMessage,
    private val chatItemCreator: suspend (feedEntryDomain: FeedEntryDomain.FeedContentEntryDomain, position: Int, chatMessage: ChatMessage) -> ChatItem
) {
    var lifecycleObserver: Lifecycle? = null
    var scope: CoroutineScope? = null
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Timber.tag("FeedLiveChatManager").e(exception)
    }

    /**
     * The last list built by refreshMessages; collectMetadataMessages compares parsed message
     * hashes against these item ids.
     */
    private var messages: List<ChatItem> = emptyList()
    private val _messages = MutableStateFlow(messages)
    val messagesFlow: StateFlow<List<ChatItem>> = _messages.asStateFlow()

    /**
     * With replay 1 and DROP_OLDEST, a new subscriber gets the latest item, and an emit never
     * suspends because it discards the older buffered item instead.
     */
    private val _messageDispatcher = MutableSharedFlow<ChatItem>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val messageDispatcher: SharedFlow<ChatItem>
        get() = _messageDispatcher

    /**
     * Replaces the whole list rather than merging, keeping the order getDefaultMessages returns.
     */
    private suspend fun refreshMessages() {
        val chatMessages = getDefaultMessages()
        messages = chatMessages.map { chatMessage ->
            chatItemCreator(feed, position, chatMessage)
        }
        // StateFlow skips an update equal to its current value, so an unchanged list does not
        // notify collectors again.
        _messages.emit(messages)
    }

    // Reads chat frames until the first non-chat frame or a message that is already listed.
    private suspend fun collectMetadataMessages(metadata: Metadata): List<ChatItem> {
        // Shadows the field, which is reached through this.messages below.
        val messages = mutableListOf<ChatItem>()
        for (i in 0 until metadata.length()) {
            // Any entry that is not a TextInformationFrame ends the loop like a non-chat frame.
            val entry = metadata[i] as? TextInformationFrame ?: break
            if (entry.description != "m") {
                break
            }

            val chatMessage = parseMessage(entry.value)
            // Example: frames A, B, C where B's hash equals a stored id returns only A, and C is
            // never read.
            if (this.messages.any { it.id == chatMessage.hash }) {
                break
            }
            // System and EMPTY messages are dropped without ending the loop.
            if (chatMessage.isSystem.not() && chatMessage != ChatMessage.EMPTY) {
                messages.add(
                    chatItemCreator(feed, position, chatMessage)
                )
            }
        }
        // Returned in frame order; not stored in the field or emitted here.
        return messages
    }

    companion object {
        private val ONE_SECOND = 1.seconds
    }
}
