/*
 * A Function1 for string matching against expected. Kind 0 compares a pair's first element, and
 * any other kind compares the input string itself. Both checks are exact and case-sensitive.
 */
package app.datastore

class StringEqualsPredicate(
    val expected: String,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return (p1 as Pair<String, *>).first == expected
            }
            else -> {
                return (p1 as String) == expected
            }
        }
    }
}
