/*
 * Describes navigation to the review-detail destination with one ReviewDetailNavDestFragment.Param
 * and exposes actionId and arguments as computed properties. Each read of arguments builds a new
 * Bundle that holds the param under "param". equals, hashCode and toString use only that param.
 */
package app.review.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.R
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import java.io.Serializable

class ReviewDetailNavAction(param: ReviewDetailNavDestFragment.Param) : NavDirections {

    val param: ReviewDetailNavDestFragment.Param

    init {
        this.param = param
    }

    public override val arguments: Bundle get() {
        val result: Bundle = Bundle()
        // The Param class itself decides the branch, so it never changes between reads. Parcelable
        // wins when the type implements both interfaces. A type that implements neither makes
        // every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(ReviewDetailNavDestFragment.Param::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReviewDetailNavDestFragment.Param::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(
                ReviewDetailNavDestFragment.Param::class.java.getName()
                        + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    public override val actionId: Int get() {
        return R.id.action_to_review_detail_dest
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // The runtime classes are compared exactly, so a subclass instance is never equal, and the
        // cast below cannot fail.
        if (other == null || javaClass !== other.javaClass) {
            return false
        }

        val that: ReviewDetailNavAction = other as ReviewDetailNavAction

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
        return "ActionToReviewDetailNavDestFragment(param=" +
                this.param +
                ")"
    }
}
