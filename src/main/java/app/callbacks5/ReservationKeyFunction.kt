/*
 * Kind 0 returns the second argument; any other kind wraps the first, an Int, in LiveReservation.
 */
package app.callbacks5

import co.dalleno.profile.ui.home.model.HomeTabItemKey

class ReservationKeyFunction(val kind: Int) : Function2<Any?, Any?, Any?>{

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
         return when (kind) {
            0 -> p2
            else ->     HomeTabItemKey.LiveReservation(p1 as Int)
}
}
}
