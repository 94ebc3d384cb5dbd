// Stand-in for the Channel Talk chat SDK's boot settings (see ChannelIO.kt); it only holds what the
// app sets. toJson gives a stable text of those settings, so two configs can be compared.
package com.dordavel.channel.plugin.android.open.config

import com.dordavel.channel.plugin.android.open.model.Profile
import org.json.JSONObject

class BootConfig private constructor(val pluginKey: String) {
    var memberId: String? = null
        private set
    var profile: Profile? = null
        private set

    fun setMemberId(memberId: String?): BootConfig = apply { this.memberId = memberId }

    fun setProfile(profile: Profile?): BootConfig = apply { this.profile = profile }

    fun toJson(): String = JSONObject().apply {
        put("pluginKey", pluginKey)
        put("memberId", memberId ?: JSONObject.NULL)
        put("profile", profile?.let { p ->
            JSONObject().apply {
                put("name", p.name ?: JSONObject.NULL)
                p.properties.forEach { (key, value) -> put(key, value ?: JSONObject.NULL) }
            }
        } ?: JSONObject.NULL)
    }.toString()

    companion object {
        @JvmStatic
        fun create(pluginKey: String): BootConfig = BootConfig(pluginKey)
    }
}
