package missionpush

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment

/** While the mission push banner shows, back closes the banner. */
class BackPressedCallback(private val dialog: DialogFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        dialog.dismissAllowingStateLoss()
    }
}
