package discover.callbacks

/**
 * threshold is the value looked for in a list, or the upper bound for a pair's first value.
 */
class ValueFilter(
    val threshold: Int,
    val mode: Int
) : Function1<Any, Any> {
    // mode 0 checks list membership; any other mode compares a pair's first value
    override fun invoke(v: Any): Any {
        return when (mode) {
            0 -> (v as List<*>).contains(threshold)
            else -> ((v as Pair<*, *>).first as Number).toInt() <= threshold
        }
    }
}
