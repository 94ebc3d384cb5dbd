package app.home.reservation

// Builds the key of the item at the given index from the index and the item itself.
class IndexedItemLambda(
    private val onItem: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index is outside items.
     */
    override fun invoke(index: Int): Any {
        return onItem.invoke(index, items[index])
    }
}
