package app.callback4

import io.reactivex.rxjava3.functions.BiFunction

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Builds the "current / total" page label, with the current page in bold white. */
class PageIndicatorFormatter<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        val it = t2 as List<*>
        val shownPosotion = t1 as Int
        // Wraps the shown position and makes it 1-based: with 5 items, 7 shows as 3. An empty list
        // shows 0 to avoid dividing by zero.
        val position = if (it.isEmpty()) 0 else shownPosotion % it.size + 1
        val spannable = SpannableStringBuilder()
        // -1 is opaque white as an ARGB int.
        val colorSpan = ForegroundColorSpan(-1)
        val colorStart = spannable.length
        // 1 is Typeface.BOLD.
        val styleSpan = StyleSpan(1)
        val styleStart = spannable.length
        spannable.append(position.toString())
        // 17 is SPAN_EXCLUSIVE_EXCLUSIVE, so the trailing " / total" text stays unstyled.
        spannable.setSpan(styleSpan, styleStart, spannable.length, 17)
        spannable.setSpan(colorSpan, colorStart, spannable.length, 17)
        val result = spannable.append(" / ").append(it.size.toString())
        return result as R
    }
}
