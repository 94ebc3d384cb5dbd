// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_main_chat_card layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import io.channel.plugin.android.feature.lounge.screens.home.view.ManagerWorkingStateView
import io.channel.plugin.android.feature.lounge.screens.home.view.MessageInputButton
import io.channel.plugin.android.presentation.common.message.view.ChatView

internal class ChViewMainChatCardBinding private constructor(
    private val rootView: LinearLayout,
    val chViewMainChat: ChatView,
    val chButtonMessageInputView: MessageInputButton,
    val chViewMainChatManagerWorkingState: ManagerWorkingStateView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Unlike a generated binding, no view gets an id, and a null parent is skipped when
         * attaching where the generated code would throw.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewMainChatCardBinding {
            val context = inflater.context
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val workingState = ManagerWorkingStateView(context).also { root.addView(it) }
            val chat = ChatView(context).also { root.addView(it) }
            val input = MessageInputButton(context).also { root.addView(it) }
            if (attachToParent) parent?.addView(root)
            return ChViewMainChatCardBinding(root, chat, input, workingState)
        }
    }
}
