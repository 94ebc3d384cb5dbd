// Stand-in for the Channel Talk chat SDK's REST models (no registry serves the SDK, and no chat
// server is here): plain holders of the fields the bundled plugin sources read.
package com.dordavel.channel.plugin.android.model.rest

import com.dordavel.channel.plugin.android.model.entity.Previewable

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

/** An attached file; its type tells videos and images apart, and only those two can be previewed. */
class File(
    val name: String? = null,
    val type: String? = null,
    override val url: String? = null,
    override val width: Int? = null,
    override val height: Int? = null,
) : Previewable {
    fun isVideo(): Boolean = type == "video"
    fun isImage(): Boolean = type == "image"
    fun isPreviewable(): Boolean = isVideo() || isImage()
}

/** A linked web page; its preview is the page's preview image. */
class WebPage(
    override val url: String? = null,
    val title: String? = null,
    val previewUrl: String? = null,
    override val width: Int? = null,
    override val height: Int? = null,
) : Previewable

class Marketing(val type: String? = null, val id: String? = null)

class SupportBotButton(val text: String? = null)
