/*
 * Reads the review-detail screen's required "param" argument from a navigation Bundle into a
 * NavArgs data class. It throws if the key is missing, if the value is null, or if the Param class
 * is neither Parcelable nor Serializable.
 */
package show.grip.presentation.reviewdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ReviewDetailNavDestFragmentArgs(
  val param: ReviewDetailNavDestFragment.Param
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewDetailNavDestFragmentArgs {
      // The class loader is set before any read so that the Bundle can rebuild the app's own Param
      // class from its parcel.
      bundle.setClassLoader(ReviewDetailNavDestFragmentArgs::class.java.classLoader)
      val __param : ReviewDetailNavDestFragment.Param?
      if (bundle.containsKey("param")) {
        // This checks the Param class, not the stored value, so it gives the same answer on every
        // call. The cast that follows accepts null, and the next check rejects it.
        if (Parcelable::class.java.isAssignableFrom(ReviewDetailNavDestFragment.Param::class.java) ||
            Serializable::class.java.isAssignableFrom(ReviewDetailNavDestFragment.Param::class.java)) {
          __param = bundle.get("param") as ReviewDetailNavDestFragment.Param?
        } else {
          throw UnsupportedOperationException(ReviewDetailNavDestFragment.Param::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ReviewDetailNavDestFragmentArgs(__param)
    }
  }
}
