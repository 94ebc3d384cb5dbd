/*
 * Text view whose two flags are read once from styled attributes at construction. One flag drops
 * every scrollTo call. The other replaces each URLSpan in spannable text with a copy drawn without
 * an underline.
 */
package co.dalleno.common.ui.widget

import app.resources2.ResourceIds2

import android.content.Context
import android.text.Spannable
import android.text.style.URLSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that can block scrolling and strip underlines from URL spans.
 */
class RestrictiveTextView(
  context: Context,
  attrs: AttributeSet?
) : AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {

  private val blockScroll: Boolean
  private val stripUrlUnderline: Boolean

  init {
    // Index 0 is the scroll-block flag and index 1 the underline flag; both are false when unset.
    val arr = context.obtainStyledAttributes(attrs, ResourceIds2.dialogAttrs)
    blockScroll = arr.getBoolean(0, false)
    stripUrlUnderline = arr.getBoolean(1, false)
    arr.recycle()
  }

  override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter)
    // Strip underlines from URLs, if need be
    if (stripUrlUnderline && text is Spannable) {
      val spannable = text as? Spannable
      val spans = spannable?.getSpans(0, spannable.length, URLSpan::class.java)
      if (spans != null) {
        for (urlSpan in spans) {
          val start = spannable.getSpanStart(urlSpan)
          val end = spannable.getSpanEnd(urlSpan)
          spannable.removeSpan(urlSpan)
          // The callback always returns false, so clicks fall through to default URLSpan handling;
          // the old span's range is reused.
          val span = URLSpanNoUnderline(urlSpan.url) { false }
          spannable.setSpan(span, start, end, URLSpanNoUnderline.NO_FLAGS)
        }
      }
    }
  }

  override fun scrollTo(x: Int, y: Int) {
    // When blocked, the scroll position stays where it was.
    if(!blockScroll){
      // Process given scroll
      super.scrollTo(x, y)
    }
  }
}
