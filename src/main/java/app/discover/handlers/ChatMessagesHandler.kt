/*
 * Single-argument callback with three bodies picked by kind. Kind 0 moves a chat message out of
 * the primary chat list, adds it to the secondary list and requests a scroll. Kind 1 emits one
 * lazy list item per entry of a ListState. Any other kind builds a filtered, mapped stream of
 * recent chat messages from a Firestore data source. Each body casts owner, secondary and extra to
 * the types its own branch needs.
 */
package app.discover.handlers

import app.adapters.SamFunctionAdapter
import app.ui.contract.ListState
import app.compose.ComposableSlot
import app.compose2.ItemKeyLookup
import app.compose2.ItemKeySelector
import app.compose2.ItemListRenderer
import app.compose2.ListOrChannelHandler
import app.feed3.AppSettings
import app.feed3.MessageFilterFunction
import live.viewmodel2.PredicateAdapter
import ui.rx.LiveFirestoreDataSource
import app.lazylist.LazyItemsScope
import app.model7.ChatMessage
import app.streams.FilteredObservable
import app.streams.MappedObservable

// [kind] selects which callback body runs.
class ChatMessagesHandler(
    val owner: Any?,
    val secondary: Any?,
    val extra: Any?,
    val kind: Int,
) : (Any?) -> Any {
    /**
     * The order is swapped: the first parameter becomes secondary, the first argument of
     * listenRecentChatMessages, and the second becomes owner, the user id. Kind is fixed at 2.
     */
    constructor(secondary: String, owner: String, extra: AppSettings) : this(owner, secondary, extra, 2)

    override fun invoke(p: Any?): Any = when (kind) {
        0 -> with(owner as LiveChatViewModel) {
            val (chatItem, userId) = p as Pair<ChatMessage, String?>
            // Drops every item whose messageId matches the incoming message before the new view
            // model is appended to chatItemsSecondary, so a message with id 7 ends up in the
            // secondary list and not the primary one.
            chatItems.onNext(chatItems.value!!.filter { it.messageId() != chatItem.messageId })
            chatItemsSecondary.onNext(
                chatItemsSecondary.value!!.plus(
                    chatItemViewModelCreator(
                        chatItem,
                        userId!!,
                        secondary as String,
                        extra as List<String>,
                        textSizeMode,
                        false
                    )
                )
            )
            scrollState.onNext(Unit)
        }
        1 -> {
            with(p as LazyItemsScope) {
                val keySelector = ItemKeySelector(0)
                val listState = owner as ListState
                val size = listState.size
                // The item count comes from listState.size, and keys and content are both looked
                // up through the same listState.
                items(
                    size,
                    ItemKeyLookup(keySelector, listState),
                    ListOrChannelHandler(listState, 0),
                    ComposableSlot(
                        -1091073711,
                        ItemListRenderer(
                            listState,
                            secondary as Long?,
                            extra as Function2<*, *, *>
                        ),
                        true
                    )
                )
            }
            Unit
        }
        else -> {
            val dataSource = p as LiveFirestoreDataSource
            // A null owner throws here, before any listener is opened.
            val userId = (owner as String?)!!
            val messages = dataSource.listenRecentChatMessages(secondary as String, userId)
            val settings = extra as AppSettings
            // Messages pass through the settings-based filter first, and only the survivors are
            // mapped with settings.messageMapper.
            val filtered = FilteredObservable(
                messages,
                PredicateAdapter(11, MessageFilterFunction(settings, 1))
            )
            MappedObservable(filtered, SamFunctionAdapter(29, settings.messageMapper::map))
        }
    }
}
