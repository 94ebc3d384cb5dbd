package app.convert

class NullSafePairMapper<FIRST, SECOND, T>(private val pairMapper: BiConverter<FIRST, SECOND, T>) :
    BiConverter<FIRST, SECOND?, T?> {
    override fun map(from: FIRST, second: SECOND?): T? {
        return if (second != null) {
            pairMapper.map(from, second)
        } else {
            null
        }
    }
}
