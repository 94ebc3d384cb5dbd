/*
 * Carries the email, SNS type and optional scheme for the navigation action to the BrireTix
 * destination, and packs them into a new Bundle each time arguments is read. Equality, hashing and
 * toString all use the same three values.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import grip.domain.sns.model.GripSnsType
import java.io.Serializable

class BrireTixAction(
        val email: String,
        val snsType: GripSnsType,
        val scheme: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionToBrireTixFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The SNS type is stored under "snsType" as a Parcelable when its class implements
            // Parcelable, and otherwise as a Serializable. If it is neither, reading arguments
            // throws instead of building the Bundle.
            if (Parcelable::class.java.isAssignableFrom(GripSnsType::class.java)) {
                putParcelable("snsType", snsType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GripSnsType::class.java)) {
                putSerializable("snsType", snsType as Serializable)
            } else {
                throw UnsupportedOperationException(GripSnsType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("email", email)
            putString("scheme", scheme)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrireTixAction) return false
        return snsType == other.snsType && email == other.email && scheme == other.scheme
    }

    override fun hashCode(): Int {
        var result = snsType.hashCode()
        result = result * 31 + email.hashCode()
        // A null scheme adds 0, so the result is the snsType hash times 961 plus the email hash
        // times 31, wrapping on Int overflow.
        result = result * 31 + (scheme?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "ActionToBrireTixFragment(snsType=$snsType, email=$email, scheme=$scheme)"
}
