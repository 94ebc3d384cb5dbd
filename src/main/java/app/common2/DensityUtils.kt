package app.common2

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import android.util.TypedValue
import androidx.core.text.HtmlCompat
import androidx.core.text.parseAsHtml
import androidx.core.text.toHtml
import androidx.core.text.toSpanned

fun dpToPx(dp: Float): Int {
    // Uses the system display metrics, not a Context's, and truncates: 0.7 dp at density 2.0 gives
    // 1.4, returned as 1.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()
}

/** [dpToPx] of this many dp. */
val Int.dpToPx: Int get() = dpToPx(toFloat())

/** [dpToPx] of a whole number of dp. */
fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

/** [dpToPx] of this many dp. */
@JvmName("floatDpToPx")
fun Float.dpToPx(): Int = dpToPx(this)

/** [dpToPx] of this many dp. */
val Float.dpToPx: Int get() = dpToPx(this)

fun spToPx(sp: Int): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics).toInt()

fun getStatusBarHeight(resources: Resources): Int {
    @SuppressLint("DiscouragedApi") val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    var result = 0
    // getIdentifier returns 0 when the dimen is absent, so the result stays 0.
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

// Formats a styled string resource by going through HTML, so the styling survives the formatting
fun getFormattedHtml(context: Context, resId: Int, vararg args: Any): Spanned {
    // Arguments are formatted into HTML text before parsing, so markup inside them is interpreted.
    return context.getText(resId).toSpanned().toHtml(HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).format(*args).parseAsHtml(HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
}

/** Static access to the conversions above, for callers that name the holder class. */
object DensityUtils {
    @JvmStatic fun dpToPx(dp: Float): Int = app.common2.dpToPx(dp)
    @JvmStatic fun dpToPx(dp: Int): Int = app.common2.dpToPx(dp.toFloat())
    @JvmStatic fun dp(dp: Float): Int = app.common2.dpToPx(dp)
    @JvmStatic fun dp(dp: Int): Int = app.common2.dpToPx(dp.toFloat())
    @JvmStatic fun toPx(dp: Int): Int = app.common2.dpToPx(dp.toFloat())
    @JvmStatic fun toPixels(dp: Int): Int = app.common2.dpToPx(dp.toFloat())
    @JvmStatic fun spToPx(sp: Int): Int = app.common2.spToPx(sp)
    @JvmStatic fun getStatusBarHeight(resources: Resources): Int = app.common2.getStatusBarHeight(resources)
    @JvmStatic fun statusBarHeight(resources: Resources): Int = app.common2.getStatusBarHeight(resources)
}

/** This many dp in pixels, as [dpToPx] gives it. */
val Float.dp: Int get() = dpToPx(this)

val Int.dp: Int get() = dpToPx(toFloat())
