/*
 * Ties the profile edit view model to a Compose page: state flows down from uiState, user input
 * goes up through one remembered ProfileEditActions, and one-shot events come back through events.
 * Field edits rewrite editState only while it is ProfileEditLoaded, so input arriving before the
 * profile has loaded is dropped. The events collector shows toasts at once and stores dialog
 * events in local state. That state shows one AlertDialog at a time, and a newer dialog event
 * replaces the one on screen.
 */
package co.dalleno.profile.ui.profile.edit.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.AlertDialog
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.profile.compose.AddressTypeOptions
import app.profile.compose.ProfileEditScreenContent
import app.profile.edit.ProfileEditActions
import app.profile.edit.ProfileEditEvent
import app.profile.edit.ProfileEditState.ProfileEditLoaded
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import kotlinx.coroutines.flow.update
import profile.edit.dialog.DialogCallbacks
import profileedit.LocationTypeHandler
import profileedit.ProfileActionReference
import show.grip.R

/**
 * The profile edit page: the form of [viewModel]'s state with the location type sheet, its toasts
 * through [toastViewModel] and its dialogs, whose answers go to [callbacks] (the nickname alert's
 * confirm saves, the location dialog opens the map).
 */
@Composable
fun PageWrapper(
    viewModel: ProfileEditViewModel,
    toastViewModel: CommonBrabeLiaViewModel,
    callbacks: DialogCallbacks,
) {
    val editState by viewModel.uiState.collectAsState()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The dialog event on screen, or null for none; only the nickname, location and close dialog
    // events are stored here.
    var dialog by remember { mutableStateOf<ProfileEditEvent?>(null) }

    // Keyed on viewModel and callbacks, so the action lambdas are built again only when one of
    // them changes, not on every recomposition caused by editState.
    val actions = remember(viewModel, callbacks) {
        // edit applies change through update and leaves any other state as it is: typing a
        // nickname while the state is not ProfileEditLoaded changes nothing.
        fun edit(change: ProfileEditLoaded.() -> ProfileEditLoaded) =
            viewModel.editState.update { if (it is ProfileEditLoaded) it.change() else it }
        ProfileEditActions(
            onBackPressed = viewModel::updateButtonState,
            onNicknameChanged = { edit { copy(userName = it) } },
            onGripIdChanged = { edit { copy(userTag = it) } },
            onStoreLocationActivationChanged = { enabled ->
                edit { copy(hasLocationInfo = enabled && viewModel.hasSelectedLocation) }
                if (enabled && !viewModel.hasSelectedLocation) {
                    // Switching the location on with no location chosen keeps hasLocationInfo
                    // false and asks for the location dialog instead.
                    viewModel.eventChannel.tryEmit(ProfileEditEvent.ShowLocationDialog)
                }
            },
            onStoreLocationTypeChanged = LocationTypeHandler(viewModel),
            onStoreLocationChangeClicked = callbacks::onDismiss,
            onStoreIntroductionChanged = { edit { copy(bio = it) } },
            onPrivacyAgreementClicked = { edit { copy(showSheet = true) } },
            onPrivacyAgreementDismissed = ProfileActionReference(viewModel, 0),
            onConfirmClicked = viewModel::onConfirmClicked,
        )
    }

    // Keyed on viewModel, so collection starts once per view model and is cancelled when the page
    // leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is ProfileEditEvent.ShowToast -> toastViewModel.showMiddleToast(event.message)
                // These three events are stored rather than acted on, so they stay on screen until
                // the user answers; any other event is ignored here.
                ProfileEditEvent.ShowCloseConfirmDialog, ProfileEditEvent.ShowLocationDialog,
                is ProfileEditEvent.ShowNicknameChangeAlertDialog -> dialog = event
                else -> Unit
            }
        }
    }

    // Until the state is ProfileEditLoaded, the options stay hidden and the selected type falls
    // back to ADDRESS.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            val loaded = editState as? ProfileEditLoaded
            AnimatedVisibility(visible = loaded != null) {
                AddressTypeOptions(
                    title = stringResource(R.string.profile_edit_location_type),
                    onDismiss = actions.onPrivacyAgreementDismissed,
                    addressType = loaded?.exposeType ?: ProfileEditLoaded.LocationType.ADDRESS,
                    onTypeSelected = actions.onStoreLocationTypeChanged,
                )
            }
        },
    ) {
        ProfileEditScreenContent(uiState = actions, editState = editState, sheetState = sheetState)
    }

    dialog?.let { shown ->
        val close = { dialog = null }
        // Picks the text and OK action for each dialog: the nickname alert, with its day limit,
        // confirms into callbacks.onConfirm, the location dialog into callbacks.onDismiss, and the
        // close confirmation, reached through else, emits NavigationUp.
        val (message, onConfirm) = when (shown) {
            is ProfileEditEvent.ShowNicknameChangeAlertDialog ->
                stringResource(R.string.profile_edit_nickname_change_alert, shown.modifiableMaxDays) to callbacks::onConfirm
            ProfileEditEvent.ShowLocationDialog ->
                stringResource(R.string.profile_edit_location_required) to callbacks::onDismiss
            else -> stringResource(R.string.profile_edit_close_confirm) to {
                // tryEmit returns a Boolean; the explicit Unit below makes this lambda return Unit
                // like the callback references of the other branches.
                viewModel.eventChannel.tryEmit(ProfileEditEvent.NavigationUp)
                Unit
            }
        }
        // Any dismissal (outside tap, back, Cancel) only clears dialog; OK clears it first and
        // then runs the chosen action.
        AlertDialog(
            onDismissRequest = close,
            text = { Text(message) },
            confirmButton = {
                TextButton(onClick = { close(); onConfirm() }) { Text(stringResource(R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = close) { Text(stringResource(R.string.cancel)) }
            },
        )
    }
}
