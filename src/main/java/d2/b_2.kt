package d2

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Html text to Spanned: `a(source, flags)` is HtmlCompat.fromHtml with the given flags. */
object b_2 {
    @JvmStatic
    fun a(source: String, flags: Int): Spanned = HtmlCompat.fromHtml(source, flags)
}
