/*
 * Acts as a callback that resolves a Typeface for a Compose SpanStyle through the supplied
 * provider and attaches it as a TypefaceSpan over the given range of the wrapped Spannable.
 */
package app.typeface.spans

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

class TypefaceSpanFunction(
    private val spannable: Spannable,
    private val typefaceProvider: (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface
) : (SpanStyle, Int, Int) -> Unit {

    override fun invoke(spanStyle: SpanStyle, start: Int, end: Int) = with(spanStyle) {
        // Missing style fields fall back to FontWeight.Normal and to raw style and synthesis
        // values of 0 and 1.
        val typeface = typefaceProvider(
            fontFamily,
            fontWeight ?: FontWeight.Normal,
            FontStyle(fontStyle?.value ?: 0),
            FontSynthesis(fontSynthesis?.value ?: 1)
        )
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannable.setSpan(
            TypefaceSpan(typeface),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
