/*
 * Wraps a two-argument converter. A null second argument returns null without conversion, while
 * the first argument is passed through unchecked.
 */
package app.convert

class NullSafePairMapper<FIRST, SECOND, T>(private val pairMapper: BiConverter<FIRST, SECOND, T>) :
    BiConverter<FIRST, SECOND?, T?> {
    override fun convert(first: FIRST, second: SECOND?): T? {
        return if (second != null) {
            pairMapper.convert(first, second)
        } else {
            null
        }
    }
}
