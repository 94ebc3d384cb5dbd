// Stand-in for the Channel Talk chat SDK's user actions (no registry serves the SDK, and no chat
// server is here): a profile field update has nowhere to go, so nothing is sent and the user store
// keeps its value.
package com.dordavel.channel.plugin.android.action

object UserAction {
    @JvmStatic
    fun updateField(@Suppress("UNUSED_PARAMETER") field: String, @Suppress("UNUSED_PARAMETER") value: Boolean) {}
}
