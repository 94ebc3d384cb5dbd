/*
 * Rebuilds the play fragment's navigation arguments from a Bundle and fails fast when the required
 * param is absent or null, so callers never receive an args object without it.
 */
package show.grip.presentation.contentplay.popular.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PopularContentsPlayNavDestFragmentArgs(
    val param: PopularContentsPlayNavDestFragment.Param,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PopularContentsPlayNavDestFragmentArgs {
            // The class loader is set before any read so the Bundle can rebuild Param, an app
            // class, when it unparcels.
            bundle.classLoader = PopularContentsPlayNavDestFragmentArgs::class.java.classLoader
            val __param: PopularContentsPlayNavDestFragment.Param?
            if (bundle.containsKey("param")) {
                // The check runs against the Param class itself, and Param is Parcelable, so this
                // condition holds and the cast branch runs.
                if (Parcelable::class.java.isAssignableFrom(PopularContentsPlayNavDestFragment.Param::class.java) || Serializable::class.java.isAssignableFrom(PopularContentsPlayNavDestFragment.Param::class.java)) {
                    __param = bundle.get("param") as PopularContentsPlayNavDestFragment.Param?
                } else {
                    throw UnsupportedOperationException(PopularContentsPlayNavDestFragment.Param::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as well.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With no default value declared, a missing key cannot fall back to anything and
                // must throw.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return PopularContentsPlayNavDestFragmentArgs(__param)
        }
    }
}
