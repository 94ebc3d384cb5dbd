/*
 * Rebuilds the mission event push dialog's navigation arguments from a Bundle that must hold a
 * non-null missionEventPayload entry. fromBundle sets the bundle's class loader, checks that the
 * payload type is Parcelable or Serializable, and casts the stored value. It throws
 * IllegalArgumentException when the key is missing or holds null, so a returned instance always
 * has a payload.
 */
package app.mission.push

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain
import java.io.Serializable

data class MissionEventPushDialogFragmentArgs(
    val missionEventPayload: NotificationPayloadDomain.MissionEvent
) : NavArgs {

    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): MissionEventPushDialogFragmentArgs {
            val __missionEventPayload : NotificationPayloadDomain.MissionEvent?
            bundle.classLoader = MissionEventPushDialogFragmentArgs::class.java.classLoader
            if (bundle.containsKey("missionEventPayload")) {
                // The check is on the declared class, so it gives the same result on every call;
                // the cast below throws ClassCastException if the stored value is some other type.
                if (Parcelable::class.java.isAssignableFrom(NotificationPayloadDomain.MissionEvent::class.java) ||
                    Serializable::class.java.isAssignableFrom(NotificationPayloadDomain.MissionEvent::class.java)) {
                    __missionEventPayload = bundle.get("missionEventPayload") as NotificationPayloadDomain.MissionEvent?
                } else {
                    throw UnsupportedOperationException(NotificationPayloadDomain.MissionEvent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__missionEventPayload == null) {
                    throw IllegalArgumentException("Argument \"missionEventPayload\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"missionEventPayload\" is missing and does not have an android:defaultValue")
            }
            return MissionEventPushDialogFragmentArgs(__missionEventPayload)
        }
    }
}
