// Stand-in for the Channel Talk chat SDK's preference keeper (no registry serves the SDK): the
// messenger's translation and popup-alarm options, kept in the plugin's shared preferences.
package com.dordavel.channel.plugin.android.global

import android.content.Context

object PrefSupervisor {
    private const val PREFS = "ch_plugin_prefs"

    @JvmStatic
    fun setTranslateOption(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("translate_option", enabled).apply()
    }

    @JvmStatic
    fun setPopupAlarm(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("popup_alarm", enabled).apply()
    }
}
