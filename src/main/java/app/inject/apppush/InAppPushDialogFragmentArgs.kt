/*
 * Rebuilds the in-app push dialog's navigation arguments from a Bundle and gives them value
 * semantics based on their one payload, so two holders with equal payloads compare, hash and print
 * alike.
 */
package app.inject.apppush

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import app.adapter.NavArgsBundleReader
import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain
import java.io.Serializable

class InAppPushDialogFragmentArgs(
    val defaultPayload: NotificationPayloadDomain.Default,
) : NavArgs {

    /**
     * Equal when both are the same object or when both payloads are equal; null or any other type
     * gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppPushDialogFragmentArgs) return false
        if (this.defaultPayload != other.defaultPayload) return false
        return true
    }

    override fun hashCode(): Int {
        return this.defaultPayload.hashCode()
    }

    override fun toString(): String {
        return "InAppPushDialogFragmentArgs(defaultPayload=" + this.defaultPayload + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InAppPushDialogFragmentArgs {
            val __defaultPayload: NotificationPayloadDomain.Default
            // A missing key throws IllegalArgumentException before any type check or read takes
            // place.
            if (NavArgsBundleReader.hasArgument(bundle, "bundle", InAppPushDialogFragmentArgs::class.java, "defaultPayload")) {
                // Throws UnsupportedOperationException when the payload type is neither Parcelable
                // nor Serializable; the message also names Enum, which this check does not test.
                if (!Parcelable::class.java.isAssignableFrom(NotificationPayloadDomain.Default::class.java) &&
                    !Serializable::class.java.isAssignableFrom(NotificationPayloadDomain.Default::class.java)) {
                    throw UnsupportedOperationException(NotificationPayloadDomain.Default::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null stored value passes this nullable cast and is rejected just below, while
                // a stored value of another type fails here with ClassCastException.
                val _defaultPayload = bundle.get("defaultPayload") as NotificationPayloadDomain.Default?
                if (_defaultPayload == null) {
                    throw IllegalArgumentException("Argument \"defaultPayload\" is marked as non-null but was passed a null value.")
                }
                __defaultPayload = _defaultPayload
            } else {
                throw IllegalArgumentException("Required argument \"defaultPayload\" is missing and does not have an android:defaultValue")
            }
            return InAppPushDialogFragmentArgs(__defaultPayload)
        }
    }
}
