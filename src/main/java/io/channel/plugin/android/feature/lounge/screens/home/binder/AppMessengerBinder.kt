/*
 * Combines channel state, app messengers and language from three stores into the contact list that
 * is passed to action each time the binding fires. setHasMainChat updates a flag that the combiner
 * reads and then calls revoke on the binding.
 */
package io.channel.plugin.android.feature.lounge.screens.home.binder

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.model.PhoneContact
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.store.AppMessengerStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.binder.Binder3
import io.channel.plugin.android.extension.plusIfNotNull

class AppMessengerBinder(
    private val canCall: Boolean,
    private val action: (List<Contact>) -> Unit,
): Binder() {
    private val binder: StoreBinder = Binder3(
        ChannelStore.get().channelState,
        AppMessengerStore.get().appMessengers,
        SettingsStore.get().language,
    ).bind { channel, appMessengers, language ->
        val contacts =
            if(!hasMainChat && channel != null && channel.hideAppMessenger != true && (channel.inOperation == true || channel.awayOption == "active")) {
                (appMessengers ?: listOf())
                    .map { it.setTitle(language) }
                    .plusIfNotNull(channel.phoneNumber?.takeIf { canCall }?.run { PhoneContact(this) })
            } else listOf()
        action(contacts)
    }

    private var hasMainChat: Boolean = false

    fun setHasMainChat(hasMainChat: Boolean) {
        this.hasMainChat = hasMainChat
        binder.revoke()
    }

    override fun unbind() {
        binder.unbind()
    }
}
