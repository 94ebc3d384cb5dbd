/*
 * Holds the navigation argument for the notice filter screen. fromBundle rebuilds it from a Bundle
 * and requires the noticeCategory key. It throws if the key is missing, the type cannot be read,
 * or the stored value is null.
 */
package notilist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.domain.model.NoticeCategory

data class NoticeFilterFragmentArgs(
  val noticeCategory: NoticeCategory
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NoticeFilterFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the app's own NoticeCategory class when
      // it is read.
      bundle.setClassLoader(NoticeFilterFragmentArgs::class.java.getClassLoader())
      val __noticeCategory : NoticeCategory?
      if (bundle.containsKey("noticeCategory")) {
        // Only Parcelable or Serializable types can be read with get, so the type is checked
        // before the cast.
        if (Parcelable::class.java.isAssignableFrom(NoticeCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(NoticeCategory::class.java)) {
          __noticeCategory = bundle.get("noticeCategory") as NoticeCategory?
        } else {
          throw UnsupportedOperationException(NoticeCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key can still hold null, so this check is separate from containsKey.
        if (__noticeCategory == null) {
          throw IllegalArgumentException("Argument \"noticeCategory\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"noticeCategory\" is missing and does not have an android:defaultValue")
      }
      return NoticeFilterFragmentArgs(__noticeCategory)
    }
  }
}
