/*
 * Holds the two navigation arguments for a content notification screen and converts them to and
 * from a Bundle under the keys "contentId" and "contentViewingType". fromBundle needs both keys
 * present with non-null values. It throws IllegalArgumentException for a missing key or a null
 * value, and UnsupportedOperationException if the enum type cannot be stored in a Bundle.
 */
package presentation.torvadex

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.domain.model.ContentViewingType

data class ContentNotificationFragmentArgs(
    val contentId: String,
    val contentViewingType: ContentViewingType
) : NavArgs {
  // The reverse of fromBundle: the same two keys; the enum goes in as Serializable, which
  // fromBundle reads back with bundle.get.
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("contentId", this.contentId)
    result.putSerializable("contentViewingType", this.contentViewingType as Serializable)
    return result
  }

  public companion object {
    @JvmStatic
    @SuppressLint("SyntheticAccessor")
    public fun fromBundle(bundle: Bundle): ContentNotificationFragmentArgs {
      // The class loader is set before any read, so Parcelable or Serializable values unmarshal
      // with this module's classes.
      bundle.classLoader = ContentNotificationFragmentArgs::class.java.classLoader
      // A missing key and a key present with null each throw with their own message.
      val __contentId : String?
      if (bundle.containsKey("contentId")) {
        __contentId = bundle.getString("contentId")
        if (__contentId == null) {
          throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
      }
      val __contentViewingType : ContentViewingType?
      if (bundle.containsKey("contentViewingType")) {
        // The check is on the class, so it gives the same answer every time. An enum passes
        // through Serializable; any other type fails even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(ContentViewingType::class.java) ||
            Serializable::class.java.isAssignableFrom(ContentViewingType::class.java)) {
          // bundle.get is untyped; casting to a nullable type lets a stored null reach the
          // explicit check instead of failing in the cast.
          __contentViewingType = bundle.get("contentViewingType") as ContentViewingType?
          if (__contentViewingType == null) {
            throw IllegalArgumentException("Argument \"contentViewingType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException("${ContentViewingType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contentViewingType\" is missing and does not have an android:defaultValue")
      }
      // Both locals are proven non-null by this point, so they pass straight to the non-null
      // constructor.
      return ContentNotificationFragmentArgs(__contentId, __contentViewingType)
    }
  }
}
