/*
 * Rebuilds the fragment's navigation arguments from a Bundle. The "param" key must be present and
 * hold a non-null Param, which is wrapped as the only field. A missing key or a null value throws
 * IllegalArgumentException.
 */
package show.grip.presentation.exhibitioncontentsplay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.presentation.exhibitioncontentsplay.ExhibitionContentsPlayNavDestFragment.Param

public data class ExhibitionContentsPlayNavDestFragmentArgs(
  public val param: Param,
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ExhibitionContentsPlayNavDestFragmentArgs {
      // The Bundle needs this class loader to unmarshal the Parcelable Param.
      bundle.setClassLoader(ExhibitionContentsPlayNavDestFragmentArgs::class.java.classLoader)
      val __param : Param?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(Param::class.java) ||
            Serializable::class.java.isAssignableFrom(Param::class.java)) {
          // A value stored under "param" that is not a Param fails this cast with
          // ClassCastException.
          __param = bundle.get("param") as Param?
        } else {
          throw UnsupportedOperationException(Param::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      // Both failure paths throw, so __param is known non-null here.
      return ExhibitionContentsPlayNavDestFragmentArgs(__param)
    }
}
}
