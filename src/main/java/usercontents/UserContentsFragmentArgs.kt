/*
 * Holds the single userId navigation argument of the user contents screen and rebuilds it from a
 * Bundle, throwing IllegalArgumentException when the key is absent or maps to null.
 */
package usercontents

import android.os.Bundle
import androidx.navigation.NavArgs as NavigationArgs

data class UserContentsFragmentArgs(
    val userId: String
) : NavigationArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserContentsFragmentArgs {
            bundle.classLoader = UserContentsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("userId")) {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null passes containsKey, so it is rejected
            // separately here.
            val userId: String = bundle.getString("userId")
                ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            return UserContentsFragmentArgs(userId)
        }
    }
}
