/*
 * Holds a fixed index and returns value.w(index) for each value it is given.
 */
package app.callbacks

class IndexedFunction(val index: Int) : Function1<Lz.k_2, Any?> {
    override fun invoke(value: Lz.k_2): Any? {
        return value.w(index)
    }
}
