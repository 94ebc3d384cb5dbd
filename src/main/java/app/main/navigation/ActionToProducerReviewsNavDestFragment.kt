/*
 * Directions whose only argument is a user id string, written under the key "userId" into a new
 * Bundle on each read, with a constant action id.
 */
package app.main.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionToProducerReviewsNavDestFragment(
    val userId: String
) : NavDirections {
    override val actionId: Int get() = 2131361952

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        return result
    }
}
