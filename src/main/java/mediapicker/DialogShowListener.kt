/*
 * Sets the media picker's bottom-sheet dialog to fully expanded as soon as the dialog shows.
 */
package mediapicker

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import co.dalleno.android.bsmediapicker.BSMediaPickerFragment

/** Opens the media picker's sheet fully once its dialog shows. */
class DialogShowListener(
    private val dialog: BottomSheetDialog,
    private val fragment: BSMediaPickerFragment,
) : DialogInterface.OnShowListener {
    override fun onShow(shown: DialogInterface?) {
        // Without this the sheet would open at its peek height and show only partly.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
