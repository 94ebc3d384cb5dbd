/*
 * A Function1 keyed by an int. Kind 0 looks up a list in a map, where a missing key or null list
 * gives an empty list. Any other kind tests range membership, both ends included: for example, key
 * 5 in 1..5 gives true.
 */
package app.datastore

class ListLookupFunction(
    val key: Int,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return ((p1 as Map<Int, List<*>>)[key]).orEmpty()
            }
            else -> {
                val range = p1 as IntRange
                return key in range
            }
        }
    }
}
