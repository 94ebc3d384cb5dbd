/*
 * Tests a value against a threshold. The no-argument form checks whether an Int is below 2; the
 * other form passes threshold to Lz.k_2.w.
 */
package app.feed3

class ThresholdFilter private constructor(
    val kind: Int,
    val threshold: Int
) : Function1<Any?, Any?> {

    constructor() : this(
        0, 2
    )

    constructor(threshold: Int) : this(
        1, threshold
    )

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // For example, 1 gives true and 2 gives false.
            0 -> (p1 as Int) < threshold
            else -> (p1 as Lz.k_2).w(threshold)
        }
    }
}
