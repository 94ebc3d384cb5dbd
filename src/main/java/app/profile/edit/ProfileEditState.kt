package app.profile.edit

import androidx.compose.ui.text.input.TextFieldValue

/**
 * What the profile edit screen shows: a loading placeholder until the profile arrives, then the
 * editable fields built from it (see ObserveProfileUiStateMapper).
 */
sealed interface ProfileEditState {

    data object LoadingState : ProfileEditState

    data class ProfileEditLoaded(
        val profileUrl: String = "",
        val userName: TextFieldValue = TextFieldValue(),
        val isUserNameChangeAble: Boolean = false,
        val userNameValidationResult: ValidationResult = ValidationResult.ValidValidation(),
        val userTag: TextFieldValue = TextFieldValue(),
        val userType: Boolean = false,
        val location: String = "",
        val hasLocationInfo: Boolean = false,
        val exposeType: LocationType = LocationType.ADDRESS,
        val mainProductCategory: String = "",
        val bio: TextFieldValue = TextFieldValue(),
        // Whether the location type sheet is up; ProfileEditSheetEffect shows or hides it.
        val showSheet: Boolean = false,
    ) : ProfileEditState {

        /** How the store location is shown: the full address, or the area of direct or store sale. */
        enum class LocationType { ADDRESS, DIRECT, STORE }

        sealed interface ValidationResult {
            class ValidValidation : ValidationResult
            data class ErrorValidation(val message: String) : ValidationResult
            data class UserNameChangeInfo(val message: String) : ValidationResult
        }
    }
}
