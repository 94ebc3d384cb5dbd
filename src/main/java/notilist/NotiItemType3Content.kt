/*
 * Wraps a type-3 notification view model for display through SpannedClickStateC. It works like the
 * type-2 content, but has one image. The HTML texts and the relative time are cached when the
 * object is built. Clicks send schemes to the parent's callbacks.
 */
package notilist

import android.text.Spanned
import android.text.format.DateUtils
import androidx.core.text.HtmlCompat
import app.model4.SpannedClickStateC

@Suppress("EqualsOrHashCode")
class NotiItemType3Content(private val parent: NotiItemViewModelType3) : SpannedClickStateC {
    override fun getIndex(): Int = parent.backgroundColor

    override fun getKey(): String? = parent.noti.image1?.url
    private val primaryText: Spanned = HtmlCompat.fromHtml(
        parent.noti.text1.replace("\n", "<br>"),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )

    private val subtitle: CharSequence // Time
    private val headline: Spanned = HtmlCompat.fromHtml(
        (parent.noti.text2 ?: "").replace("\n", "<br>"),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )

    override fun getPrimaryText(): Spanned = primaryText
    override fun getSubtitle(): CharSequence = subtitle
    override fun getHeadline(): Spanned = headline

    init {
        val now = System.currentTimeMillis()
        subtitle = DateUtils.getRelativeTimeSpanString(parent.noti.createdAt.coerceAtMost(now))
    }

    /**
     * A null image or null scheme skips the callback; otherwise the scheme string goes to
     * onStartImageClick.
     */
    override fun dismiss() {
        parent.noti.image1?.scheme?.let(parent.onStartImageClick)
    }

    override fun onClick() {
        parent.noti.scheme?.let(parent.onClick)
    }
}
