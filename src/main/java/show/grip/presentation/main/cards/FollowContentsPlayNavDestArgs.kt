/*
 * Navigation arguments for the follow-contents play screen, with one required Param. fromBundle
 * rebuilds them from a Bundle. It throws IllegalArgumentException when the "param" key is missing
 * or holds null. It throws UnsupportedOperationException when Param is neither Parcelable nor
 * Serializable.
 */
package show.grip.presentation.main.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FollowContentsPlayNavDestArgs(
    val param: FollowContentsPlayNavDestFragment.Param
) : NavArgs {
    override fun toString(): String = "FollowContentsPlayNavDestFragmentArgs(param=" + param + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FollowContentsPlayNavDestArgs {
            // Set before any read, so Param and the objects nested in it are resolved with the
            // app's class loader.
            bundle.classLoader = FollowContentsPlayNavDestArgs::class.java.classLoader
            val __param : FollowContentsPlayNavDestFragment.Param?
            if (bundle.containsKey("param")) {
                // Param implements Parcelable, so this check passes and the exception branch is
                // not reached with the shown Param.
                if (Parcelable::class.java.isAssignableFrom(FollowContentsPlayNavDestFragment.Param::class.java) ||
                        Serializable::class.java.isAssignableFrom(FollowContentsPlayNavDestFragment.Param::class.java)) {
                    __param = bundle.get("param") as FollowContentsPlayNavDestFragment.Param?
                } else {
                    throw UnsupportedOperationException(FollowContentsPlayNavDestFragment.Param::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return FollowContentsPlayNavDestArgs(__param)
        }
    }
}
