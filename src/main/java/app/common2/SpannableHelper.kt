/*
 * Appends text to a SpannableStringBuilder with one span over just the new text, either a color
 * taken from a color resource or an absolute size. SpannableHelper gives static access to the
 * color variant under three names.
 */
package app.common2

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun SpannableStringBuilder.appendColored(context: Context, @ColorRes colorRes: Int, text: CharSequence) {
    val color = ForegroundColorSpan(ContextCompat.getColor(context, colorRes))
    // Taking the length before appending starts the span at the new text: with 5 existing chars,
    // appending "abc" spans 5 to 8.
    val startIndex = length
    append(text)
    // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start take the color, but text appended
    // at its end does not.
    setSpan(color, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.appendSized(text: String, size: Int) {
    val sizeSpan = AbsoluteSizeSpan(size)
    val startIndex = length
    append(text)
    setSpan(sizeSpan, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

/** Static access to [appendColored], for callers that name the holder class. */
object SpannableHelper {
    @JvmStatic
    fun appendColored(builder: SpannableStringBuilder, context: Context, @ColorRes colorRes: Int, text: CharSequence) =
        builder.appendColored(context, colorRes, text)

    @JvmStatic
    fun append(builder: SpannableStringBuilder, context: Context, @ColorRes colorRes: Int, text: CharSequence) =
        builder.appendColored(context, colorRes, text)

    @JvmStatic
    fun appendText(builder: SpannableStringBuilder, context: Context, @ColorRes colorRes: Int, text: CharSequence) =
        builder.appendColored(context, colorRes, text)
}
