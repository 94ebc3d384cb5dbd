// Stand-in for the Channel Talk chat SDK's channel selectors (no registry serves the SDK): each
// binds an action to the channel store and calls it only while a channel is known (once
// ChannelIO.boot booted a member): the channel name view shows the channel's profile,
// the operating-hours button offers the hours, of which the stand-in channel model holds none.
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import io.channel.plugin.android.feature.lounge.screens.home.view.ChannelNameView
import io.channel.plugin.android.view.bottomsheet.operation.OperationTime
import io.channel.plugin.android.view.button.OperationTimeView
import rx.functions.Action1
import rx.functions.Action2
import java.util.TimeZone
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.model.api.Manager

internal object ChannelSelectorKt {
    fun bindOperationTimeViewState(action: Action1<OperationTimeView.State>): Binder =
        Binder1(ChannelStore.get().channelState).bind { channel ->
            if (channel != null) action.call(OperationTimeView.State.ShowingOperationTime)
        }

    fun bindChannelNameViewType(action: Action1<ChannelNameView.Type>): Binder =
        Binder1(ChannelStore.get().channelState).bind { channel ->
            if (channel != null) action.call(ChannelNameView.Type.Default(channel))
        }

    fun bindOperationTimes(action: Action2<String, List<OperationTime>>): Binder =
        Binder1(ChannelStore.get().channelState).bind { channel ->
            if (channel != null) action.call(TimeZone.getDefault().id, emptyList())
        }

    fun bindOperationState(
        action: (Boolean, Boolean, ExpectedResponseDelay, AwayOption, Boolean, Long?, List<Manager>) -> Unit,
    ): Binder = io.channel.plugin.android.selector.bindOperationState(action)
}
