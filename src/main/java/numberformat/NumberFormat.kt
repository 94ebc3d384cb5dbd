package numberformat

import java.math.BigDecimal
import java.text.DecimalFormat

/** How NumberTextView writes its number; COMMA groups the digits by thousands (1234567 -> 1,234,567). */
enum class NumberFormat(private val pattern: String) {
    COMMA("#,###.##");

    fun format(number: BigDecimal): String = DecimalFormat(pattern).format(number)
}
