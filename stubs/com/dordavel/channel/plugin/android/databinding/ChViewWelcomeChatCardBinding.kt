// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_welcome_chat_card layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import io.channel.plugin.android.feature.lounge.screens.home.view.ManagerWorkingStateView
import io.channel.plugin.android.presentation.common.message.view.ChatView
import io.channel.plugin.android.view.button.NewChatButton

internal class ChViewWelcomeChatCardBinding private constructor(
    private val rootView: LinearLayout,
    val chLayoutWelcomeCardMessage: FrameLayout,
    val chViewWelcomeChat: ChatView,
    val chButtonWelcomeCardNewChat: NewChatButton,
    val chViewWelcomeChatManagerWorkingState: ManagerWorkingStateView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Unlike a generated binding, no view gets an id, and a null parent is skipped when
         * attaching where the generated code would throw.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewWelcomeChatCardBinding {
            val context = inflater.context
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val message = FrameLayout(context).also { root.addView(it) }
            val chat = ChatView(context).also { message.addView(it) }
            val button = NewChatButton(context).also { root.addView(it) }
            val workingState = ManagerWorkingStateView(context).also { root.addView(it) }
            if (attachToParent) parent?.addView(root)
            return ChViewWelcomeChatCardBinding(root, message, chat, button, workingState)
        }
    }
}
