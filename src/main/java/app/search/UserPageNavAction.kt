/*
 * Builds the navigation request to a user's page, carrying the user id and the tab to open. Each
 * arguments read makes a new bundle with both values under their own keys.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.R
import show.grip.domain.model.UserPageTabType
import java.io.Serializable

public data class UserPageNavAction(
  public val userId: String,
  public val userPageTabType: UserPageTabType
) : NavDirections {
  public override val actionId: Int
    get() = R.id.action_to_user_page_fragment

  public override val arguments: Bundle
    get() {
      val __result = Bundle()
      __result.putString("userId", this.userId)
      // The tab type is stored as Parcelable, or else as Serializable. If it is neither, only the
      // user id goes into the bundle.
      if (Parcelable::class.java.isAssignableFrom(UserPageTabType::class.java)) {
        __result.putParcelable("userPageTabType", this.userPageTabType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserPageTabType::class.java)) {
        __result.putSerializable("userPageTabType", this.userPageTabType as Serializable)
      }
      return __result
    }

  public override fun toString(): String =
      "ActionToUserPageFragment(userId=" + userId + ", userPageTabType=" + userPageTabType + ")"
}
