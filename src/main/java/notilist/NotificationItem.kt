/*
 * Presents a notification entry as clickable rich text. Title and body are parsed from HTML once
 * at construction, and the creation time becomes a relative-time string.
 */
package notilist

import app.model4.SpannedClickState
import android.text.Spanned
import android.text.format.DateUtils
import androidx.core.text.HtmlCompat

class NotificationItem(val parent: NotiItemViewModelType1) : SpannedClickState {
    override fun onClick() {
        // Nothing happens when the entry has no scheme.
        parent.noti.scheme?.let(parent.onClick)
    }

    override fun dismiss() {
        // Forwards the first image's scheme to the image callback and does nothing when either the
        // image or its scheme is missing.
        parent.noti.image1?.scheme?.let(parent.onStartImageClick)
    }

    override fun getKey(): String? = parent.noti.image1?.url
    override fun getIndex(): Int = parent.backgroundColor
    override fun getPrimaryText(): Spanned = title
    override fun getHeadline(): Spanned = body
    override fun getSubtitle(): CharSequence = timeText

    /**
     * Line breaks are stripped before HTML parsing, and a null body becomes empty text.
     */
    private val title: Spanned =
        HtmlCompat.fromHtml(parent.noti.text1.replace("\n", ""), 0)
    private val body: Spanned =
        HtmlCompat.fromHtml(parent.noti.text2.orEmpty().replace("\n", ""), 0)
    private val timeText: CharSequence =
        run {
            val currentTimeMillis = System.currentTimeMillis()
            // A future creation time is clamped to now. The text is fixed at construction and does
            // not refresh.
            DateUtils.getRelativeTimeSpanString(parent.noti.createdAt.coerceAtMost(currentTimeMillis))
        }
}
