/*
 * Navigation action to the dormant account auth select destination, carrying a required user id
 * and an optional email and phone number. Each read of arguments builds a new Bundle, and equality
 * and hashing cover all three values.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import androidx.navigation.NavDirections

class DormantAccountAuthSelectAction(
        val userId: String,
        val email: String?,
        val phoneNumber: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionToDormantAccountAuthSelectFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("userId", userId)
            putString("email", email)
            putString("phoneNumber", phoneNumber)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DormantAccountAuthSelectAction) return false
        return userId == other.userId && email == other.email && phoneNumber == other.phoneNumber
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        // A null email or phone number adds 0, so equal nullable values always hash alike and
        // hashCode stays consistent with equals.
        result = result * 31 + (email?.hashCode() ?: 0)
        result = result * 31 + (phoneNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "ActionToDormantAccountAuthSelectFragment(userId=$userId, email=$email, phoneNumber=$phoneNumber)"
}
