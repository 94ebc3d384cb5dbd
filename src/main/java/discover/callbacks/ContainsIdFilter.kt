package discover.callbacks

/**
 * Returns true if the list contains [id].
 */
class ContainsIdFilter(
    private val id: Int,
) : (List<Int>) -> Boolean {
    /**
     * An empty list always yields false; duplicates of id change nothing.
     */
    override fun invoke(ids: List<Int>): Boolean = ids.contains(id)
}
