package format

import app.convert.BundleValueReader

/** An amount with thousands separators, e.g. 12,000 (the app's own thousands format). */
fun Long.formatAmount(): String = BundleValueReader.formatNumber(this)
