/*
 * Typed navigation arguments for the profile edit screen, read from a Bundle that must carry a
 * non-null userId string.
 */
package app.profile.compose

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileEditFragmentArgs(
    val userId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileEditFragmentArgs {
            // Set before reading, so the bundle's values load with this class's class loader.
            bundle.classLoader = ProfileEditFragmentArgs::class.java.classLoader
            val __userId: String
            // A missing key and a key mapped to null fail separately, each with its own
            // IllegalArgumentException.
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId") ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return ProfileEditFragmentArgs(__userId)
        }
    }
}
