/*
 * Describes navigation to the phone number editing destination with a nullable phone number and an
 * auth flag. Both values are written to a new bundle on each read of arguments.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionToModifyPhoneNumberFragment(
    val phoneNumber: String?,
    val phoneNumberAuth: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_to_modify_phone_number_fragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        result.putBoolean("phoneNumberAuth", this.phoneNumberAuth)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToModifyPhoneNumberFragment) return false
        // Kotlin's != on nullable strings treats two nulls as equal, so a null number matches only
        // another null number.
        if (phoneNumber != other.phoneNumber) return false
        return phoneNumberAuth == other.phoneNumberAuth
    }

    override fun hashCode(): Int {
        // A null number hashes as 0. For example, "a" with auth true gives 31 * 97 +
        // true.hashCode(), which is 3007 + 1231 = 4238.
        var result = if (this.phoneNumber != null) this.phoneNumber.hashCode() else 0

        result = 31 * result + phoneNumberAuth.hashCode()
        return result
    }

    override fun toString(): String = StringBuilder("ActionToModifyPhoneNumberFragment(phoneNumber=").append(phoneNumber)
        .append(", phoneNumberAuth=").append(phoneNumberAuth).append(")").toString()
}
