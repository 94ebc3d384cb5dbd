/*
 * Carries one ContentParam between navigation destinations in a Bundle. toBundle writes it under
 * "contentParam", and fromBundle reads it back from the same key. fromBundle throws if the
 * argument is absent, of an unsupported type or null. Equality and hash code depend only on
 * contentParam.
 */
package app.garvilio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.adapter.NavArgsBundleReader
import show.grip.presentation.contentplay.ContentParam
import java.io.Serializable

class ContentFragmentArgs(val contentParam: ContentParam) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    // The key must match the one fromBundle reads, or the argument is reported missing.
    result.putParcelable("contentParam", this.contentParam)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContentFragmentArgs) return false
    if (contentParam != other.contentParam) return false
    return true
  }

  override fun hashCode(): Int = contentParam.hashCode()

  override fun toString(): String = "VodFragmentArgs(contentParam=$contentParam)"

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): ContentFragmentArgs {
      // A bundle without the argument fails here with IllegalArgumentException.
      if (!NavArgsBundleReader.hasArgument(bundle, "bundle", ContentFragmentArgs::class.java, "contentParam")) {
        throw IllegalArgumentException("Required argument \"contentParam\" is missing and does not have an android:defaultValue")
      } else if (!Parcelable::class.java.isAssignableFrom(ContentParam::class.java) && !Serializable::class.java.isAssignableFrom(ContentParam::class.java)) {
        // Reached only when ContentParam is neither Parcelable nor Serializable.
        throw UnsupportedOperationException(ContentParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      } else {
        // A stored null fails with IllegalArgumentException, and a value of another type fails the
        // cast with ClassCastException.
        val contentParam = bundle.get("contentParam") as ContentParam? ?: throw IllegalArgumentException("Argument \"contentParam\" is marked as non-null but was passed a null value.")
        return ContentFragmentArgs(contentParam)
      }
    }
  }
}
