/*
 * Turns the current chat and the channel, manager, operator and language stores into the avatars
 * and title for a chat header. Binder4 watches the four stores and passes their latest values to
 * updateTitle, which picks the profiles and title and hands them to the action callback.
 * setUserChat swaps the chat, and unbind releases the store subscription.
 */
package io.channel.plugin.android.feature.chat.binder

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.binder.Binder4
import rx.functions.Action2
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.entity.ProfileEntity

class ChatTitleBinder(
    private var userChat: UserChat,
    private var action: Action2<List<ProfileEntity>, String?>
) : Binder() {
    /**
     * Subscription over the four stores: created once in init, revoked when the chat changes and
     * released by unbind.
     */
    private val binder: StoreBinder

    /**
     * Replaces the chat whose assigneeId updateTitle reads on later store updates.
     */
    fun setUserChat(userChat: UserChat) {
        this.userChat = userChat
        binder.revoke()
    }

    init {
        binder = Binder4(
            ChannelStore.get().channelState,
            ManagerStore.get().managers,
            ManagerStore.get().operators,
            SettingsStore.get().language
        )
            .bind { channel, managers, operators, language ->
                updateTitle(channel, managers, operators, language)
            }
    }

    override fun unbind() {
        binder.unbind()
    }

    private fun updateTitle(
        channel: Channel?,
        managers: Map<String, Manager>?,
        operators: Collection<ProfileEntity>?,
        language: Language?
    ) {
        val inOperation = channel?.inOperation == true
        val expectedResponseDelay = ExpectedResponseDelay.fromValue(channel?.expectedResponseDelay)
        // Cases are checked in order: an assignee wins, then a channel that hides operator
        // profiles, then two or more operators while open and not Delayed, else the channel. A
        // missing manager or a null channel gives an empty list and a null title.
        if (userChat.assigneeId != null) {
            val manager: Manager? = managers?.get(userChat.assigneeId)
            if (manager?.displayAsChannel == true) {
                action.call(listOfNotNull(channel), channel?.name)
            } else {
                action.call(listOfNotNull(manager), manager?.name)
            }
        } else if (channel != null && !channel.showOperatorProfile) {
            action.call(listOfNotNull(channel), channel.name)
        } else if (operators != null && operators.size >= 2 && inOperation
            && expectedResponseDelay != ExpectedResponseDelay.Delayed
        ) {
            // Show the first two operators while the channel is open and responding quickly
            action.call(operators.toList().subList(0, 2), channel?.name)
        } else {
            // For example, one operator, a closed channel or a Delayed response all end here.
            action.call(listOfNotNull(channel), channel?.name)
        }
    }
}
