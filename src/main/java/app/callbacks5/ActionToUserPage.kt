/*
 * Navigation directions to the user page that hold a user id and a UserPageTabType. arguments
 * builds a new Bundle with both values under their property names, and equality and hashing use
 * both fields.
 */
package app.callbacks5

import show.grip.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections
import show.grip.domain.model.UserPageTabType

class ActionToUserPage(val userId: String, val userPageTabType: UserPageTabType) : NavDirections {
  override val actionId: Int = R.id.actionToUserPage

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("userId", this.userId)
      // Parcelable is tested before Serializable, so a tab type implementing both is stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(UserPageTabType::class.java)) {
        result.putParcelable("userPageTabType", this.userPageTabType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserPageTabType::class.java)) {
        result.putSerializable("userPageTabType", this.userPageTabType as Serializable)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToUserPage) return false
    if (userId != other.userId) return false
    if (userPageTabType != other.userPageTabType) return false

    return true
  }

  override fun hashCode(): Int {
    var result = userId.hashCode()
    // Combines the two as 31 * userId hash + tab hash, so equal pairs hash alike.
    result = 31 * result + (userPageTabType.hashCode())
    return result
  }

  override fun toString(): String {
    return "ActionToUserPageFragment(userId=$userId, userPageTabType=$userPageTabType)"
  }
}
