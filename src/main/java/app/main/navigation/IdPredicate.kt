/*
 * Matches pairs whose first element, as a Long, equals targetId.
 */
package app.main.navigation

class IdPredicate(val targetId: Long) : Function1<Pair<Any, Any>, Boolean> {

    override fun invoke(pair: Pair<Any, Any>): Boolean {
        return (pair.first as Number).toLong() == targetId
    }
}
