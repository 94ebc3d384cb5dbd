/*
 * Combines a shown position and a list into a one-based page label such as "3 / 5" that wraps
 * around, returned through an unchecked cast to R.
 */
package app.callback4

import io.reactivex.rxjava3.functions.BiFunction

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Builds the "current / total" page label, with the current page in bold white. */
class PageIndicatorFormatter<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        val it = t2 as List<*>
        val shownPosotion = t1 as Int
        // Modulo wraps positions past the end: with 5 items, shownPosotion 7 gives 7 % 5 + 1 = 3.
        // An empty list shows "0 / 0" instead of dividing by zero.
        val position = if (it.isEmpty()) 0 else shownPosotion % it.size + 1
        val spannable = SpannableStringBuilder()
        val colorSpan = ForegroundColorSpan(Color.WHITE)
        // Both spans start at offset 0 because nothing has been appended yet.
        val colorStart = spannable.length
        val styleSpan = StyleSpan(Typeface.BOLD)
        val styleStart = spannable.length
        spannable.append(position.toString())
        // Exclusive at the end, so the trailing " / total" text stays unstyled.
        spannable.setSpan(styleSpan, styleStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(colorSpan, colorStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val result = spannable.append(" / ").append(it.size.toString())
        return result as R
    }
}
