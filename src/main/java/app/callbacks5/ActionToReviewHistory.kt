/*
 * Carries a user id to the review history destination as NavDirections. It builds a fresh Bundle
 * with the id under "userId" on each read and compares instances by that id alone.
 */
package app.callbacks5

import show.grip.R
import android.os.Bundle
import androidx.navigation.NavDirections

class ActionToReviewHistory(val userId: String) : NavDirections {
  override val actionId: Int = R.id.actionToReviewHistory

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("userId", this.userId)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToReviewHistory) return false
    if (userId != other.userId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = userId.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionToReviewHistoryNavDestFragment(userId=$userId)"
  }
}
