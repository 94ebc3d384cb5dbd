/*
 * Carries the two navigation arguments of the category filter selection dialog and rebuilds them
 * from a Bundle, throwing IllegalArgumentException when either key is absent or userId maps to
 * null.
 */
package categoryfilter

import android.os.Bundle
import androidx.navigation.NavArgs as NavigationArgs

data class CategoryFilterSelectionDialogFragmentArgs(
    val userId: String,
    val categorySeq: Long
)
    : NavigationArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryFilterSelectionDialogFragmentArgs {
            // The class loader is set before any key is read, so the Bundle unparcels its contents
            // with this class's loader.
            bundle.classLoader = CategoryFilterSelectionDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("userId")) {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val userId: String = bundle.getString("userId")
                ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("categorySeq")) {
                throw IllegalArgumentException("Required argument \"categorySeq\" is missing and does not have an android:defaultValue")
            }
            // Only the key's presence is checked; getLong returns 0 when the stored value is not a
            // Long.
            val categorySeq: Long = bundle.getLong("categorySeq")
            return CategoryFilterSelectionDialogFragmentArgs(userId, categorySeq)
        }
    }
}
