/*
 * Navigation action to the review history destination that passes userId as a String under the key
 * "userId", in a new Bundle on each read.
 */
package app.main.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import show.grip.R

public data class ReviewHistoryNavAction(
  public val userId: String,
) : NavDirections {
  public override val actionId: Int = R.id.reviewHistoryNavAction

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("userId", this.userId)
      return result
    }

  public override fun toString(): String = "ActionToReviewHistoryNavDestFragment(userId=$userId)"
}
