/*
 * Rebuilds the auth selection screen's arguments from a navigation Bundle, reading "userId",
 * "email" and "phoneNumber". fromBundle throws IllegalArgumentException when a key is missing or
 * userId is null, so callers get either a complete object or an exception.
 */
package brirevan

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Auth selection Step before AuthFragment.
 */
data class DormantAccountAuthSelectArgs(
    val userId: String,
    val email: String?,
    val phoneNumber: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DormantAccountAuthSelectArgs {
            // Sets the class loader before any read so the bundle unpacks its contents with this
            // class's loader.
            bundle.setClassLoader(DormantAccountAuthSelectArgs::class.java.classLoader)
            if (!bundle.containsKey("userId")) {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val userId: String? = bundle.getString("userId")
            if (userId == null) {
                throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            }
            // Unlike userId, email and phoneNumber accept null values: a bundle holding "email"
            // mapped to null passes, while one without the "email" key at all throws.
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val email: String? = bundle.getString("email")
            if (!bundle.containsKey("phoneNumber")) {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val phoneNumber: String? = bundle.getString("phoneNumber")
            return DormantAccountAuthSelectArgs(userId, email, phoneNumber)
        }
    }

    override fun toString() =
        "DormantAccountAuthSelectFragmentArgs(userId=$userId, email=$email, phoneNumber=$phoneNumber)"
}
