/*
 * Wraps a type-2 notification view model for display through SpannedClickStateB. It parses both
 * texts as HTML and formats the relative time once, at construction. Each getter returns a cached
 * field or a value read from the parent. Each of the three clicks sends the matching scheme to a
 * parent callback.
 */
package notilist

import android.text.Spanned
import android.text.format.DateUtils
import androidx.core.text.HtmlCompat
import app.model4.SpannedClickStateB

@Suppress("EqualsOrHashCode")
class NotiItemType2Content(private val parent: NotiItemViewModelType2) : SpannedClickStateB {
    override fun getIndex(): Int = parent.backgroundColor

    override fun getKey(): String? = parent.noti.image1?.url
    override fun getFooter(): String? = parent.noti.image2?.url
    /**
     * Newlines become <br> because HTML parsing folds raw newlines into spaces; a null text2 below
     * yields an empty Spanned.
     */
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

    /**
     * Capping createdAt at now means a future timestamp, such as now plus 5000 ms, reads as the
     * current time. The text is fixed here and does not refresh as time passes.
     */
    init {
        val now = System.currentTimeMillis()
        subtitle = DateUtils.getRelativeTimeSpanString(parent.noti.createdAt.coerceAtMost(now))
    }

    override fun dismiss() {
        parent.noti.image1?.scheme?.let(parent.onStartImageClick)
    }

    /**
     * Uses the second image's scheme, while dismiss uses the first; a null image or scheme makes
     * either click do nothing.
     */
    override fun retry() {
        parent.noti.image2?.scheme?.let(parent.onEndImageClick)
    }

    override fun onClick() {
        parent.noti.scheme?.let(parent.onClick)
    }
}
