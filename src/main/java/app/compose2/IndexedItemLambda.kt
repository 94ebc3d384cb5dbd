/*
 * Turns a renderer of (index, item) into a function of the index alone, so callers that supply
 * only a position can use it. Kind does not change the result.
 */
package app.compose2

// Passes the index and the item at that index to the renderer.
class IndexedItemLambda(
    val itemRenderer: Function2<*, *, *>,
    val items: List<*>,
    val kind: Int,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? =
        when (kind) {
            0 -> {
                val index = p1
                // The cast is unchecked, so a renderer with other parameter types fails only when
                // called. items[index] throws for an out-of-range index.
                @Suppress("UNCHECKED_CAST")
                (itemRenderer as Function2<Int, Any?, Any?>).invoke(
                    index,
                    items[index],
                )
            }
            else -> {
                val index = p1
                @Suppress("UNCHECKED_CAST")
                (itemRenderer as Function2<Int, Any?, Any?>).invoke(
                    index,
                    items[index],
                )
            }
        }
}
