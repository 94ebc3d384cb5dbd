// Stand-in for the Channel Talk chat SDK's lounge selectors of the welcome card (no registry serves
// the SDK): the actions are called only while a channel is known (once ChannelIO.boot booted a
// member). The in-memory chat server (global.Api) sends no welcome message, so the message
// action gets null; the operation state is read from the channel and the manager store's operators
// (whether the channel has business hours at all is not in the stand-in channel model, so it
// follows inOperation, and no next operating time is known).
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder2
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem

internal fun bindWelcomeMessage(action: (BaseMessageContentItem?) -> Unit): Binder =
    Binder1(ChannelStore.get().channelState).bind { channel ->
        if (channel != null) action(null)
    }

internal fun bindOperationState(
    action: (
        shouldShowOperatorProfile: Boolean,
        isInOperation: Boolean,
        expectedResponseDelay: ExpectedResponseDelay,
        awayOption: AwayOption,
        hasActiveBusinessHour: Boolean,
        nextOperatingAt: Long?,
        operators: List<Manager>,
    ) -> Unit,
): Binder = Binder2(ChannelStore.get().channelState, ManagerStore.get().operators).bind { channel, operators ->
    if (channel != null) {
        action(
            channel.showOperatorProfile,
            channel.inOperation == true,
            ExpectedResponseDelay.fromValue(channel.expectedResponseDelay),
            AwayOption.values().find { it.name.equals(channel.awayOption, ignoreCase = true) } ?: AwayOption.DISABLED,
            channel.inOperation == true,
            null,
            operators.orEmpty(),
        )
    }
}

/** Binds an action to the channel of the channel store. */
internal fun bindChannel(action: (Channel?) -> Unit): Binder = Binder1(ChannelStore.get().channelState).bind { action(it) }
