/*
 * Builds the navigation request to the review detail screen, carrying one param object. The
 * arguments getter creates a fresh bundle on every access, with the param stored under the key
 * "param".
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.R
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import java.io.Serializable

public data class ReviewDetailNavAction(
  public val param: ReviewDetailNavDestFragment.Param
) : NavDirections {
  public override val actionId: Int
    get() = R.id.action_to_review_detail_nav_dest_fragment

  public override val arguments: Bundle
    get() {
      val __result = Bundle()
      // Parcelable is tried first, then Serializable. Any other param class makes the getter throw
      // UnsupportedOperationException, so the failure shows up when navigation reads the
      // arguments.
      if (Parcelable::class.java.isAssignableFrom(ReviewDetailNavDestFragment.Param::class.java)) {
        __result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReviewDetailNavDestFragment.Param::class.java)) {
        __result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(ReviewDetailNavDestFragment.Param::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return __result
    }

  public override fun toString(): String =
      "ActionToReviewDetailNavDestFragment(param=" + param + ")"
}
