package app.usecase

import app.convert.toOptional
import app.home2.HomeShortsItemModel
import app.model7.TimeDeal

// kind 0 pairs the second value of a pair with an optional time deal; any other kind maps an item to its id
class ZipCombiner(private val kind: Int) : (Any, Any) -> Any {
    /**
     * Both arguments are cast unchecked, so a mismatched type throws ClassCastException. Kind 0
     * ignores the first element of t1.
     */
    override fun invoke(t1: Any, t2: Any): Any =
        when (kind) {
            0 -> {
                Pair((t1 as Pair<*, *>).second, (t2 as TimeDeal.Time).toOptional())
            }
            else -> (t2 as HomeShortsItemModel).shortsId
        }
}
