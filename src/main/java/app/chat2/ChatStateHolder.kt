/*
 * Holds the use cases and item creator passed in, plus a value built from a new single-thread
 * executor and an items state whose first value is a list holding only the default item.
 */
package app.chat2

import app.usecase.UserNameUseCase
import app.usecase.VodJsonUseCase

import chatitem.ChatItemViewModelCreator

import co.dalleno.chat.ui.adapter.ChatAdapter

import app.model7.ChatMessage

import java.util.concurrent.Executors

class ChatStateHolder(
    val parseMessage: VodJsonUseCase,
    val getAuthUserId: UserNameUseCase,
    chatDefaultItem: ChatSystemMessageViewModel,
    chatItemViewModelCreator: ChatItemViewModelCreator
) {
    val chatItemCreator: (ChatMessage, String) -> ChatSystemMessageViewModel = chatItemViewModelCreator
    /**
     * Each holder creates its own single-thread executor.
     */
    val scheduler = bz.d_2(Executors.newSingleThreadExecutor())
    val messageSubject = My.b_2()
    val itemsState: lz.a_2<List<ChatAdapter.ChatItem>> = lz.a_2.d(listOf(chatDefaultItem))
}
