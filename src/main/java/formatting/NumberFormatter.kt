package formatting

import java.text.DecimalFormat

/**
 * Formats numbers for display: thousands grouped, at most one decimal place, no trailing zero
 * (75.0 gives "75", 1234.56 gives "1,234.6").
 */
object NumberFormatter {
    @JvmStatic
    fun format(value: Double): String = DecimalFormat("#,##0.#").format(value)
}
