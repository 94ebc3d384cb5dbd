/*
 * Reads the single required navigation argument "param" out of a Bundle and wraps it in a NavArgs
 * holder for UserContentsPlayNavDestFragment. If the key is absent or its value is null,
 * fromBundle throws an exception and returns no holder.
 */
package show.grip.presentation.usercontentsplay

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class UserContentsPlayNavDestFragmentArgs(
    public val param: UserContentsPlayNavDestFragment.Param
) : NavArgs {

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): UserContentsPlayNavDestFragmentArgs {
            // Sets the bundle's class loader to this class's loader so that the Parcelable Param
            // can be rebuilt when get reads it.
            bundle.setClassLoader(UserContentsPlayNavDestFragmentArgs::class.java.getClassLoader())
            val __param : UserContentsPlayNavDestFragment.Param?
            if (bundle.containsKey("param")) {
                // Param implements Parcelable, so this check passes for it and the
                // UnsupportedOperationException branch is not reached.
                if (Parcelable::class.java.isAssignableFrom(UserContentsPlayNavDestFragment.Param::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserContentsPlayNavDestFragment.Param::class.java)) {
                    __param = bundle.get("param") as UserContentsPlayNavDestFragment.Param?
                } else {
                    throw UnsupportedOperationException(UserContentsPlayNavDestFragment.Param::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just like a missing key.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return UserContentsPlayNavDestFragmentArgs(__param)
        }
    }
}
