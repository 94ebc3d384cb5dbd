/*
 * Describes navigation along the review-history action, passing userId as a String argument under
 * the key "userId"; equality and hash compare userId only.
 */
package app.obsabex

import show.grip.R
import android.os.Bundle
import androidx.navigation.NavDirections

class ActionToReviewHistoryNavDestFragment(
  public val userId: String,
) : NavDirections {
  override val arguments: Bundle
    get() {
      // A new Bundle is built on every read, so changing one returned Bundle does not affect later
      // reads.
      val result = Bundle()
      result.putString("userId", this.userId)
      return result
    }

  override val actionId: Int
    get() = R.id.action_to_review_history_nav_dest_fragment

  override fun `equals`(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToReviewHistoryNavDestFragment) return false
    if (userId != other.userId) return false
    return true
  }

  override fun `hashCode`(): Int = userId.`hashCode`()

  override fun `toString`(): String = "ActionToReviewHistoryNavDestFragment(userId=$userId)"
}
