/*
 * Passes an optional scheme string, under the key scheme, for the
 * action_to_idPasswordLoginNavDestFragment navigation action.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Omitting the argument stores the four-character text "null", not a null reference.
 */
data class ActionToIdPasswordLoginNavDestFragment(private val scheme: String? = "null"): NavDirections {
    override val actionId: Int = R.id.action_to_idPasswordLoginNavDestFragment

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("scheme",this@ActionToIdPasswordLoginNavDestFragment.scheme)
        }
    }


}
