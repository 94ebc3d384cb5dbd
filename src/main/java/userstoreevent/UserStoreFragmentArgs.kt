/*
 * Builds the user store screen's navigation arguments and reads them back through a Bundle keyed
 * "userId"; toBundle and fromBundle must use the same key.
 */
package userstoreevent

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the user store screen: whose store it shows. */
data class UserStoreFragmentArgs(val userId: String) : NavArgs {
    fun toBundle() = Bundle().apply { putString("userId", userId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserStoreFragmentArgs {
            bundle.classLoader = UserStoreFragmentArgs::class.java.classLoader
            // A missing or null userId throws IllegalArgumentException here.
            val userId = requireNotNull(bundle.getString("userId")) { "Required argument \"userId\" is missing or null" }
            return UserStoreFragmentArgs(userId)
        }
    }
}
