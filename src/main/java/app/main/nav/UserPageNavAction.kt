/*
 * Describes navigation to a user page with a user id and the tab to open. arguments builds a new
 * Bundle holding userId under "userId" and the tab type under "userPageTabType".
 */
package app.main.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.R
import show.grip.domain.model.UserPageTabType
import java.io.Serializable

public data class UserPageNavAction(
    public val userId: String,
    public val userPageTabType: UserPageTabType,
    ) : NavDirections {
    public override val actionId: Int = R.id.userPageNavAction

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("userId", this.userId)
            // If UserPageTabType implements neither interface, no exception is thrown and the
            // Bundle carries only userId.
            if (Parcelable::class.java.isAssignableFrom(UserPageTabType::class.java)) {
                result.putParcelable("userPageTabType", this.userPageTabType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserPageTabType::class.java)) {
                result.putSerializable("userPageTabType", this.userPageTabType as Serializable)
            }
            return result
        }

    public override fun toString(): String =
        "ActionToUserPageFragment(userId=$userId, userPageTabType=$userPageTabType)"
}
