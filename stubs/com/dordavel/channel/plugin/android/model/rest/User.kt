// Stand-in for the Channel Talk chat SDK's REST user model (no registry serves the SDK, and no chat
// server is here to send any): the messenger user's profile values by key, language and
// subscription settings.
package com.dordavel.channel.plugin.android.model.rest

class User(
    val profile: Map<String, Any?> = emptyMap(),
    val language: String? = null,
    val isMobileNumberQualified: Boolean = false,
    val isEmailQualified: Boolean = false,
    val unsubscribeTexting: Boolean = false,
    val unsubscribeEmail: Boolean = false,
) {
    fun getProfileValue(key: String): Any? = profile[key]
}
