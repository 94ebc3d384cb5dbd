/*
 * Carries the contentId and contentType navigation arguments and converts them to and from a
 * Bundle. toBundle writes them under fixed keys, and fromBundle reads the same keys back.
 * fromBundle rejects a missing key or a null value with IllegalArgumentException. equals and
 * hashCode compare both fields by value.
 */
package app.booster.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import show.grip.domain.model.ContentType
import java.io.Serializable

public class SendBoosterArgs(
  public val contentId: String,
  public val contentType: ContentType,
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requiring the exact same class means an instance of a subclass is never equal to this one.
    if (other == null || this::class != other::class) return false

    other as SendBoosterArgs

    if (contentId != other.contentId) return false
    if (contentType != other.contentType) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = contentId.hashCode()
    // Multiplying by 31 before adding mixes both fields, so swapping values between two instances
    // usually gives different hashes.
    result = 31 * result + contentType.hashCode()
    return result
  }

  public override fun toString(): String =
      "SendBoosterDialogFragmentArgs(contentId=$contentId, contentType=$contentType)"

  /**
   * These keys must match the ones fromBundle reads, or the round trip fails with a
   * missing-argument exception.
   */
  public fun toBundle(): Bundle = Bundle().apply {
    putString("contentId", contentId)
    putSerializable("contentType", contentType)
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SendBoosterArgs {
      // Sets the bundle's class loader so the serialized ContentType can be resolved when it is
      // read back.
      bundle.classLoader = SendBoosterArgs::class.java.classLoader
      val __contentId : String?
      if (bundle.containsKey("contentId")) {
        __contentId = bundle.getString("contentId")
        if (__contentId == null) {
          throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
      }
      val __contentType : ContentType?
      if (bundle.containsKey("contentType")) {
        // A runtime check: if ContentType were neither Parcelable nor Serializable, a present key
        // would still fail with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ContentType::class.java) ||
            Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
          // A stored value of any other type makes this cast throw ClassCastException.
          __contentType = bundle.get("contentType") as ContentType?
        } else {
          throw UnsupportedOperationException(ContentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__contentType == null) {
          throw IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue")
      }
      return SendBoosterArgs(__contentId, __contentType)
    }
  }
}
