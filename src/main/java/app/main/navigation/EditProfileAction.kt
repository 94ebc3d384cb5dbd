/*
 * Navigation action to the edit profile destination with one user id, stored under "userId" in a
 * new Bundle on each arguments read.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import androidx.navigation.NavDirections

class EditProfileAction(
        val userId: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionToEditProfileFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("userId", userId)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditProfileAction) return false
        return userId == other.userId
    }

    /**
     * Hashing only the user id matches equals, which compares only that value.
     */
    override fun hashCode(): Int = userId.hashCode()

    override fun toString(): String = "ActionToEditProfileFragment(userId=$userId)"
}
