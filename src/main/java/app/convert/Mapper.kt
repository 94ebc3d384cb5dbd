package app.convert

/** Converts one value of type [F] into a [T]. */
interface Mapper<F, T> {
    fun map(from: F): T

    companion object {
        /** Wraps the single-item mapper so it maps a whole list, keeping order and length. */
        @JvmStatic
        fun <F, T> of(mapper: Mapper<F, T>): Mapper<List<F>, List<T>> = ListMapper(mapper)
    }
}
