/*
 * Holds the binding supplier, view model and NavController. listener exposes the view model as an
 * AuthMessageView, and AuctionStartTextWatcher's mode 0 calls it on every edit.
 */
package app.dormant

import androidx.navigation.NavController
import app.ui.binding.FormBinding2
import show.grip.presentation.login.dormantaccount.auth.DormantAccountAuthViewModel

internal class DormantAccountAuthHolder(
    private val requireBinding: () -> FormBinding2,
    private val viewListener: DormantAccountAuthViewModel,
    val navController: NavController
) {
    val listener: AuthMessageView get() = viewListener
    val binding: () -> FormBinding2 get() = requireBinding
}
