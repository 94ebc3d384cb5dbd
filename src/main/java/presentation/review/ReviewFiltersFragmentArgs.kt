/*
 * Holds the single reviewCategory navigation argument and rebuilds it from a Bundle. fromBundle
 * throws IllegalArgumentException when the key is missing or its value is null. It throws
 * UnsupportedOperationException when ReviewCategory is neither Parcelable nor Serializable.
 */
package presentation.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.domain.model.ReviewCategory

data class ReviewFiltersFragmentArgs(
  val reviewCategory: ReviewCategory
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewFiltersFragmentArgs {
      bundle.classLoader = ReviewFiltersFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("reviewCategory")) {
        throw IllegalArgumentException("Required argument \"reviewCategory\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(ReviewCategory::class.java) &&
        !Serializable::class.java.isAssignableFrom(ReviewCategory::class.java)) {
        throw UnsupportedOperationException(ReviewCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The cast does not check the stored type beforehand. A value of another class under this
      // key throws ClassCastException rather than IllegalArgumentException.
      val reviewCategory: ReviewCategory? = bundle.get("reviewCategory") as ReviewCategory?
      if (reviewCategory == null) {
        throw IllegalArgumentException("Argument \"reviewCategory\" is marked as non-null but was passed a null value.")
      }

      return ReviewFiltersFragmentArgs(reviewCategory)
    }
  }
}
