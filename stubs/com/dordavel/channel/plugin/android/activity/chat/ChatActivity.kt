// Stand-in for the Channel Talk chat SDK's chat screen (no registry serves the SDK, and the bundled
// plugin sources hold no chat screen): the chat "chatId" of its intent, or a new chat made when its
// first message is sent, as a plain list of the chat's messages over a text field ("chatPresetMessage"
// fills it) and a send button. Messages come from and go to the in-memory chat server (global.Api);
// a message sent shows in the list at once.
package com.dordavel.channel.plugin.android.activity.chat

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.model.api.plainText2

class ChatActivity : Activity() {
    var chatId: String? = null
        private set
    lateinit var messageList: LinearLayout
        private set
    lateinit var input: EditText
        private set
    lateinit var sendButton: Button
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatId = savedInstanceState?.getString("chatId") ?: intent.getStringExtra("chatId")
        messageList = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        input = EditText(this).apply {
            hint = ResUtils.getString(context, "ch.message_input.placeholder")
            setText(intent.getStringExtra("chatPresetMessage"))
        }
        sendButton = Button(this).apply {
            text = ResUtils.getString(context, "ch.button_send")
            setOnClickListener { send() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ScrollView(context).apply { addView(messageList) }, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(LinearLayout(context).apply {
                addView(input, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
                addView(sendButton)
            })
        })
        chatId?.let { id -> Api.getMessages(id).call { repo -> repo.messages.forEach(::show) } }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("chatId", chatId)
    }

    private fun send() {
        val text = input.text.toString().trim()
        if (text.isEmpty()) return
        val id = chatId ?: Api.createUserChat().call { chatId = it.id }.let { chatId } ?: return
        Api.createMessage(id, text).call {
            input.text.clear()
            show(it)
        }
    }

    private fun show(message: Message) {
        messageList.addView(TextView(this).apply { text = message.plainText2 })
    }
}
