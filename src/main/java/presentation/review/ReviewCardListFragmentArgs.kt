/*
 * Holds a review category and a review filter as navigation arguments and rebuilds them from a
 * Bundle in fromBundle. Each argument is checked in turn: the key must be present, the type must
 * be Parcelable or Serializable, and the value must be non-null. The first failed check throws, so
 * any returned instance carries both values.
 */
package presentation.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.domain.model.ReviewCategory
import show.grip.domain.model.ReviewFilter

data class ReviewCardListFragmentArgs(
  val reviewCategory: ReviewCategory,
  val reviewFilter: ReviewFilter
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewCardListFragmentArgs {
      // The class loader is set before any read so that Parcelable values stored in the bundle can
      // be unmarshalled with this app's classes.
      bundle.classLoader = ReviewCardListFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("reviewCategory")) throw java.lang.IllegalArgumentException("Required argument \"reviewCategory\" is missing and does not have an android:defaultValue")
      if (!Parcelable::class.java.isAssignableFrom(ReviewCategory::class.java) &&
        !Serializable::class.java.isAssignableFrom(ReviewCategory::class.java))
      {
        throw java.lang.UnsupportedOperationException(ReviewCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // containsKey has already ruled out a missing key, so a null here means a null value was
      // stored. Another class under this key fails the cast with ClassCastException.
      val reviewCategory: ReviewCategory? = bundle.get("reviewCategory") as ReviewCategory?
      if (reviewCategory == null)
      {
        throw IllegalArgumentException("Argument \"reviewCategory\" is marked as non-null but was passed a null value.")
      }
        if (!bundle.containsKey("reviewFilter")) throw IllegalArgumentException("Required argument \"reviewFilter\" is missing and does not have an android:defaultValue")
        // The filter gets the same three checks as the category, but the type test is written the
        // other way round. Reading happens in the if branch, and the unsupported-type failure
        // comes in the else.
        if (Parcelable::class.java.isAssignableFrom(ReviewFilter::class.java) || Serializable::class.java.isAssignableFrom(ReviewFilter::class.java)) {
        val reviewFilter: ReviewFilter? = bundle.get("reviewFilter") as ReviewFilter?
        if (reviewFilter == null)
        {
          throw IllegalArgumentException("Argument \"reviewFilter\" is marked as non-null but was passed a null value.")
        }
        return ReviewCardListFragmentArgs(reviewCategory = reviewCategory, reviewFilter = reviewFilter)
      } else throw java.lang.UnsupportedOperationException(ReviewFilter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
  }
}
