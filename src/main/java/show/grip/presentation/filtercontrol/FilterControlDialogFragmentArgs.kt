/*
 * Converts the dialog's single Param argument to and from a Bundle under the "param" key, the same
 * key navArgs reads. toBundle and fromBundle choose the Parcelable or Serializable path by
 * checking Param's class at runtime.
 */
package show.grip.presentation.filtercontrol

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.presentation.filtercontrol.FilterControlDialogFragment.Param

internal data class FilterControlDialogFragmentArgs(val param: Param) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Param is Parcelable, so this branch stores it with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Param::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Param::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(Param::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterControlDialogFragmentArgs {
            // The class loader must be set before reading so that the Parcelable Param can be
            // unmarshalled.
            bundle.classLoader = FilterControlDialogFragmentArgs::class.java.classLoader
            val param: Param?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(Param::class.java) ||
                    Serializable::class.java.isAssignableFrom(Param::class.java)
                ) {
                    // This works for either storage form because the value is cast straight back
                    // to Param.
                    param = bundle["param"] as Param?
                } else {
                    throw UnsupportedOperationException(Param::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a null value both throw, so callers always receive a non-null
                // param.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return FilterControlDialogFragmentArgs(param)
        }
    }
}
