package discover.callbacks

/**
 * 값 포함 여부.
 *
 * 요구문:
 * - 리스트에 특정 값이 포함되어 있는지 확인
 */
class ContainsIdPredicate(
    private val value: Int
) : Function1<Any, Any> {
    override fun invoke(arg: Any): Any {
        val ids = arg as List<*>
        return ids.contains(value)
    }
}
