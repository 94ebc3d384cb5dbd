// Stand-in for the Channel Talk chat SDK's stack of unread chats on the lounge home (no registry
// serves the SDK): a "read all" button, a row for each unread chat (ChatView) that opens it, and a
// "see all" button that goes to the chat list.
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.presentation.common.message.view.ChatView

internal class UnreadChatsStackView(context: Context) : LinearLayout(context) {
    private val readAll = Button(context).apply { text = ResUtils.getString(context, "ch.unread_chats.read_all") }
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }
    private val seeAll = Button(context).apply { text = ResUtils.getString(context, "ch.unread_chats.see_all") }
    private var onChatClick: (String) -> Unit = {}

    init {
        orientation = VERTICAL
        addView(readAll)
        addView(rows)
        addView(seeAll)
    }

    fun setOnReadAllClickListener(listener: () -> Unit) = readAll.setOnClickListener { listener() }

    fun setOnSeeAllClickListener(listener: () -> Unit) = seeAll.setOnClickListener { listener() }

    fun setOnChatClickListener(listener: (String) -> Unit) {
        onChatClick = listener
    }

    fun setItems(items: List<BaseMessageContentItem>) {
        rows.removeAllViews()
        items.forEach { item ->
            rows.addView(ChatView(context).apply {
                setItem(item)
                setOnClickListener { onChatClick(item.chatId) }
            })
        }
    }

    fun setIsReading(isReading: Boolean) {
        readAll.isEnabled = !isReading
    }
}
