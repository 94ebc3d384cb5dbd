package app.convert

/** Converts a pair of values, [F] and [S], into one [T]. */
interface BiConverter<F, S, T> {
    fun convert(first: F, second: S): T
}
