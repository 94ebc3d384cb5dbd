/*
 * Describes navigation along the review-detail action, carrying one
 * ReviewDetailNavDestFragment.Param. actionId is fixed, and equals, hashCode and toString use
 * param only.
 */
package app.obsabex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.R
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import java.io.Serializable

class ActionToReviewDetailNavDestFragment(
  public val param: ReviewDetailNavDestFragment.Param,
) : NavDirections {
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried before Serializable, so a Param implementing both is stored with
      // putParcelable under "param". A new Bundle is built on each read.
      if (Parcelable::class.java.isAssignableFrom(ReviewDetailNavDestFragment.Param::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReviewDetailNavDestFragment.Param::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        // Thrown from the arguments getter, not the constructor, when Param implements neither
        // interface.
        throw UnsupportedOperationException(ReviewDetailNavDestFragment.Param::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override val actionId: Int
    get() = R.id.action_to_review_detail_nav_dest_fragment

  override fun `equals`(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToReviewDetailNavDestFragment) return false
    if (param != other.param) return false
    return true
  }

  override fun `hashCode`(): Int = param.`hashCode`()

  override fun `toString`(): String = "ActionToReviewDetailNavDestFragment(param=$param)"
}
