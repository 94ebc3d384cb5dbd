/*
 * Builds the dialog's typed navigation argument from a Bundle and fails fast when the param key is
 * absent or holds null.
 */
package show.grip.presentation.categoryselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.presentation.categoryselection.CategorySelectionDialogFragment.Param

/**
 * Wraps the single required Param passed to the selection dialog.
 */
data class CategorySelectionDialogFragmentArgs(
    val param: Param
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategorySelectionDialogFragmentArgs {
            // The bundle needs this class loader to unparcel Param.
            bundle.classLoader = CategorySelectionDialogFragmentArgs::class.java.classLoader
            val __param : Param?
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(Param::class.java) ||
                    Serializable::class.java.isAssignableFrom(Param::class.java)) {
                __param = bundle.get("param") as Param?
            } else {
                throw UnsupportedOperationException(
                        Param::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds a null value is rejected as well, since param is
            // non-null.
            if (__param == null) {
                throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
            }
            return CategorySelectionDialogFragmentArgs(__param)
        }
    }
}
