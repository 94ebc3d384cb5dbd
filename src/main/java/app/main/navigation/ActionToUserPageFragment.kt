/*
 * Directions carrying a user id and a UserPageTabType, written into a fresh Bundle under "userId"
 * and "userPageTabType" with a constant action id.
 */
package app.main.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.domain.model.UserPageTabType
import java.io.Serializable

data class ActionToUserPageFragment(
    val userId: String,
    val userPageTabType: UserPageTabType
) : NavDirections {
    override val actionId: Int get() = 2131361978

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        // There is no else branch here: if the tab type is neither Parcelable nor Serializable,
        // nothing is written for it, no exception is raised, and the Bundle holds only userId.
        if (Parcelable::class.java.isAssignableFrom(UserPageTabType::class.java)) {
            result.putParcelable("userPageTabType", this.userPageTabType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserPageTabType::class.java)) {
            result.putSerializable("userPageTabType", this.userPageTabType as Serializable)
        }
        return result
    }
}
