/*
 * Lifts a single-item Mapper to lists, mapping elements in order into a new list.
 */
package app.convert

class ListMapper<F, T>(private val singleMapper: Mapper<F, T>) : Mapper<List<F>, List<T>> {
    override fun map(from: List<F>): List<T> {
        return from.map {
            singleMapper.map(it)
        }
    }
}
