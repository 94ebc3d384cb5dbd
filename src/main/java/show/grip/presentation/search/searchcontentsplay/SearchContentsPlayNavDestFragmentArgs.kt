/*
 * Rebuilds the navigation arguments for the search contents play destination from a Bundle and
 * requires a non-null "param" entry. Equality, hashing and text form all rest on that single
 * value. fromBundle is the way in from a Bundle, and it sets the class loader before it reads the
 * stored Param.
 */
package show.grip.presentation.search.searchcontentsplay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public class SearchContentsPlayNavDestFragmentArgs(
    public val param: SearchContentsPlayNavDestFragment.Param,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SearchContentsPlayNavDestFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal Param from this app's
            // classes.
            bundle.setClassLoader(SearchContentsPlayNavDestFragmentArgs::class.java.classLoader)
            val __param : SearchContentsPlayNavDestFragment.Param?
            if (bundle.containsKey("param")) {
                // The type check runs before the read, so a Param that is neither Parcelable nor
                // Serializable fails with UnsupportedOperationException instead of a cast error.
                if (Parcelable::class.java.isAssignableFrom(SearchContentsPlayNavDestFragment.Param::class.java) ||
                        Serializable::class.java.isAssignableFrom(SearchContentsPlayNavDestFragment.Param::class.java)) {
                    __param = bundle.get("param") as SearchContentsPlayNavDestFragment.Param?
                } else {
                    throw UnsupportedOperationException(SearchContentsPlayNavDestFragment.Param::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is still rejected, because param is
                // non-null.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key always throws.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return SearchContentsPlayNavDestFragmentArgs(__param)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so an instance of a subclass never equals this one.
        if (other == null || this::class != other::class) return false

        other as SearchContentsPlayNavDestFragmentArgs

        if (param != other.param) return false

        return true
    }

    override fun hashCode(): Int {
        var result = param.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchContentsPlayNavDestFragmentArgs(" +
                "param=$param" +
                ")"
    }
}
