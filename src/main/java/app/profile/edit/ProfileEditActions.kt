/*
 * Bundles the callbacks the profile edit screen calls for user actions into one value. Each
 * callback defaults to a no-op, so a caller supplies only the handlers it needs. Text edits arrive
 * as Compose TextFieldValue, which is imported here under the alias ProfileEditForm.
 */
package app.profile.edit

import androidx.compose.ui.text.input.TextFieldValue as ProfileEditForm

data class ProfileEditActions(
    val onBackPressed: () -> Unit = {},
    val onAvatarClicked: () -> Unit = {},
    val onNicknameChanged: (ProfileEditForm) -> Unit = {},
    val onGripIdChanged: (ProfileEditForm) -> Unit = {},
    val onStoreLocationActivationChanged: (Boolean) -> Unit = {},
    val onStoreLocationTypeChanged: (ProfileEditState.ProfileEditLoaded.LocationType) -> Unit = {},
    val onStoreLocationChangeClicked: () -> Unit = {},
    val onStoreIntroductionChanged: (ProfileEditForm) -> Unit = {},
    val onPrivacyAgreementClicked: () -> Unit = {},
    val onPrivacyAgreementDismissed: () -> Unit = {},
    val onConfirmClicked: () -> Unit = {},
)
