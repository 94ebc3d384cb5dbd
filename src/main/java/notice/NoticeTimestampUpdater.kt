/*
 * Passes a notice timestamp to the held repository's onLiveIdChanged; the holder must be set
 * before the first call.
 */
package notice

import app.repository2.RepositoryHolder

class NoticeTimestampUpdater {
    lateinit var updateLatestNoticeTimestamp: RepositoryHolder

    fun updateTimestamp(timestamp: Long) {
        updateLatestNoticeTimestamp.repository.onLiveIdChanged(timestamp)
    }
}
