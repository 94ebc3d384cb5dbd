// Stand-in for the Channel Talk chat SDK's REST models (no registry serves the SDK, and no chat
// server is here): plain holders of the fields the bundled plugin sources read.
package com.dordavel.channel.plugin.android.model.rest

import io.channel.plugin.android.model.entity.Form

/** A chat message as the chat server sends it. */
class Message(
    val id: String = "",
    val chatId: String? = null,
    val blocks: List<Block>? = null,
    val marketing: Marketing? = null,
    val webPage: WebPage? = null,
    val supportBotButtons: List<SupportBotButton>? = null,
    val files: List<File>? = null,
    val buttons: List<Button>? = null,
    val form: Form? = null,
    val createdAt: Long? = null,
    val isDeleted: Boolean = false,
)

/** One text block of a message; value holds its text. */
class Block(val type: String? = null, val value: String? = null)

class Button(val title: String? = null, val url: String? = null)

/** An attached file; its type tells videos and images apart. */
class File(val name: String? = null, val type: String? = null, val url: String? = null) {
    fun isVideo(): Boolean = type == "video"
    fun isImage(): Boolean = type == "image"
}

class WebPage(val url: String? = null, val title: String? = null)

class Marketing(val type: String? = null, val id: String? = null)

class SupportBotButton(val text: String? = null)
