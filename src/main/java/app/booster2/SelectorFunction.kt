/*
 * Serves two modes: mode 0 wraps a BoosterResult with key into a ProcessedBoosterPurchase, and any
 * other mode returns whether a Pair's first element equals key.
 */
package app.booster2

import app.booster.ProcessedBoosterPurchase
import booster.domain.BoosterResult

class SelectorFunction(val key: String, val mode: Int) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        return when (this.mode) {
            0 -> {
                val result = p1 as BoosterResult
                ProcessedBoosterPurchase(this.key, result)
            }
            else -> {
                (p1 as Pair<*, *>).first == this.key
            }
        }
    }
}
