// Stand-in for the Channel Talk chat SDK's REST chat models (no registry serves the SDK, and no chat
// server is here to send any): plain holders of the fields the bundled plugin sources read.
package com.dordavel.channel.plugin.android.model.rest

/** A chat of the user with the channel. */
class UserChat(val id: String, val assigneeId: String? = null)

/** The user's reading state in one chat. */
class Session(val id: String)
