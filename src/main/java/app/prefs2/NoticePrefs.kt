/*
 * Keeps the last times the notice screen and the store tab were viewed as long preferences in the
 * private file named notice.
 */
package app.prefs2

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences

class NoticePrefs(
   context: Context) {
    private val rxPreferences = RxSharedPreferences.create(context.getSharedPreferences(NAME,
        0))
    /**
     * Both timestamps read 0L while unset; the time unit is whatever callers store.
     */
    val latestNoticeViewAt = rxPreferences
        .getLong(LATEST_NOTICE_VIEW_AT)
    val latestStoreTabViewAt = rxPreferences
        .getLong(LATEST_STORE_TAB_VIEW_AT)

    /**
     * Building the event notice preference neither reads nor writes it, so its stored value is
     * left unchanged.
     */
    init {
        // Created without being kept
        rxPreferences.getLong(LATEST_EVENT_NOTICE_VIEW_AT)
    }

    companion object {
        private const val NAME = "notice"
        private const val LATEST_NOTICE_VIEW_AT = "latestNoticeViewAt"

        private const val LATEST_STORE_TAB_VIEW_AT = "latestStoreTabViewAt"
        private const val LATEST_EVENT_NOTICE_VIEW_AT = "lastEventNoticeViewAt"
    }
}
