/*
 * Navigation action to the following user list destination. It differs from the follower list
 * action only in its action id and toString name, and carries the same user id, optional user name
 * and sort.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import androidx.navigation.NavDirections

class FollowingUserListAction(
        val userId: String,
        val userName: String?,
        val sort: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionToFollowingUserListFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("userId", userId)
            putString("userName", userName)
            putString("sort", sort)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FollowingUserListAction) return false
        // All three values count, so two actions for the same user with a different sort are not
        // equal.
        return userId == other.userId && userName == other.userName && sort == other.sort
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = result * 31 + (userName?.hashCode() ?: 0)
        result = result * 31 + (sort?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "ActionToFollowingUserListFragment(userId=$userId, userName=$userName, sort=$sort)"
}
