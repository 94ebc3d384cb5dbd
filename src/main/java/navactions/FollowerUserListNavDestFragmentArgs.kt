/*
 * Rebuilds the follower user list screen's arguments from a Bundle, requiring all three keys to be
 * present.
 */
package navactions

import android.os.Bundle
import androidx.navigation.NavArgs

data class FollowerUserListNavDestFragmentArgs constructor(
    val userId: String,
    val userName: String?,
    val sort: String?
) : NavArgs {
    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): FollowerUserListNavDestFragmentArgs {
            // The class loader is set on the Bundle before any value is read from it.
            bundle.classLoader = FollowerUserListNavDestFragmentArgs::class.java.classLoader
            val userId: String
            if (bundle.containsKey("userId")) {
                // For the user id, a missing key and a present key mapped to null both throw.
                userId = bundle.getString("userId") ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }

            val userName: String?
            if (bundle.containsKey("userName")) {
                userName = bundle.getString("userName")
            } else {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }

            val sort: String?
            if (bundle.containsKey("sort")) {
                sort = bundle.getString("sort")
            } else {
                throw IllegalArgumentException("Required argument \"sort\" is missing and does not have an android:defaultValue")
            }

            return FollowerUserListNavDestFragmentArgs(userId, userName, sort)
        }
    }
}
