/*
 * Holds the reservationId navigation argument for reservation creation, defaulting to an empty
 * string, and rebuilds it from a Bundle. Equality and hashing use only that id.
 */
package app.reservation2

import android.os.Bundle
import androidx.navigation.NavArgs

public class CreateReservationArgs(
    public val reservationId: String = "",
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateReservationArgs) return false
        if (reservationId != other.reservationId) return false
        return true
    }

    override fun hashCode(): Int {
        return reservationId.hashCode()
    }

    override fun toString(): String {
        return "CreateReservationNavDestFragmentArgs(reservationId=$reservationId)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CreateReservationArgs {
            // Reads the Bundle with this class's own class loader.
            bundle.classLoader = CreateReservationArgs::class.java.classLoader
            val __reservationId : String?
            if (bundle.containsKey("reservationId")) {
                __reservationId = bundle.getString("reservationId")
                if (__reservationId == null) {
                    throw IllegalArgumentException("Argument \"reservationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __reservationId = ""
            }
            return CreateReservationArgs(__reservationId)
        }
    }
}
