/*
 * Turns a fragment arguments bundle into a typed holder for its one required "param" value.
 * Equality, hashing and text are based on that value alone. fromBundle sets the class loader,
 * checks that the key is present and the type is storable, then casts and rejects null.
 */
package show.grip.presentation.discoverhomecontentsplay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class DiscoverHomeContentsPlayNavDestFragmentArgs(
    val param: DiscoverHomeContentsPlayNavDestFragment.Param,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiscoverHomeContentsPlayNavDestFragmentArgs {
            // The class loader must be set before reading so the bundle can unparcel Param, an app
            // class.
            bundle.classLoader = DiscoverHomeContentsPlayNavDestFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            } else {
                // Param implements Parcelable, so this check passes unless that changes.
                if (!Parcelable::class.java.isAssignableFrom(DiscoverHomeContentsPlayNavDestFragment.Param::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DiscoverHomeContentsPlayNavDestFragment.Param::class.java)
                ) {
                    throw UnsupportedOperationException(
                        "${DiscoverHomeContentsPlayNavDestFragment.Param::class.java.name} must implement Parcelable or " +
                            "Serializable or must be an Enum.",
                    )
                }
                // A value of another type under "param" makes this cast throw; an explicit null
                // reaches the check below.
                val param = bundle.get("param") as DiscoverHomeContentsPlayNavDestFragment.Param?
                if (param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
                return DiscoverHomeContentsPlayNavDestFragmentArgs(param)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiscoverHomeContentsPlayNavDestFragmentArgs) {
            return false
        }
        // Equal Param values mean equal args, consistent with hashCode.
        if (param != other.param) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return param.hashCode()
    }

    override fun toString(): String = "DiscoverHomeContentsPlayNavDestFragmentArgs(param=$param)"
}
