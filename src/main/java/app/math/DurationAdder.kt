/*
 * Adds offsetMs to an existing map value, treating an absent one as zero.
 */
package app.math

class DurationAdder(
    private val offsetMs: Long,
) : Function2<String, Long?, Long> {
    override fun invoke(t: String, u: Long?): Long {
        return (u ?: 0L) + offsetMs
    }
}
