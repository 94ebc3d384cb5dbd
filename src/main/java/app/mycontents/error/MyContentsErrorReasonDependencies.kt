package app.mycontents.error

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import sheet.BottomSheetHelper

/**
 * What the error-reason bottom sheet builds once per fragment: the helper that sizes the sheet.
 */
class MyContentsErrorReasonDependencies(bottomSheetFragment: BottomSheetDialogFragment) {
    @JvmField
    val bottomSheetHelper = BottomSheetHelper(bottomSheetFragment)
}
