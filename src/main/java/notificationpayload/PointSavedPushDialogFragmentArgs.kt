/*
 * Holds the PointSaved notification payload as a navigation argument and restores it from a
 * Bundle, comparing, hashing and printing instances by that payload alone. fromBundle checks for
 * the key, checks that the payload type can be stored in a Bundle, reads the value and rejects
 * null, throwing at the first step that fails.
 */
package notificationpayload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain
import java.io.Serializable

class PointSavedPushDialogFragmentArgs(val pointSavedPayload: NotificationPayloadDomain.PointSaved) :
    NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): PointSavedPushDialogFragmentArgs {
            bundle.classLoader = PointSavedPushDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("pointSavedPayload")) throw IllegalArgumentException("Required argument \"pointSavedPayload\" is missing and does not have an android:defaultValue")
            // The type check runs on the PointSaved class itself, not on the stored value, and
            // passes when the class implements Parcelable or Serializable. Otherwise
            // UnsupportedOperationException is thrown before the bundle is read.
            when {
                Parcelable::class.java.isAssignableFrom(NotificationPayloadDomain.PointSaved::class.java) || Serializable::class.java.isAssignableFrom(
                    NotificationPayloadDomain.PointSaved::class.java
                ) -> {
                }

                else -> throw UnsupportedOperationException(NotificationPayloadDomain.PointSaved::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // bundle.get is deprecated, which the DEPRECATION suppression covers. A stored value
            // of another type fails the cast with a ClassCastException.
            val pointSavedPayload: NotificationPayloadDomain.PointSaved? = (bundle.get("pointSavedPayload") as NotificationPayloadDomain.PointSaved?)
            if (pointSavedPayload == null) throw IllegalArgumentException("Argument \"pointSavedPayload\" is marked as non-null but was passed a null value.")
            return PointSavedPushDialogFragmentArgs(pointSavedPayload)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointSavedPushDialogFragmentArgs) return false
        if (this.pointSavedPayload != other.pointSavedPayload) return false
        return true
    }

    override fun hashCode(): Int = this.pointSavedPayload.hashCode()

    override fun toString(): String =
        "PointSavedPushDialogFragmentArgs(pointSavedPayload=${this.pointSavedPayload})"
}
