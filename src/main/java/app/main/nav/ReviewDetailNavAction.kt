/*
 * Describes navigation to the review detail destination. actionId names the navigation action, and
 * arguments places param in a new Bundle under the key "param".
 */
package app.main.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.R
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import java.io.Serializable

public data class ReviewDetailNavAction(
    public val param: ReviewDetailNavDestFragment.Param,
    ) : NavDirections {
    public override val actionId: Int = R.id.reviewDetailNavAction

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch depends only on Param's declared type, checking Parcelable before
            // Serializable, so a type implementing both is stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ReviewDetailNavDestFragment.Param::class.java)) {
                result.putParcelable("param", this.param as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReviewDetailNavDestFragment.Param::class.java)) {
                result.putSerializable("param", this.param as Serializable)
            } else {
                // Thrown on every read of arguments when Param implements neither interface.
                throw UnsupportedOperationException(ReviewDetailNavDestFragment.Param::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun toString(): String = "ActionToReviewDetailNavDestFragment(param=$param)"
}
