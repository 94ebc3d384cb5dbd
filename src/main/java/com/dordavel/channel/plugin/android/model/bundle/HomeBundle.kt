/*
 * Builds the home screen's bundle from a lounge response, a list of user chats and an optional
 * single user chat. newInstance pairs each list from the user chats response with the matching
 * entry from the single user chat response. The private helpers below join the two and drop
 * repeated ids. The media types are taken straight from the lounge response.
 */
package com.dordavel.channel.plugin.android.model.bundle

import com.dordavel.channel.plugin.android.model.repo.LoungeRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat

import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager

data class HomeBundle(
    val userChats: List<UserChat>,
    val sessions: List<Session>,
    val messages: List<Message>,
    val managers: List<Manager>,
    val bots: List<Bot>,
    val loungeMediaTypes: List<String>,
) {
    companion object {
        @JvmStatic
        fun newInstance(
            loungeResponse: LoungeRepo,
            userChatsResponse: UserChatsRepo,
            userChatResponse: UserChatRepo?
        ): HomeBundle {
            // When userChatResponse is null, each result is just the user chats list, or an empty
            // list, with duplicate ids removed.
            val userChats = combineResponse(userChatsResponse.userChats, userChatResponse?.userChat) { it.id }
            val sessions = combineResponse(userChatsResponse.sessions, userChatResponse?.session) { it.id }
            val messages = combineResponse(userChatsResponse.messages, userChatResponse?.message) { it.id }
            // Managers come as a list in both responses, so they use the list-plus-list helper
            // instead of the single-item one.
            val managers = combineResponse2(userChatsResponse.managers, userChatResponse?.managers) { it.id }
            val bots = combineResponse(userChatsResponse.bots, userChatResponse?.bot) { it.id }

            return HomeBundle(
                userChats = userChats,
                sessions = sessions,
                messages = messages,
                managers = managers,
                bots = bots,
                loungeMediaTypes = loungeResponse.loungeMediaTypes
            )
        }
    }
}

private inline fun <T> combineResponse(
    items: Collection<T>?,
    item: T?,
    keySelector: (T) -> String
): List<T> {
    // distinctBy keeps the first element for each key, so list entries win over the single item:
    // ids [a, b] plus an item with id b yields [a, b].
    return (items ?: emptyList())
        .plus(listOfNotNull(item))
        .distinctBy { keySelector.invoke(it) }
}

private inline fun <T> combineResponse2(
    items1: Collection<T>?,
    items2: Collection<T>?,
    keySelector: (T) -> String
): List<T> {
    return (items1 ?: emptyList())
        .plus(items2 ?: emptyList())
        .distinctBy { keySelector.invoke(it) }
}
