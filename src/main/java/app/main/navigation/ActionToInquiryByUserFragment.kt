package app.main.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Passes the user id under key "userId" to the destination for
 * R.id.action_to_inquiryByUserFragment.
 */
data class ActionToInquiryByUserFragment(private val userId: String): NavDirections {
    private val actionId: Int = R.id.action_to_inquiryByUserFragment

    override fun getArguments(): Bundle {
        return Bundle().apply {
            putString("userId",this@ActionToInquiryByUserFragment.userId)
        }
    }

    override fun getActionId(): Int {
        return actionId
    }

}
