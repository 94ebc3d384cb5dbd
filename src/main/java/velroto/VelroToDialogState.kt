/*
 * Groups a dialog fragment, its event receiver and an observer, reading the fragment manager once
 * at construction.
 */
package velroto

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.booster2.SendBoosterViewModel
import app.booster2.ViewEventReceiver
import shorts.ui.observer.TapStateObserver

//약관 다이얼로그 아규먼츠
class VelroToDialogState(
    val dialogFragment: DialogFragment,
    viewEventReceiver: SendBoosterViewModel,
    val velroToDialogShower: TapStateObserver,
) {

    val viewEventReceiver: ViewEventReceiver = viewEventReceiver

    /**
     * parentFragmentManager throws IllegalStateException if the dialog is not yet attached to a
     * manager.
     */
    val fragmentManager: FragmentManager = dialogFragment.parentFragmentManager

}
