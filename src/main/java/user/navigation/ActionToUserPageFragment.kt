/*
 * Builds navigation directions to the user page, carrying the user id and tab type in a Bundle
 * under a fixed action id.
 */
package user.navigation

import android.os.Bundle
import android.os.Parcelable
import app.nav.args2.NavDirections
import show.grip.domain.model.UserPageTabType
import java.io.Serializable
import show.grip.R

data class ActionToUserPageFragment(val userId: String, val userPageTabType: UserPageTabType) :
    NavDirections {
    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putString("userId", userId)
        // The tab type is stored as Parcelable when its class implements it, otherwise as
        // Serializable; if it implements neither, the key is left out.
        if (Parcelable::class.java.isAssignableFrom(UserPageTabType::class.java)) {
            bundle.putParcelable("userPageTabType", userPageTabType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserPageTabType::class.java)) {
            bundle.putSerializable("userPageTabType", userPageTabType as Serializable)
        }
        return bundle
    }

    override fun getActionId(): Int {
        return R.id.action_toUserPageFragment
    }
}
