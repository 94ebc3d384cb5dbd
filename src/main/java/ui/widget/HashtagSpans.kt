/*
 * Builds text from tags as "#tag " entries. Each hashtag sits in a ClickableSpan that draws it in
 * color with no underline and passes the tag to the callback.
 */
package ui.widget

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

object HashtagSpans {

    fun withHashtags(
        tags: List<String>,
        @ColorInt color: Int,
        onHashtagClicked: (String) -> Unit
    ): SpannableStringBuilder {
        val text = SpannableStringBuilder()
        tags.forEachIndexed { index, tag ->
            val hashtag = "#$tag"
            val span = object : ClickableSpan() {
                // tags[index] is the raw tag, so tapping "#news" passes "news".
                override fun onClick(view: View) = onHashtagClicked(tags[index])
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }
            // The span covers the hashtag only, not the trailing space
            val start = text.length
            text.append("$hashtag ").setSpan(
                span,
                start,
                start + hashtag.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return text
    }
}
