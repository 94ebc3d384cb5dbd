/*
 * Holds the three navigation arguments of the following-user list and rebuilds them from a Bundle.
 * fromBundle needs all three keys to be present. userId must also be non-null, while userName and
 * sort may be stored as null. Equality, hash and string form use all three fields, so two
 * instances with the same values compare equal.
 */
package user.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

class FollowingUserListFragmentArgs(
    val userId: String,
    val userName: String?,
    val sort: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FollowingUserListFragmentArgs {
            // Sets the class loader before any read, so values that need this class's loader can
            // be read from the bundle.
            bundle.classLoader = FollowingUserListFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("userId")) {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null fails here, unlike userName and sort below.
            val userId = bundle.getString("userId") ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            val userName =
                if (bundle.containsKey("userName")) bundle.getString("userName") else throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            val sort =
                if (bundle.containsKey("sort")) bundle.getString("sort") else throw IllegalArgumentException("Required argument \"sort\" is missing and does not have an android:defaultValue")
            return FollowingUserListFragmentArgs(userId, userName, sort)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as FollowingUserListFragmentArgs

        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (sort != other.sort) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        // Null fields add 0, so with userName and sort both null the hash is userId.hashCode() *
        // 961.
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (sort?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FollowingUserListNavDestFragmentArgs(userId=$userId, userName=$userName, sort=$sort)"
    }
}
