// Stand-in for the Channel Talk chat SDK's resource helper (no registry serves the SDK): a text key
// such as "ch.popup.alt_text.file" is read from the string resource of that name with dots as
// underscores; a key with no such resource comes back as it is.
package com.dordavel.channel.plugin.android.util

import android.content.Context

object ResUtils {
    @JvmStatic
    fun getString(context: Context, key: String): String {
        val id = context.resources.getIdentifier(key.replace('.', '_'), "string", context.packageName)
        return if (id != 0) context.getString(id) else key
    }
}
