// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_chat_message layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import io.channel.plugin.android.view.avatar.AvatarView
import io.channel.plugin.android.view.textview.TextBlocksView

class ChViewChatMessageBinding private constructor(
    private val rootView: LinearLayout,
    val chAvatarChatItem: AvatarView,
    val chLayoutChatItemContent: LinearLayout,
    val chTextChatItemName: TextView,
    val chTextChatItemTime: TextView,
    val chTextChatItemMessageBlock: TextBlocksView,
    val chTextChatItemMessagePlainText: TextView,
    val chTextChatItemMessageOgWebPageLink: TextView,
    val chViewChatItemUnread: View,
    val chTextChatItemAlert: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The name and time views sit in an unnamed header row that no field exposes. None of
         * these views gets an id. When attachToParent is true and parent is null, this returns
         * quietly instead of throwing as the generated binding does.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewChatMessageBinding {
            val context = inflater.context
            val root = LinearLayout(context)
            val avatar = AvatarView(context).also { root.addView(it) }
            val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also { root.addView(it) }
            val header = LinearLayout(context).also { content.addView(it) }
            val name = TextView(context).also { header.addView(it) }
            val time = TextView(context).also { header.addView(it) }
            val block = TextBlocksView(context).also { content.addView(it) }
            val plainText = TextView(context).also { content.addView(it) }
            val webPageLink = TextView(context).also { content.addView(it) }
            val badge = FrameLayout(context).also { root.addView(it) }
            val unread = View(context).also { badge.addView(it) }
            val alert = TextView(context).also { badge.addView(it) }
            if (attachToParent) parent?.addView(root)
            return ChViewChatMessageBinding(root, avatar, content, name, time, block, plainText, webPageLink, unread, alert)
        }
    }
}
