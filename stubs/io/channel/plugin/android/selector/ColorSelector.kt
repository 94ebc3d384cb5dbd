// Stand-in for the Channel Talk chat SDK's colour selector (no registry serves the SDK, no chat
// server is here): the new-chat button takes the channel's colour, with white text on a dark colour
// and dark text on a bright one; with no channel known it is plain black on white.
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import io.channel.plugin.android.model.color.ChatStartButtonColorSet
import io.channel.plugin.android.model.color.ColorSpec
import rx.functions.Action1

internal object ColorSelector {
    /** The form button takes the channel's colour like the new-chat button; there is one theme here, so the context is not used. */
    fun bindFormSubmitButtonColorSet(
        @Suppress("UNUSED_PARAMETER") context: android.content.Context,
        action: Action1<ChatStartButtonColorSet>,
    ): Binder = bindNewChatButtonColor(action)

    fun bindNewChatButtonColor(action: Action1<ChatStartButtonColorSet>): Binder =
        Binder1(ChannelStore.get().channelState).bind { channel ->
            val colorSet = if (channel == null) {
                ChatStartButtonColorSet(ColorSpec.Semantic(R.color.ch_txt_black_dark), ColorSpec.WHITE, ColorSpec.WHITE)
            } else {
                val textColor = if (channel.brightness < 0.5) {
                    ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark)
                } else {
                    ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark)
                }
                ChatStartButtonColorSet(textColor, ColorSpec.Argb(channel.color), ColorSpec.Argb(channel.color))
            }
            action.call(colorSet)
        }

    /** The selected lounge tab takes the channel's colour. */
    fun bindChannelTabColor(
        @Suppress("UNUSED_PARAMETER") context: android.content.Context,
        action: (ColorSpec) -> Unit,
    ): Binder = Binder1(ChannelStore.get().channelState).bind { channel ->
        action(if (channel == null) ColorSpec.Semantic(R.color.ch_txt_black_dark) else ColorSpec.Argb(channel.color))
    }
}
