/*
 * Rebuilds navigation arguments from a Bundle; a non-null string under the contentId key is
 * required, and anything else throws IllegalArgumentException.
 */
package brivizo

import android.os.Bundle
import androidx.navigation.NavArgs

data class BriviZoTabFragmentArgs(val contentId: String) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BriviZoTabFragmentArgs {
            // Set before any read so that the bundle unparcels its values with this class's
            // loader.
            bundle.setClassLoader(BriviZoTabFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("contentId")) {
                val contentId = bundle.getString("contentId")
                if (contentId != null) {
                    return BriviZoTabFragmentArgs(contentId)
                }
                // Reached when the key exists but getString returns null, which happens for a
                // stored null or a value that is not a string.
                throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
