package discover.callbacks

/**
 * 리스트가 id 를 포함하는지 검사하는 `(List<Int>) -> Boolean` 람다.
 */
class ContainsIdPredicate2(
    private val id: Int,
) : (List<Int>) -> Boolean {
    /**
     * Returns false for an empty list. Duplicates in the list make no difference.
     */
    override fun invoke(list: List<Int>): Boolean = list.contains(id)
}
