// Stand-in for the Channel Talk chat SDK's REST chat models (no registry serves the SDK): plain
// holders of the fields the bundled plugin sources read, as the in-memory chat server
// (global.Api) keeps them.
package com.dordavel.channel.plugin.android.model.rest

/** A chat of the user with the channel; updatedAt is the time of its last message. */
class UserChat(val id: String, val assigneeId: String? = null, val createdAt: Long = 0L, val updatedAt: Long = 0L)

/** The user's reading state in one chat: how many of its messages are unread. */
class Session(val id: String, val chatId: String = id, val unread: Int = 0, val alert: Int = 0)
