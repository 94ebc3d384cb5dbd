package notilist

import android.text.Spanned
import android.text.format.DateUtils
import androidx.core.text.HtmlCompat
import app.model4.SpannedClickStateB
import app.util.CornerUtil

@Suppress("EqualsOrHashCode")
class NotiItemType2Content(private val parent: NotiItemViewModelType2) : SpannedClickStateB {
    override val index: Int = parent.backgroundColor

    override val key: String? = parent.noti.startImage?.url
    override val footer: String? = parent.noti.endImage?.url
    /**
     * Newlines become <br> first, since HTML parsing would otherwise fold them into spaces.
     */
    override val primaryText: Spanned = HtmlCompat.fromHtml(
        parent.noti.text1.replace("\n", "<br>"),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )

    /**
     * Set once in init from the clock at construction, so the relative time does not advance until
     * a new instance is built.
     */
    override val subtitle: CharSequence // Time
    override val headline: Spanned = HtmlCompat.fromHtml(
        (parent.noti.text2 ?: "").replace("\n", "<br>"),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )

    init {
        val now = System.currentTimeMillis()
        subtitle = DateUtils.getRelativeTimeSpanString(CornerUtil.adjustTimestamp(parent.noti.createdAt, now))
    }

    /**
     * Does nothing when the start image or its scheme is null.
     */
    override fun dismiss() {
        parent.noti.startImage?.scheme?.let(parent.onStartImageClick)
    }

    override fun retry() {
        parent.noti.endImage?.scheme?.let(parent.onEndImageClick)
    }

    override fun onClick() {
        parent.noti.scheme?.let(parent.onClick)
    }
}
