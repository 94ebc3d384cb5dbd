/*
 * Reads ReviewCommentNavDestFragment.Param out of a navigation Bundle under the key "param"; this
 * is the type the fragment's navArgs delegate resolves. fromBundle requires the Param class to be
 * Parcelable or Serializable, the key to be present and its value to be non-null, and throws
 * otherwise. Equality, hashing and the string form all depend only on param.
 */
package show.grip.presentation.comment.review

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

class ReviewCommentNavDestFragmentArgs(
  val param: ReviewCommentNavDestFragment.Param
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewCommentNavDestFragmentArgs {
      // Without the app's class loader, the Bundle could not create the Param class while
      // unparceling.
      bundle.setClassLoader(ReviewCommentNavDestFragmentArgs::class.java.classLoader)
      var __param : ReviewCommentNavDestFragment.Param?
      if (bundle.containsKey("param")) {
        if (!Parcelable::class.java.isAssignableFrom(ReviewCommentNavDestFragment.Param::class.java) &&
            !Serializable::class.java.isAssignableFrom(ReviewCommentNavDestFragment.Param::class.java)) {
          throw UnsupportedOperationException(ReviewCommentNavDestFragment.Param::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The cast throws if "param" holds a value of another type, and it lets a stored null
        // through to the check below.
        __param = bundle.get("param") as ReviewCommentNavDestFragment.Param?
        if(__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A caller that navigates here without putting "param" in the bundle fails at this point.
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ReviewCommentNavDestFragmentArgs(param = __param)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ReviewCommentNavDestFragmentArgs) {
      return false
    }
    // Equality compares only param, using the data class's field-by-field equals.
    if (this.param != other.param) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return param.hashCode()
  }

  override fun toString(): String {
    return "ReviewCommentNavDestFragmentArgs(param=$param)"
  }
}
