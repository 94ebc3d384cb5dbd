// Stand-in for the Channel Talk chat SDK's user profile (see ChannelIO.kt); it only holds what the
// app sets, as the boot config's profile.
package com.dordavel.channel.plugin.android.open.model

class Profile private constructor() {
    var name: String? = null
        private set
    val properties: MutableMap<String, Any?> = linkedMapOf()

    fun setName(name: String?): Profile = apply { this.name = name }

    fun setProperty(key: String, value: Any?): Profile = apply { properties[key] = value }

    companion object {
        @JvmStatic
        fun create(): Profile = Profile()
    }
}
