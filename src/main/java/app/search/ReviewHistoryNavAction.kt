/*
 * Builds the navigation request to the review history screen for one user. On each arguments read
 * it puts the user id into a new bundle as a string under the key "userId".
 */
package app.search

import android.os.Bundle
import androidx.navigation.NavDirections
import show.grip.R

public data class ReviewHistoryNavAction(
  public val userId: String
) : NavDirections {
  public override val actionId: Int
    get() = R.id.action_to_review_history_nav_dest_fragment

  public override val arguments: Bundle
    get() {
      val __result = Bundle()
      __result.putString("userId", this.userId)
      return __result
    }

  public override fun toString(): String =
      "ActionToReviewHistoryNavDestFragment(userId=" + userId + ")"
}
