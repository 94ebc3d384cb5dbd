/*
 * Navigation action to the email login destination. The optional scheme is passed in, email is a
 * property of the action, and both go into the Bundle under "email" and "scheme", possibly as
 * null.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import androidx.navigation.NavDirections

class EmailLoginAction(
        val scheme: String?
) : NavDirections {
    val email : String? = null

    override val actionId: Int
        get() = R.id.actionToEmailLoginFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", email)
            putString("scheme", scheme)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailLoginAction) return false
        return email == other.email && scheme == other.scheme
    }

    override fun hashCode(): Int {
        // A null value hashes as 0 before the 31 multiplier is applied.
        var result = email?.hashCode() ?: 0
        result = result * 31 + (scheme?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ActionToEmailLoginFragment(email=$email, scheme=$scheme)"
}
