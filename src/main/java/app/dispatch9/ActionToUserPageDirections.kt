/*
 * Packages a user id and a UserPageTabType as the navigation action to the user page, exposing
 * them as Bundle arguments and comparing instances by both values.
 */
package app.dispatch9

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.R

class ActionToUserPageDirections(
    val userId: String,
    val userPageTabType: UserPageTabType
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_userPage_fragment

    /**
     * A fresh Bundle is built on every read, so changes made to a returned Bundle do not carry
     * into later reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("userId", this.userId)
            // Parcelable is checked before Serializable, so a tab type implementing both is stored
            // as a Parcelable; if it implements neither, the Bundle carries only userId.
            if (Parcelable::class.java.isAssignableFrom(UserPageTabType::class.java)) {
                result.putParcelable("userPageTabType", this.userPageTabType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserPageTabType::class.java)) {
                result.putSerializable("userPageTabType", this.userPageTabType as Serializable)
            }

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToUserPageDirections) {
            return false
        }
        if (this.userId != other.userId) {
            return false
        }
        return this.userPageTabType == other.userPageTabType
    }

    override fun hashCode(): Int {
        // Both fields that equals compares feed the hash, so equal directions always share a hash
        // code.
        return this.userPageTabType.hashCode() + this.userId.hashCode() * 31
    }

    override fun toString(): String {
        return "ActionToUserPageFragment(userId=" + this.userId + ", userPageTabType=" + this.userPageTabType + ")"
    }
}
