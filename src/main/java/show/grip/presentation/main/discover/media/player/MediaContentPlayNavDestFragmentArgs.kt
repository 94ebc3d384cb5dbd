/*
 * Rebuilds the fragment's navigation arguments from a Bundle. fromBundle returns a wrapper around
 * the "param" entry only when that entry is present and non-null, and throws in every other case.
 */
package show.grip.presentation.main.discover.media.player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MediaContentPlayNavDestFragmentArgs(
    val param: MediaContentPlayNavDestFragment.Param
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MediaContentPlayNavDestFragmentArgs {
            // Sets the class loader so the app's Parcelable Param can be unmarshalled; without it,
            // reading a custom Parcelable from the Bundle can fail.
            bundle.setClassLoader(MediaContentPlayNavDestFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("param")) {
                // Param is Parcelable, so this check always passes and the
                // UnsupportedOperationException branch is never reached for this type.
                if (Parcelable::class.java.isAssignableFrom(MediaContentPlayNavDestFragment.Param::class.java) ||
                    Serializable::class.java.isAssignableFrom(MediaContentPlayNavDestFragment.Param::class.java)
                ) {
                    // Casts to a nullable type so an explicit null stored under "param" reaches
                    // the check below instead of failing inside the cast.
                    val param = bundle.get("param") as MediaContentPlayNavDestFragment.Param?
                    if (param == null) {
                        throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                    }
                    return MediaContentPlayNavDestFragmentArgs(param)
                }
                else {
                    throw UnsupportedOperationException(MediaContentPlayNavDestFragment.Param::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            else {
                // There is no default value, so navigating here without a "param" entry throws.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
