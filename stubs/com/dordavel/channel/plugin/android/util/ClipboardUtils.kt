// Stand-in for the Channel Talk chat SDK's clipboard helper (no registry serves the SDK): copies a
// text to the clipboard of the app the messenger was opened in (ChannelIO.appContext).
package com.dordavel.channel.plugin.android.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.dordavel.channel.plugin.android.ChannelIO

object ClipboardUtils {
    /** True when [text] was copied. */
    @JvmStatic
    fun copyToClipBoard(text: String?): Boolean {
        val context = ChannelIO.appContext ?: return false
        if (text == null) return false
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        return true
    }
}
