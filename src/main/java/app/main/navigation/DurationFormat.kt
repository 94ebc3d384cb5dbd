package app.main.navigation

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Formats a duration as "h:mm:ss", or "mm:ss" under an hour. [inSeconds] tells whether [duration]
 * is given in seconds (content lengths) rather than milliseconds (count-down timers).
 */
fun formatDuration(duration: Long, inSeconds: Boolean): String {
    val totalSeconds = if (inSeconds) duration else TimeUnit.MILLISECONDS.toSeconds(duration)
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}
