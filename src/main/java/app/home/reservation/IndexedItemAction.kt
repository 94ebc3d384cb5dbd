package app.home.reservation

/**
 * 인덱스로 아이템을 찾아 인덱스와 함께 액션에 전달
 */
class IndexedItemAction(
    private val action: (index: Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * index must be within items; the item is looked up again on every call.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return action(index, item)
    }
}
