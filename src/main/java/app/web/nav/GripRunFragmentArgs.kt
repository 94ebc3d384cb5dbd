/*
 * Holds the three required navigation arguments of a destination and rebuilds them from a Bundle.
 * fromBundle reads inviteCode, webFragmentArgs and webDestType in that order. Each must be present
 * and non-null, or an IllegalArgumentException naming that key is thrown, and the first failure
 * stops the rest.
 */
package app.web.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs

data class GripRunFragmentArgs(
    val inviteCode: String,
    val webFragmentArgs: WebFragmentArgs,
    val webDestType: WebDestinationType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GripRunFragmentArgs {
            // The class loader is set before any lookup so that parcelled custom types in the
            // bundle can be unmarshalled with this app's classes.
            if (!bundle.apply { classLoader = GripRunFragmentArgs::class.java.classLoader }.containsKey("inviteCode")) {
                throw IllegalArgumentException("Required argument \"inviteCode\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null fails separately from a missing key.
            val inviteCode = bundle.getString("inviteCode")
                ?: throw IllegalArgumentException("Argument \"inviteCode\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("webFragmentArgs")) {
                throw IllegalArgumentException("Required argument \"webFragmentArgs\" is missing and does not have an android:defaultValue")
            }
            // Rejects an argument type that implements neither Parcelable nor Serializable with
            // UnsupportedOperationException before the bundle value is read; the same check guards
            // webDestType.
            if (!Parcelable::class.java.isAssignableFrom(WebFragmentArgs::class.java) &&
                !Serializable::class.java.isAssignableFrom(WebFragmentArgs::class.java)
            ) {
                throw UnsupportedOperationException(
                    WebFragmentArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // bundle.get returns an untyped value, so a stored object of another class fails this
            // cast with ClassCastException rather than with the null-value message.
            val webFragmentArgs = bundle.get("webFragmentArgs") as WebFragmentArgs?
                ?: throw IllegalArgumentException("Argument \"webFragmentArgs\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("webDestType")) {
                throw IllegalArgumentException("Required argument \"webDestType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(WebDestinationType::class.java) &&
                !Serializable::class.java.isAssignableFrom(WebDestinationType::class.java)
            ) {
                throw UnsupportedOperationException(
                    WebDestinationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val webDestType = bundle.get("webDestType") as WebDestinationType?
                ?: throw IllegalArgumentException("Argument \"webDestType\" is marked as non-null but was passed a null value.")

            return GripRunFragmentArgs(
                inviteCode = inviteCode,
                webFragmentArgs = webFragmentArgs,
                webDestType = webDestType
            )
        }
    }
}
