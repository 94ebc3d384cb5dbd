/*
 * Navigation direction to the seller edit profile screen; every access to arguments builds a fresh
 * Bundle with userId stored under "userId".
 */
package app.settings.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import show.grip.R

data class ActionToSellerEditProfileFragment(
    val userId: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_seller_edit_profile_fragment
    
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        return result
    }
    
}
