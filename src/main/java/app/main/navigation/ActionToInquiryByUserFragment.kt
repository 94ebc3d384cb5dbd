/*
 * Sends a user id as the only argument, key userId, for the action_to_inquiryByUserFragment
 * navigation action; as a data class, its equality follows that id.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionToInquiryByUserFragment(private val userId: String): NavDirections {
    override val actionId: Int = R.id.action_to_inquiryByUserFragment

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("userId",this@ActionToInquiryByUserFragment.userId)
        }
    }


}
