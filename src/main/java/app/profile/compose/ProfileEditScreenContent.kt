/*
 * Builds the profile edit screen: a title row with a back icon and a divider, then content picked
 * by editState. While the state is LoadingState only ActionIcon is shown. Once it is
 * ProfileEditLoaded, the form is drawn and a modal sheet is kept in step with the state's
 * showSheet flag. Every way the sheet ends up hidden is reported through
 * onPrivacyAgreementDismissed.
 */
package app.profile.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import app.profile.edit.ProfileEditActions
import app.profile.edit.ProfileEditState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import app.compose.TitleRow
import show.grip.R

@Composable
fun ProfileEditScreenContent(
    uiState: ProfileEditActions,
    editState: ProfileEditState,
    sheetState: ModalBottomSheetState
) {
    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleRow(
            title = stringResource(R.string.titleEditProfile),
            backgroundColorRes = R.color.bg_primary,
            contentColorRes = R.color.text_primary,
            startIconRes = R.drawable.ic_back,
            onStartIconClick = uiState.onBackPressed
        )
        Divider()
        when (editState) {
            is ProfileEditState.LoadingState -> ActionIcon(
                modifier = Modifier.background(colorResource(R.color.bg_primary))
            )

            is ProfileEditState.ProfileEditLoaded -> {
                ProfileEditContent(
                    modifier = Modifier,
                    state = editState,
                    onBackPressed = uiState
                )

                // handle the choose option dialog
                BackHandler(enabled = sheetState.isVisible) {
                    // While the sheet is visible, a back press is caught here and reported as a
                    // dismissal, so it does not reach outer back handlers. While the sheet is
                    // hidden this handler is off.
                    uiState.onPrivacyAgreementDismissed()
                }

                // Keyed on showSheet, so each change cancels any running show or hide call and
                // starts the one for the new value.
                LaunchedEffect(editState.showSheet) {
                    ProfileEditSheetEffect(editState, sheetState)
                }

                // This also runs on first composition, so a sheet that starts hidden fires the
                // dismissal callback once. It fires again after a hide started by showSheet
                // turning false.
                LaunchedEffect(sheetState.isVisible) {
                    if (!sheetState.isVisible) {
                        uiState.onPrivacyAgreementDismissed()
                    }
                }
            }
        }
    }
}
