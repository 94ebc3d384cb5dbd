/*
 * Stores four notice texts, a main one plus benefit, delivery and size, as string preferences in
 * the private file named torvaDex, with a helper that picks one text by type from a
 * NoticeInformation list.
 */
package app.prefs2

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.NoticeInformationType

class TorvaDexPrefs(
    context: Context) {

    private val rxPreferences = RxSharedPreferences.create(context.getSharedPreferences(NAME,
        0))

    val torvaDex = rxPreferences
        .getString(KEY_CONTENT_NOTICE)

    val benefitNotice = rxPreferences
        .getString(KEY_CONTENT_NOTICE_BENEFIT)

    val deliveryNotice = rxPreferences
        .getString(KEY_CONTENT_NOTICE_DELIVERY)

    val sizeNotice = rxPreferences
        .getString(KEY_CONTENT_NOTICE_SIZE)

    /**
     * Writes empty strings instead of removing keys, so reads match the unset default but the keys
     * stay present in the file.
     */
    fun clear() {
        torvaDex.set("")
        benefitNotice.set("")
        deliveryNotice.set("")
        sizeNotice.set("")
    }

    companion object {

        private const val NAME = "torvaDex"
        private const val KEY_CONTENT_NOTICE = "latestTorvaDex"
        private const val KEY_CONTENT_NOTICE_BENEFIT = "latestTorvaDexBenefit"
        private const val KEY_CONTENT_NOTICE_DELIVERY = "latestTorvaDexDelivery"
        private const val KEY_CONTENT_NOTICE_SIZE = "latestTorvaDexSize"

        /**
         * Returns the content of the first entry whose type is the same instance as type, or an
         * empty string; for BENEFIT over [BENEFIT b1, BENEFIT b2] it gives b1.
         */
        fun contentOf(informationList: List<NoticeInformation>,
                      type: NoticeInformationType): String = informationList
            .firstOrNull { it.noticeType === type }?.content ?: ""
    }
}
