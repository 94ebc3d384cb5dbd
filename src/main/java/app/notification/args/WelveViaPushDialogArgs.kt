/*
 * Navigation arguments for a push dialog, holding one required WelveViaData payload stored in a
 * Bundle under the key "welveViaPayload". fromBundle checks three things in order: that the key
 * exists, that the payload type is Parcelable or Serializable, and that the stored value is
 * non-null. It throws on the first check that fails.
 */
package app.notification.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain.WelveViaData
import java.io.Serializable

data class WelveViaPushDialogArgs(
    @JvmField val welveViaPayload: WelveViaData
) : NavArgs {

    override fun toString(): String =
        "WelveViaPushDialogFragmentArgs(welveViaPayload=$welveViaPayload)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelveViaPushDialogArgs {
            // The class loader is set before any read, so a parcelled payload can be unmarshalled
            // with the app's classes.
            bundle.classLoader = WelveViaPushDialogArgs::class.java.classLoader
            if (!bundle.containsKey("welveViaPayload")) {
                throw IllegalArgumentException(
                    "Required argument \"welveViaPayload\" is missing and does not have an android:defaultValue"
                )
            }
            // This check looks only at the declared class and not at the stored value, so it gives
            // the same result for every bundle.
            if (!Parcelable::class.java.isAssignableFrom(WelveViaData::class.java) &&
                !Serializable::class.java.isAssignableFrom(WelveViaData::class.java)
            ) {
                throw UnsupportedOperationException(
                    WelveViaData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A value of another type under this key makes the cast throw ClassCastException, not
            // the IllegalArgumentException below.
            val value = bundle.get("welveViaPayload") as WelveViaData?
                ?: throw IllegalArgumentException(
                    "Argument \"welveViaPayload\" is marked as non-null but was passed a null value."
                )
            return WelveViaPushDialogArgs(value)
        }
    }
}
