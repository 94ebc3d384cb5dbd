/*
 * Moves the friend invitation screen's page type in and out of a Bundle: toBundle writes it as a
 * parcelable under one key, and fromBundle reads it back from that same key.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import show.grip.domain.model.WebDestinationType

/** The friend invitation screen's argument: the page it shows. */
data class FriendInvitationFragmentArgs(val webDestinationArgs: WebDestinationType) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("webDestinationArgs", webDestinationArgs) }

    companion object {
        @Suppress("deprecation")
        @JvmStatic
        fun fromBundle(bundle: Bundle): FriendInvitationFragmentArgs {
            // The class loader lets the parcelable be rebuilt from this app's classes; a missing
            // or null entry then throws instead of building args with no page.
            bundle.setClassLoader(FriendInvitationFragmentArgs::class.java.classLoader)
            val args = bundle.getParcelable<WebDestinationType>("webDestinationArgs")
                ?: throw IllegalArgumentException("Argument \"webDestinationArgs\" is marked as non-null but was passed a null value.")
            return FriendInvitationFragmentArgs(args)
        }
    }
}
