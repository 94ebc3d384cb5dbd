package app.format

import android.icu.text.CompactDecimalFormat
import java.util.Locale

/**
 * How a count is written out: COMPACT gives the locale's short form (e.g. 1.2K, 1.2만).
 */
enum class NumberFormatter {
    COMPACT;

    fun format(count: Long): String =
        CompactDecimalFormat.getInstance(Locale.getDefault(), CompactDecimalFormat.CompactStyle.SHORT).format(count)
}
