package app.profile.edit

import androidx.compose.ui.text.input.TextFieldValue
import app.domain.GeolocationExposeType
import app.domain.ProfileV2Domain
import co.dalleno.common.type.UserType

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
        // A save the server refused (409/400) as a whole, apart from the user name check.
        val generalValidation: ValidationResult = ValidationResult.ValidValidation(),
        // Set once a new location is picked on the map (ProfileEditLocationHandler).
        val hasChanges: Boolean = false,
    ) : ProfileEditState {

        companion object {
            /** The editable fields as the loaded profile stands; the name is checked when saved. */
            fun from(profile: ProfileV2Domain): ProfileEditLoaded = ProfileEditLoaded(
                profileUrl = profile.profileUrl ?: "",
                userName = TextFieldValue(profile.userName),
                isUserNameChangeAble = true,
                userTag = TextFieldValue(profile.userTag ?: ""),
                userType = profile.userType == UserType.PRODUCER,
                location = profile.geolocationInfo?.longAddress ?: "",
                hasLocationInfo = profile.geolocationInfo != null,
                exposeType = when (profile.geolocationExposeType) {
                    GeolocationExposeType.DEFAULT -> LocationType.ADDRESS
                    GeolocationExposeType.ORIGIN -> LocationType.DIRECT
                    GeolocationExposeType.STORE -> LocationType.STORE
                },
                mainProductCategory = profile.mainProductCategory,
                bio = TextFieldValue(profile.bio ?: ""),
            )
        }

        /** How the store location is shown: the full address, or the area of direct or store sale. */
        enum class LocationType { ADDRESS, DIRECT, STORE }

        sealed interface ValidationResult {
            class ValidValidation : ValidationResult
            data class ErrorValidation(val message: String) : ValidationResult
            data class UserNameChangeInfo(val message: String) : ValidationResult
        }
    }
}
