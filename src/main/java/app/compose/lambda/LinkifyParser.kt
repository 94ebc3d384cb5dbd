/*
 * Walks the text one character at a time and splits it into words at spaces and newlines. It
 * appends every word and separator unchanged. A word that passes WEB_URL and starts with http gets
 * a colour style and a URL link over its range. The word buffer and start index are fields reset
 * after each word.
 */
package app.compose.lambda

import android.util.Patterns
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

class LinkifyParser(val text: String, color: Long) {

    companion object {
        /**
         * Only space and newline end a word, so tabs and punctuation stay inside it.
         */
        val SEPARATORS = setOf(' ', '\n')
        val SCHEMES = setOf("http", "https")
    }

    /**
     * -1 means no word is in progress.
     */
    private var wordStart = -1
    private val word = StringBuilder()
    private val spanStyle = SpanStyle(
        color = Color(color.toULong()),
        textDecoration = TextDecoration.None
    )

    fun linkify(): AnnotatedString = buildAnnotatedString {
        var index = 0
        text.forEach { char ->
            val isSeparator = SEPARATORS.contains(char)

            if (isSeparator) {
                append(word.toString())
                // The end is exclusive: the separator's own index.
                addUrlLink(word.toString(), wordStart, index)

                word.setLength(0)
                wordStart = -1
                append(char)
            } else if (index == (text.lastIndex)) {
                word.append(char)
                append(word.toString())
                addUrlLink(word.toString(), wordStart, index + 1)

                word.setLength(0)
                wordStart = -1
            } else {
                word.append(char)
                if (wordStart == -1) wordStart = index
            }
            index++
        }
    }

    private fun AnnotatedString.Builder.addUrlLink(url: String, start: Int, end: Int) {
        if (Patterns.WEB_URL.matcher(url).matches()) {
            // WEB_URL also accepts bare domains, so a scheme prefix is required as well.
            if (SCHEMES.any { url.startsWith(it) }) {
                this.addStyle(spanStyle, start, end)
                addLink(LinkAnnotation.Url(url), start, end)
            }
        }
    }
}
