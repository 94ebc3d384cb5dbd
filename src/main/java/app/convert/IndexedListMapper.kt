/*
 * Maps a list element by element, passing each zero-based index to the EntryMapper with its value.
 */
package app.convert

class IndexedListMapper<F, T>(private val singleMapper: EntryMapper<F, T>): Mapper<List<F>, List<T>> {
    override fun map(from: List<F>): List<T> {
        return from.mapIndexed { index, value ->
            singleMapper.map(index, value)
        }
    }
}
