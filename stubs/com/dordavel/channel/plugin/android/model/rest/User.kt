// Stand-in for the Channel Talk chat SDK's REST user model (no registry serves the SDK): the messenger
// user as the in-memory chat server (global.Api) keeps it: id, name, profile values by key,
// language, subscription settings, unread and alert counts and the main chat.
package com.dordavel.channel.plugin.android.model.rest

class User(
    val id: String = "",
    val name: String? = null,
    val alert: Int = 0,
    val unread: Int = 0,
    val mainChatId: String? = null,
    val profile: Map<String, Any?> = emptyMap(),
    val language: String? = null,
    val isMobileNumberQualified: Boolean = false,
    val isEmailQualified: Boolean = false,
    val unsubscribeTexting: Boolean = false,
    val unsubscribeEmail: Boolean = false,
) {
    fun getProfileValue(key: String): Any? = profile[key]
}
