/*
 * Describes a navigation to the user page. It carries a user id and a tab type and exposes them as
 * a Bundle under the keys "userId" and "userPageTabType". It names its destination through a fixed
 * action id, and equality, hashing and text form use both values.
 */
package navactions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.domain.model.UserPageTabType
import show.grip.R
import java.io.Serializable

class ActionToUserPageFragment constructor(val userId: String,
                                           val userPageTabType: UserPageTabType) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("userId", userId)
        // The tab type is stored as Parcelable when its class implements that interface, else as
        // Serializable; if it implements neither, the Bundle holds only the user id.
        if (Parcelable::class.java.isAssignableFrom(UserPageTabType::class.java)) {
            result.putParcelable("userPageTabType", userPageTabType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserPageTabType::class.java)) {
            result.putSerializable("userPageTabType", userPageTabType as Serializable)
        }
        return result
    }

    override val actionId: Int get() {
        return R.id.action_to_userPage_fragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as ActionToUserPageFragment
        if (userId != other.userId) {
            return false
        }
        if (userPageTabType != other.userPageTabType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + userPageTabType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToUserPageFragment(userId=$userId, userPageTabType=$userPageTabType)"
    }

}
