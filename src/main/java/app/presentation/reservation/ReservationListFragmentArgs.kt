/*
 * Reads the required, non-null userId navigation argument out of a Bundle.
 */
package app.presentation.reservation

import androidx.navigation.NavArgs
import android.os.Bundle

data class ReservationListFragmentArgs(
    val userId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = with(bundle) {
            // The class loader is set before any value is read, so values are unparcelled with
            // this class's loader.
            classLoader = ReservationListFragmentArgs::class.java.classLoader
            // For example, a bundle holding userId "u1" gives args with userId u1, while a key
            // mapped to null and a missing key fail with different messages.
            if (bundle.containsKey("userId")) {
                ReservationListFragmentArgs(
                    userId = getString("userId")
                        ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value."))
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
