/*
 * One-off events the profile edit screen reacts to: showing dialogs or a toast, finishing an
 * update, going back, or opening the map settings screen with its parameter. Because the class is
 * sealed, a when over these events can be exhaustive without an else branch.
 */
package app.profile.edit

import show.grip.domain.model.MapParam

sealed class ProfileEditEvent {
    data object ShowSelectProfileImageDialog : ProfileEditEvent()
    data object ShowEditProfileImageDialog : ProfileEditEvent()

    data object ShowCloseConfirmDialog : ProfileEditEvent()
    data object ShowLocationDialog : ProfileEditEvent()
    data class ShowNicknameChangeAlertDialog(val modifiableMaxDays: Long) : ProfileEditEvent()

    data class ShowToast(val message: String) : ProfileEditEvent()

    data object UpdateDone : ProfileEditEvent()

    data object NavigationUp : ProfileEditEvent()

    data class NavigateToSettingMapNavDestFragment(val param: MapParam) : ProfileEditEvent()
}
