// Stand-in for the Channel Talk chat SDK's clock (no registry serves the SDK).
package com.dordavel.channel.plugin.android.util

object TimeUtils {
    @JvmStatic
    fun getCurrentTime(): Long = System.currentTimeMillis()
}
