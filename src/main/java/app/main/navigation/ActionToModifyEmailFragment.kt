/*
 * Describes navigation to the email editing destination with an optional email, which defaults to
 * null.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionToModifyEmailFragment(val email: String? = null) : NavDirections {
    override val actionId: Int = R.id.action_to_modify_email_fragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // A null email is still written, so the "email" key is always in the bundle and holds null
        // when no email was given.
        result.putString("email", this.email)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToModifyEmailFragment) return false
        // Two instances are equal when both emails are null or both are equal strings. hashCode
        // returns 0 for null, which keeps it consistent with this rule.
        if (email != null) {
            return email == other.email
        } else {
            return other.email == null
        }
    }

    override fun hashCode(): Int = when {
        email != null -> email.hashCode()
        else -> 0
    }

    override fun toString(): String =
        StringBuilder("ActionToModifyEmailFragment(email=").append(email).append(")").toString()
}
