package app.mycontents

// Tells whether a range contains [index].
class IndexedItemGetter(val index: Int) : (IntRange) -> Boolean {

    /**
     * Inclusive on both ends, as IntRange is.
     */
    override fun invoke(it: IntRange): Boolean = it.contains(index)
}
