package app.notice

import app.prefs2.NoticePrefs
import io.reactivex.rxjava3.functions.Function

/** Stores the given time as the last notice view. */
class NoticeViewComparor(
    val noticePrefs: NoticePrefs,
) : Function<Long, Unit> {
    override fun apply(viewedAt: Long) {
        noticePrefs.latestNoticeViewAt.set(viewedAt)
    }
}
