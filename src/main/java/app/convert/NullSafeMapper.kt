/*
 * Wraps a Mapper so that a null input gives null without calling it.
 */
package app.convert

class NullSafeMapper<F, T>(private val singleMapper: Mapper<F, T>) : Mapper<F?, T?> {
    override fun map(from: F?): T? {
        return if (from != null) {
            singleMapper.map(from)
        } else {
            null
        }
    }
}
