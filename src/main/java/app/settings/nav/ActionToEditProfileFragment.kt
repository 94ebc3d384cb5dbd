package app.settings.nav

import T3.x_2
import android.os.Bundle

data class ActionToEditProfileFragment(
    val userId: String
) : x_2 {
    /**
     * Navigation action id paired with the bundle below.
     */
    override fun b(): Int = R.id.action_to_edit_profile_fragment
    
    /**
     * The user id travels under the key "userId".
     */
    override fun a(): Bundle {
        val result = Bundle()
        result.putString("userId", this.userId)
        return result
    }
    
}
