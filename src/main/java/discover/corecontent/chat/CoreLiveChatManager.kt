package discover.corecontent.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import app.model7.ChatMessage
import co.dalleno.chat.ui.adapter.ChatAdapter.ChatItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Responsible for chat functionality in core live.
 * It builds the chat items from the default messages once resumed and extracts new chat items from metadata.
 */
class CoreLiveChatManager(
    private val lifecycleHandle: LifecycleHandle,
    private val coroutineScope: CoroutineScope,
    private val getDefaultMessages: suspend () -> List<ChatMessage>,
    private val parseMessage: suspend (String) -> ChatMessage,
    private val chatItemCreator: suspend (ChatMessage) -> ChatItem,
) {

    companion object {
        private val DEBOUNCE_DURATION = 1.toDuration(DurationUnit.SECONDS)
    }

    /**
     * A single-thread view of the default dispatcher, so the lifecycle collector runs one rebuild
     * at a time and writes to chatItems never overlap.
     */
    private val buffer = Dispatchers.Default.limitedParallelism(1)
    private val flowControl = CoroutineExceptionHandler { _, thr ->
        thr.printStackTrace()
    }

    /**
     * Holds only the default messages from the last rebuild; items appended through chatItemsState
     * are not copied here, so duplicate checks see only the defaults.
     */
    private var chatItems: List<ChatItem> = emptyList()
    val chatItemsState: MutableStateFlow<List<ChatItem>> = MutableStateFlow(chatItems)
    val chatItemsFlow: StateFlow<List<ChatItem>> = chatItemsState.asStateFlow()


    init {
        coroutineScope.launch(buffer + flowControl) {
            // Only a switch into ON_RESUME triggers work; repeated resume events are collapsed,
            // and a burst within one second is debounced into a single rebuild.
            lifecycleHandle.events()
                .map { it == Lifecycle.Event.ON_RESUME }
                .distinctUntilChanged()
                .filter { it }
                .debounce(DEBOUNCE_DURATION.toLong(DurationUnit.SECONDS), TimeUnit.SECONDS)
                .asFlow().collect {
                    try {
                        buildChatItems()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }
    }

    /**
     * Reads frames in order and stops at the first frame whose description is not "m" or whose
     * message hash matches one already in chatItems; a frame that is not a TextInformationFrame
     * ends the reading the same way.
     */
    suspend fun extractMessages(meta: Metadata): MutableList<ChatItem> {
        return mutableListOf<ChatItem>().apply {
            for (i in 0 until meta.length()) {
                val frame = meta.get(i) as? TextInformationFrame ?: break
                if (frame.description != "m")
                    break
                val chatItem = parseMessage(frame.value)
                // stop at the first message that is already shown
                if (chatItems.any { it.id == chatItem.hash })
                    break
                // System messages and the EMPTY message are parsed and checked for duplicates but
                // never added.
                if (!chatItem.isSystem) {
                    if (chatItem != ChatMessage.EMPTY)
                        add(chatItemCreator(chatItem))
                }
            }
        }
    }

    private suspend fun buildChatItems() {
        // Replaces the whole list, dropping any items that metadata appended since the last
        // resume.
        chatItems = getDefaultMessages().map {
            chatItemCreator(it)
        }
        chatItemsState.value = chatItems
    }

}
