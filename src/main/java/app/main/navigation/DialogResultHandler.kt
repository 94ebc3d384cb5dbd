/*
 * Takes a pair whose first value is the user name and whose second is the user id, then opens the
 * common confirm dialog configured for that user.
 */
package app.main.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dialog.commonConfirmDialog

class DialogResultHandler(val fragmentManager: FragmentManager, val fragment: Fragment, val viewModel: UserActionViewModel) : Function1<Pair<String, String>, Unit> {

    override fun invoke(p1: Pair<String, String>) {
        val userName = p1.first
        val userId = p1.second
        commonConfirmDialog(fragmentManager, null, CommonConfirmDialogConfigurer(fragment, userId, viewModel, userName))
    }
}
