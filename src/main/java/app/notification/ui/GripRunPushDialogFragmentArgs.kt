/*
 * Reads the grip-run push dialog's navigation argument out of a Bundle. fromBundle first sets the
 * bundle's class loader so the app's payload class can be loaded on read. It then requires the
 * gripRunPayload key, casts the stored value and rejects null.
 */
package app.notification.ui

import android.os.Bundle
import android.os.Parcelable
import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain
import java.io.Serializable
import androidx.navigation.NavArgs

data class GripRunPushDialogFragmentArgs(
    val gripRunPayload: NotificationPayloadDomain.GripRun
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GripRunPushDialogFragmentArgs {
            bundle.classLoader = GripRunPushDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("gripRunPayload")) {
                throw IllegalArgumentException("Required argument \"gripRunPayload\" is missing and does not have an android:defaultValue")
            }

            val gripRunPayload: NotificationPayloadDomain.GripRun?
            if (Parcelable::class.java.isAssignableFrom(NotificationPayloadDomain.GripRun::class.java) || Serializable::class.java.isAssignableFrom(
                    NotificationPayloadDomain.GripRun::class.java
                )
            ) {
                // A stored value of another type fails this cast with ClassCastException. A stored
                // null passes here and is rejected below.
                gripRunPayload = bundle["gripRunPayload"] as NotificationPayloadDomain.GripRun?
            } else {
                throw UnsupportedOperationException(
                    NotificationPayloadDomain.GripRun::
                    class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            gripRunPayload
                ?: throw IllegalArgumentException("Argument \"gripRunPayload\" is marked as non-null but was passed a null value.")
            return GripRunPushDialogFragmentArgs(
                gripRunPayload
            )
        }
    }
}
