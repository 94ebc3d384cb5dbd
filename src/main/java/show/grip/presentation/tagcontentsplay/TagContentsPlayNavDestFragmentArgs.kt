/*
 * Reads the one required navigation argument from a Bundle: a TagContentsPlayNavDestFragment.Param
 * stored under the key "param".
 */
package show.grip.presentation.tagcontentsplay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class TagContentsPlayNavDestFragmentArgs(
  val param: TagContentsPlayNavDestFragment.Param,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TagContentsPlayNavDestFragmentArgs {
      // Sets the class loader first so that the Parcelable Param can be unmarshalled from the
      // Bundle.
      bundle.classLoader = TagContentsPlayNavDestFragmentArgs::class.java.classLoader
      val __param : TagContentsPlayNavDestFragment.Param?
      if (bundle.containsKey("param")) {
        // Param implements Parcelable, so this check passes and the value is read straight from
        // the Bundle.
        if (Parcelable::class.java.isAssignableFrom(TagContentsPlayNavDestFragment.Param::class.java) ||
            Serializable::class.java.isAssignableFrom(TagContentsPlayNavDestFragment.Param::class.java)) {
          __param = bundle.get("param") as TagContentsPlayNavDestFragment.Param?
        } else {
          throw UnsupportedOperationException(TagContentsPlayNavDestFragment.Param::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key that holds null is rejected just like a missing key, so the result always
        // has a non-null param.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return TagContentsPlayNavDestFragmentArgs(__param)
    }
  }
}
