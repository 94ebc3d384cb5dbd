/*
 * Provides a two-argument function picked by kind. Kind 0 pairs the second element of a Pair with
 * a Game. Other kinds cast their arguments to Long and Int and return Unit.
 */
package app.game.functions

import show.grip.domain.model.Game

class PairFunction(
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (this.kind) {
            0 -> Pair(
                first = (p1 as Pair<*, *>).second,
                second = p2 as Game,
            )
            else -> {
                val id = p1 as Long
                val amount = p2 as Int
                Unit
            }
        }
    }
}
