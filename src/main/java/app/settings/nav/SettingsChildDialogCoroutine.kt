/*
 * Shows the shared confirm dialog on the settings fragment's child fragment manager. The dialog is
 * configured through a FragmentDialogSetup bound to that fragment with case 21.
 */
package app.settings.nav

import dialog.commonConfirmDialog
import dialogsetup.FragmentDialogSetup
import show.grip.presentation.settings.SettingsNavDestFragment

class ShowFollowConfirmDialogCoroutine(
    private val fragment: SettingsNavDestFragment
) {
    fun run() {
        val supportFragmentManager: androidx.fragment.app.FragmentManager = fragment.childFragmentManager
            commonConfirmDialog(supportFragmentManager, null, FragmentDialogSetup(fragment, 21))
        }
}
