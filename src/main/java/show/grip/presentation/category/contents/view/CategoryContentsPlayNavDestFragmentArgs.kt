/*
 * Reads this destination's single required argument from a Bundle. fromBundle throws when the
 * "param" key is absent or holds null, and otherwise wraps the stored Param.
 */
package show.grip.presentation.category.contents.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.presentation.category.contents.view.CategoryContentsPlayNavDestFragment.Param

public data class CategoryContentsPlayNavDestFragmentArgs(
  public val `param`: Param,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CategoryContentsPlayNavDestFragmentArgs {
      // Lets the Bundle unmarshal the parcelled Param using this app's classes.
      bundle.setClassLoader(CategoryContentsPlayNavDestFragmentArgs::class.java.classLoader)
      val __param : Param?
      if (bundle.containsKey("param")) {
        // Param is declared Parcelable, so this check passes and the stored value is cast
        // directly.
        if (Parcelable::class.java.isAssignableFrom(Param::class.java) ||
            Serializable::class.java.isAssignableFrom(Param::class.java)) {
          __param = bundle.get("param") as Param?
        } else {
          throw UnsupportedOperationException(Param::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present and still hold null, so checking for the key alone is not enough.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return CategoryContentsPlayNavDestFragmentArgs(__param)
    }
  }
}
