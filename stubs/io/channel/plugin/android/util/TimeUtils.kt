// Stand-in for the Channel Talk chat SDK's time formatting (no registry serves the SDK): the next
// operating time as the day and time of the device's locale, in its 12- or 24-hour form (there is
// one set of texts here, so the chosen language is not used), and message times relative to now.
package io.channel.plugin.android.util

import android.content.Context
import android.text.format.DateUtils
import com.dordavel.channel.plugin.android.open.option.Language
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    @JvmStatic
    fun formatOperationTime(
        @Suppress("UNUSED_PARAMETER") context: Context,
        @Suppress("UNUSED_PARAMETER") language: Language?,
        is24HourFormat: Boolean,
        time: Long,
    ): String = SimpleDateFormat(if (is24HourFormat) "EEE HH:mm" else "EEE h:mm a", Locale.getDefault()).format(Date(time))

    /** A message time relative to now ("5 minutes ago"), in the device's locale. */
    @JvmStatic
    fun formatRelativeDatetime(
        @Suppress("UNUSED_PARAMETER") context: Context,
        time: Long,
        @Suppress("UNUSED_PARAMETER") language: Language?,
    ): String = DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
}
