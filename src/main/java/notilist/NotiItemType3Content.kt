package notilist

import android.text.Spanned
import android.text.format.DateUtils
import androidx.core.text.HtmlCompat
import app.model4.SpannedClickStateC
import app.util.CornerUtil

@Suppress("EqualsOrHashCode")
class NotiItemType3Content(private val parent: NotiItemViewModelType3) : SpannedClickStateC {
    override val index: Int = parent.backgroundColor

    override val key: String? = parent.noti.startImage?.url
    /**
     * Newlines are turned into <br> before parsing, or HTML would collapse them into spaces.
     */
    override val primaryText: Spanned = HtmlCompat.fromHtml(
        parent.noti.text1.replace("\n", "<br>"),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )

    /**
     * Computed once at construction from the current clock; it stays stale until the item is
     * rebuilt.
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
     * Silently skipped if either the start image or its scheme is null.
     */
    override fun dismiss() {
        parent.noti.startImage?.scheme?.let(parent.onStartImageClick)
    }

    override fun onClick() {
        parent.noti.scheme?.let(parent.onClick)
    }
}
