/*
 * Carries the notice category and filter a notice list screen is opened with, converting them to
 * and from a Bundle under the keys noticeCategory and noticeFilter. toBundle stores each value as
 * a Parcelable if its declared class implements Parcelable, and otherwise as a Serializable.
 * fromBundle reads both values back, so the two methods must agree on the keys. A type that
 * implements neither interface makes either method throw UnsupportedOperationException.
 */
package notilist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.domain.model.NoticeCategory
import show.grip.domain.model.NoticeFilter

data class NoticeListFragmentArgs(
  val noticeCategory: NoticeCategory,
  val noticeFilter: NoticeFilter
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check tests the declared class, not the runtime value, so every instance takes the same
    // branch. A type that implements both interfaces is stored as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(NoticeCategory::class.java)) {
      result.putParcelable("noticeCategory", this.noticeCategory as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NoticeCategory::class.java)) {
      result.putSerializable("noticeCategory", this.noticeCategory as Serializable)
    } else {
      throw UnsupportedOperationException(NoticeCategory::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(NoticeFilter::class.java)) {
      result.putParcelable("noticeFilter", this.noticeFilter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NoticeFilter::class.java)) {
      result.putSerializable("noticeFilter", this.noticeFilter as Serializable)
    } else {
      throw UnsupportedOperationException(NoticeFilter::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NoticeListFragmentArgs {
      val __noticeCategory : NoticeCategory?
      bundle.classLoader = NoticeListFragmentArgs::class.java.classLoader
      if (bundle.containsKey("noticeCategory")) {
        if (Parcelable::class.java.isAssignableFrom(NoticeCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(NoticeCategory::class.java)) {
          // bundle.get returns whatever object is stored under the key. A value of another type
          // fails this cast with ClassCastException instead of reaching the argument checks below.
          __noticeCategory = bundle.get("noticeCategory") as NoticeCategory?
        } else {
          throw UnsupportedOperationException(NoticeCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key. Both
        // cases throw IllegalArgumentException, each with its own message.
        if (__noticeCategory == null) {
          throw IllegalArgumentException("Argument \"noticeCategory\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"noticeCategory\" is missing and does not have an android:defaultValue")
      }
      val __noticeFilter: NoticeFilter?
      if (bundle.containsKey("noticeFilter")) {
        if (Parcelable::class.java.isAssignableFrom(NoticeFilter::class.java) ||
            Serializable::class.java.isAssignableFrom(NoticeFilter::class.java)) {
          __noticeFilter = bundle.get("noticeFilter") as NoticeFilter?
        } else {
          throw UnsupportedOperationException(NoticeFilter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__noticeFilter == null) {
          throw IllegalArgumentException("Argument \"noticeFilter\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"noticeFilter\" is missing and does not have an android:defaultValue")
      }
      // Example: a bundle holding only noticeCategory passes the first block, then throws at the
      // noticeFilter key check, so no object is built.
      return NoticeListFragmentArgs(__noticeCategory, __noticeFilter)
    }
  }
}
