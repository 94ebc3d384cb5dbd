/*
 * Carries the store products page's three arguments through navigation: toBundle writes them under
 * fixed keys and fromBundle reads the same keys back, so the key strings in both places must stay
 * in step.
 */
package productsargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the store's products page: whose store, its id, and whether it is the viewer's own. */
data class ViewBindingFinder(val uid: String, val storeId: String, val isCurrentUser: Boolean) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("uid", uid)
        putString("storeId", storeId)
        putBoolean("isCurrentUser", isCurrentUser)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewBindingFinder {
            bundle.classLoader = ViewBindingFinder::class.java.classLoader
            // A missing or null uid or storeId throws IllegalArgumentException with the given
            // message; an absent isCurrentUser reads as false.
            return ViewBindingFinder(
                requireNotNull(bundle.getString("uid")) { "Required argument \"uid\" is missing or null" },
                requireNotNull(bundle.getString("storeId")) { "Required argument \"storeId\" is missing or null" },
                bundle.getBoolean("isCurrentUser"),
            )
        }
    }
}
