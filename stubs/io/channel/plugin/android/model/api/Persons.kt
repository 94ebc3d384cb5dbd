// Stand-in for the Channel Talk chat SDK's manager and bot models (no registry serves the SDK, and
// no chat server is here to send any): who answers in a chat.
package io.channel.plugin.android.model.api

import io.channel.plugin.android.model.entity.ProfileEntity

/** A person of the channel who answers chats. */
class Manager(
    val id: String,
    override val name: String? = null,
    override val avatarUrl: String? = null,
    val displayAsChannel: Boolean = false,
) : ProfileEntity

/** An automatic answerer of the channel. */
class Bot(
    val id: String,
    override val name: String? = null,
    override val avatarUrl: String? = null,
) : ProfileEntity
