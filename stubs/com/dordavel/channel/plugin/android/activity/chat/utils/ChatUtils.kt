// Stand-in for the Channel Talk chat SDK's chat-screen launcher (no registry serves the SDK): builds
// the intent of the chat screen (activity.chat.ChatActivity) with its extras and transition and
// starts it for a result.
package com.dordavel.channel.plugin.android.activity.chat.utils

import android.app.Activity
import android.content.Intent
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.enumerate.Transition

object ChatUtils {
    @JvmStatic
    fun createChatActivityIntent(activity: Activity, page: String?): ChatIntent =
        ChatIntent(activity, Intent(activity, ChatActivity::class.java).putExtra("page", page))

    class ChatIntent(private val activity: Activity, private val intent: Intent) {
        fun putExtra(key: String, value: String?): ChatIntent = apply { intent.putExtra(key, value) }

        fun setTransition(transition: Transition): ChatIntent = apply { intent.putExtra("transition", transition.name) }

        @Suppress("DEPRECATION")
        fun startActivityForResult(requestCode: Int) {
            activity.startActivityForResult(intent, requestCode)
            if (intent.getStringExtra("transition") == Transition.NONE.name) activity.overridePendingTransition(0, 0)
        }
    }
}
