package selection

/**
 * A selection in a list: the selected position and the items it was made among. Readers take the
 * item at an index ([elementAt], null outside the list), the selected item ([value]), or a copy that
 * selects another position ([withValue]). [NONE] selects nothing.
 */
data class SelectionEvent(
    val position: Int = -1,
    val items: List<Any?> = emptyList(),
) {
    val value: Any?
        get() = elementAt(position)

    fun elementAt(index: Int): Any? = items.getOrNull(index)

    fun withValue(position: Int): SelectionEvent = copy(position = position)

    companion object {
        @JvmField
        val NONE = SelectionEvent()
    }
}
