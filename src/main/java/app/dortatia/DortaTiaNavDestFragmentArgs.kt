/*
 * Holds the single navigation argument clipId and rebuilds it from a Bundle, rejecting a missing
 * key or a null value.
 */
package app.dortatia

import androidx.navigation.NavArgs
import android.os.Bundle

data class DortaTiaNavDestFragmentArgs(
    val clipId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DortaTiaNavDestFragmentArgs {
            // The class loader is set before reading.
            bundle.classLoader = DortaTiaNavDestFragmentArgs::class.java.classLoader
            // An absent key and a present null value throw different messages, and there is no
            // default.
            val clipId = if (bundle.containsKey("clipId")) {
                bundle.getString("clipId") ?: throw IllegalArgumentException("Argument \"clipId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"clipId\" is missing and does not have an android:defaultValue")
            }
            return DortaTiaNavDestFragmentArgs(clipId)
        }
    }
}
