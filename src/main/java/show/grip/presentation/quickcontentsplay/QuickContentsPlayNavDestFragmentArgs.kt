/*
 * Rebuilds the navigation arguments of QuickContentsPlayNavDestFragment from a Bundle and requires
 * a non-null Param under the key "param". navArgs reads these arguments through fromBundle, so a
 * missing or null value throws when they are first read.
 */
package show.grip.presentation.quickcontentsplay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class QuickContentsPlayNavDestFragmentArgs(
  val param: QuickContentsPlayNavDestFragment.Param
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QuickContentsPlayNavDestFragmentArgs {
      // Sets the class loader so the parcelable Param can be unparceled with the app's own
      // classes.
      bundle.classLoader = QuickContentsPlayNavDestFragmentArgs::class.java.classLoader
      val __param : QuickContentsPlayNavDestFragment.Param?
      if (bundle.containsKey("param")) {
        // The untyped get and cast below are allowed only for Parcelable or Serializable types.
        if (Parcelable::class.java.isAssignableFrom(QuickContentsPlayNavDestFragment.Param::class.java) ||
            Serializable::class.java.isAssignableFrom(QuickContentsPlayNavDestFragment.Param::class.java)) {
          __param = bundle.get("param") as QuickContentsPlayNavDestFragment.Param?
        } else {
          throw UnsupportedOperationException(QuickContentsPlayNavDestFragment.Param::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just like a missing key.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return QuickContentsPlayNavDestFragmentArgs(__param)
    }
  }
}
