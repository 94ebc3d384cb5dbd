/*
 * Navigation action to the action_to_modify_email destination, passing the nullable email under
 * the "email" Bundle key.
 */
package loginmanage

import android.os.Bundle
import androidx.navigation.NavDirections
import show.grip.R

data class ActionToModifyEmailFragment(
	val email: String?
) : NavDirections {
	override val actionId: Int
		get() = R.id.action_to_modify_email

	override val arguments: Bundle
		get() {

			return Bundle().apply {
				putString("email", email)
			}
		}
}
