/*
 * Directions pairing a constant action id with a single "userId" string argument, rebuilt into a
 * fresh Bundle each time.
 */
package app.main.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionToReservationListFragment(
    val userId: String
) : NavDirections {
    override val actionId: Int get() = 2131361967

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        return result
    }
}
