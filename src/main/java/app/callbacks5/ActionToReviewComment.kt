/*
 * Describes one navigation to the review comment screen: the action id, plus a Param packed into a
 * Bundle under the key "param" each time arguments is read. Equality and hashing depend on that
 * Param alone.
 */
package app.callbacks5

import show.grip.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections
import show.grip.presentation.comment.review.ReviewCommentNavDestFragment

class ActionToReviewComment(val param: ReviewCommentNavDestFragment.Param) : NavDirections {
  override val actionId: Int = R.id.actionToReviewComment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The type check happens at runtime. Parcelable wins over Serializable when Param implements
      // both, and a Param that is neither throws UnsupportedOperationException on every read of
      // arguments.
      if (Parcelable::class.java.isAssignableFrom(ReviewCommentNavDestFragment.Param::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReviewCommentNavDestFragment.Param::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(ReviewCommentNavDestFragment.Param::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToReviewComment) return false
    if (param != other.param) return false

    return true
  }

  override fun hashCode(): Int {
    var result = param.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionToReviewCommentNavDestFragment(param=$param)"
  }
}
