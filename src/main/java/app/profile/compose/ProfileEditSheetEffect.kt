/*
 * Shows or hides the sheet to match the loaded state's showSheet flag, suspending until the call
 * returns.
 */
package app.profile.compose

import androidx.compose.material.ModalBottomSheetState
import app.profile.edit.ProfileEditState

suspend fun ProfileEditSheetEffect(editState: ProfileEditState, sheetState: ModalBottomSheetState) {
    // The cast throws unless the state is ProfileEditLoaded.
    val showSheet = (editState as ProfileEditState.ProfileEditLoaded).showSheet
    if (showSheet) {
        sheetState.show()
    } else {
        sheetState.hide()
    }
}
