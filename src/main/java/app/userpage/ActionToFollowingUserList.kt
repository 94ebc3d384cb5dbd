/*
 * Describes navigation from the user page to its following list, with the same three string
 * arguments as the follower action. Navigation takes actionId and arguments from it; equals and
 * hashCode cover every argument.
 */
package app.userpage

import android.os.Bundle
import androidx.navigation.NavDirections
import show.grip.R

class ActionToFollowingUserList(
    val userId: String,
    val userName: String?,
    val sort: String?
) : NavDirections {
    override val arguments: Bundle
        get() {
            // Each read returns a fresh Bundle, so edits to it never reach this object; null name
            // or sort values go in as null entries.
            val result = Bundle()
            result.putString("userId", this.userId)
            result.putString("userName", this.userName)
            result.putString("sort", this.sort)
            return result
        }

    override val actionId: Int
        get() {
            return R.id.action_userPage_to_followingUserList
        }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActionToFollowingUserList) return false
        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (sort != other.sort) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (sort?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionToFollowingUserListFragment(userId=" + userId.toString() + ", userName=" + userName.toString() + ", sort=" + sort.toString() + ")"
    }
}
