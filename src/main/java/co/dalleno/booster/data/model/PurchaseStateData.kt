/*
 * Purchase states keyed by integer codes; no state uses code 4.
 */
package co.dalleno.booster.data.model

import androidx.annotation.Keep

@Keep
enum class PurchaseStateData(val code: Int) {
    UNKNOWN(-1),
    CREATED(0),
    PROGRESS(1),
    COMPLETE(2),
    CONFIRMED(3),
    REFUNDED(5),
    ERROR(99);

    companion object

    /**
     * True for COMPLETE, CONFIRMED, REFUNDED and ERROR; false for UNKNOWN, CREATED and PROGRESS.
     */
    internal fun shouldConsume() : Boolean {
        return this == COMPLETE || this == CONFIRMED || this == REFUNDED || this == ERROR
    }
}
