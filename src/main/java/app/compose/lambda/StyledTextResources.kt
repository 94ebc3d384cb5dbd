/*
 * Reads a string resource with its markup and turns it into a Compose AnnotatedString, keeping
 * only bold weight and text colour. The text is used as a Spanned directly or parsed from HTML.
 * Its plain characters are then appended, and each span's range is reapplied as a Compose style.
 */
package app.compose.lambda

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.core.text.HtmlCompat

@Composable
fun loadStyledText(@StringRes resId: Int): AnnotatedString {
    val context = LocalContext.current
    val charSequence: CharSequence = context.getText(resId)

    // 1. Resources can return either an HTML string or a native Spanned
    val spanned: Spanned = if (charSequence is Spanned) {
        charSequence
    } else {
        HtmlCompat.fromHtml(charSequence.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    // 2. Map Android spans back to Jetpack Compose spans
    return buildAnnotatedString {
        // Appending the plain characters first keeps indices identical, so each span's start and
        // end apply unchanged.
        append(spanned.toString())

        for (span in spanned.getSpans(0, spanned.length, Any::class.java)) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)

            when (span) {
                is StyleSpan -> {
                    // Only an exact BOLD style matches; italic and bold-italic spans add nothing.
                    if (span.style == android.graphics.Typeface.BOLD) {
                        addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                    }
                }
                is ForegroundColorSpan -> {
                    addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
                }
            }
        }
    }
}
