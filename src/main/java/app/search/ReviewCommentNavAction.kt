/*
 * Builds the navigation request to the review comment screen around its single param object. Each
 * read of the arguments packs the param into a new bundle under the key "param", and the receiving
 * screen reads it back by that key.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.R
import show.grip.presentation.comment.review.ReviewCommentNavDestFragment
import java.io.Serializable

public data class ReviewCommentNavAction(
  public val param: ReviewCommentNavDestFragment.Param
) : NavDirections {
  public override val actionId: Int
    get() = R.id.action_to_review_comment_nav_dest_fragment

  public override val arguments: Bundle
    get() {
      val __result = Bundle()
      // The check runs on the declared param class, not on the instance. If that class is neither
      // Parcelable nor Serializable, reading the arguments throws instead of navigating without
      // data.
      if (Parcelable::class.java.isAssignableFrom(ReviewCommentNavDestFragment.Param::class.java)) {
        __result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReviewCommentNavDestFragment.Param::class.java)) {
        __result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(ReviewCommentNavDestFragment.Param::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return __result
    }

  public override fun toString(): String =
      "ActionToReviewCommentNavDestFragment(param=" + param + ")"
}
