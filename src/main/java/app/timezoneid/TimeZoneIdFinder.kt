package app.timezoneid

import timber.log.Timber as Logger
import java.util.TimeZone

class TimeZoneIdFinder {

    /**
     * The id of the device's default time zone, such as "Asia/Seoul".
     */
    fun findTimeZoneId(): String {
        val timeZoneId = TimeZone.getDefault().id
        Logger.tag("TimeZoneIdFinder")
        Logger.d("findBy timeZoneId=$timeZoneId")
        return timeZoneId
    }
}
