package format

import java.text.DecimalFormat

/** An amount with thousands separators, e.g. 12,000. */
fun Long.formatAmount(): String = DecimalFormat("#,###").format(this)
