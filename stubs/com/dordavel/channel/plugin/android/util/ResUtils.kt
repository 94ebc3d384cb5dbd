// Stand-in for the Channel Talk chat SDK's resource helper (no registry serves the SDK): a text key
// such as "ch.popup.alt_text.file" is read from the string resource of that name with dots as
// underscores; a key with no such resource comes back as it is. There is one set of texts here, so
// a language given with the key is not used.
package com.dordavel.channel.plugin.android.util

import android.content.Context
import com.dordavel.channel.plugin.android.open.option.Language

object ResUtils {
    @JvmStatic
    fun getString(context: Context, key: String): String {
        val id = context.resources.getIdentifier(key.replace('.', '_'), "string", context.packageName)
        return if (id != 0) context.getString(id) else key
    }

    /** The text shown for a missing name. */
    @JvmStatic
    fun getUnknown(context: Context): String = getString(context, "ch.unknown")

    /** Without a context no resource can be read, so the key comes back as it is. */
    @JvmStatic
    fun getString(key: String): String = key

    @JvmStatic
    fun getString(context: Context, @Suppress("UNUSED_PARAMETER") language: Language?, key: String): String =
        getString(context, key)

    @JvmStatic
    fun getDimen(context: Context, resId: Int): Float = context.resources.getDimension(resId)
}
