/*
 * Describes the navigation action that opens the review-comment destination, carrying one
 * ReviewCommentNavDestFragment.Param. The Navigation component takes the route from getActionId
 * and the arguments from getArguments. getArguments builds a new Bundle on every call, with the
 * param under the key "param". Equality, hash and text form depend only on that param, so two
 * actions with equal params are interchangeable.
 */
package app.review.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.R
import show.grip.presentation.comment.review.ReviewCommentNavDestFragment
import java.io.Serializable

class ReviewCommentNavAction(param: ReviewCommentNavDestFragment.Param) : NavDirections {

    val param: ReviewCommentNavDestFragment.Param

    init {
        this.param = param
    }

    public override fun getArguments(): Bundle {
        val result: Bundle = Bundle()
        // The test runs on the declared Param class, not on the instance, so every call takes the
        // same branch. Parcelable is checked first, so a Param type that implements both
        // interfaces is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ReviewCommentNavDestFragment.Param::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReviewCommentNavDestFragment.Param::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(
                ReviewCommentNavDestFragment.Param::class.java.getName()
                        + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    public override fun getActionId(): Int {
        return R.id.action_to_review_comment_dest
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null || javaClass !== other.javaClass) {
            return false
        }

        // This cast cannot fail because the exact-class check above already passed. That check
        // also keeps a subclass instance from comparing equal.
        val that: ReviewCommentNavAction = other as ReviewCommentNavAction

        if (this.param != that.param) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        val result: Int = this.param.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToReviewCommentNavDestFragment(param=" +
                this.param +
                ")"
    }
}
