/*
 * Wraps one ReviewCommentListFragment.Param as navigation arguments and moves it into and out of a
 * Bundle under the key "param". toBundle checks at runtime whether the Param class is Parcelable
 * or Serializable and stores it in that form, while fromBundle reads it back and rejects a missing
 * or null entry. ReviewCommentNavDestFragment builds one of these and gives the bundle to its
 * child list fragment, so the key must match on both sides.
 */
package show.grip.presentation.comment.review

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

class ReviewCommentListFragmentArgs(
  val param: ReviewCommentListFragment.Param
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a class implementing both is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(ReviewCommentListFragment.Param::class.java)) {
      result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReviewCommentListFragment.Param::class.java)) {
      result.putSerializable("param", this.param as Serializable)
    } else {
      // Reached only when Param implements neither interface, in which case neither cast above
      // could succeed.
      throw UnsupportedOperationException(ReviewCommentListFragment.Param::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewCommentListFragmentArgs {
      // Setting the class loader lets the Bundle create the app's Param class when it unparcels
      // the entry.
      bundle.setClassLoader(ReviewCommentListFragmentArgs::class.java.classLoader)
      var __param : ReviewCommentListFragment.Param?
      if (bundle.containsKey("param")) {
        if (!Parcelable::class.java.isAssignableFrom(ReviewCommentListFragment.Param::class.java) &&
            !Serializable::class.java.isAssignableFrom(ReviewCommentListFragment.Param::class.java)) {
          throw UnsupportedOperationException(ReviewCommentListFragment.Param::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // get returns whichever form toBundle stored, and the cast throws if the entry holds some
        // other type.
        __param = bundle.get("param") as ReviewCommentListFragment.Param?
        if(__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a bundle without "param" never yields an args object.
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return ReviewCommentListFragmentArgs(param = __param)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ReviewCommentListFragmentArgs) {
      return false
    }
    // Two args objects are equal exactly when their params are equal under Param's own equals.
    if (this.param != other.param) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return param.hashCode()
  }

  override fun toString(): String {
    return "ReviewCommentListFragmentArgs(param=$param)"
  }
}
