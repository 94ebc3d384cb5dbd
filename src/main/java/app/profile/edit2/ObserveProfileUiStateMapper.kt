/*
 * Turns a profile domain object plus the user-name modifiability result into the loaded
 * profile-edit UI state. map runs inside with(viewModel) so it can read appContext for the
 * localized wait message. Missing optional fields become empty strings or empty text values rather
 * than null.
 */
package app.profile.edit2

import app.domain.GeoLocationExposeType
import app.domain.ProfileV2Domain
import app.model7.UserNameModifiable
import app.profile.edit.ProfileEditState
import app.profile.edit.ProfileEditState.ProfileEditLoaded.ValidationResult
import co.dalleno.common.type.UserType
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import androidx.compose.ui.text.input.TextFieldValue as ProfileEditForm
import show.grip.R

internal class ObserveProfileUiStateMapper(private val viewModel: ProfileEditViewModel) {
  fun map(
    profileState: ProfileV2Domain,
    userNameModifiable: UserNameModifiable,
  ): ProfileEditState.ProfileEditLoaded = with(viewModel) {
    val profileUrl = profileState.profileUrl ?: ""
    val userName = ProfileEditForm(profileState.userName)
    // The name is editable only when remainDays is exactly 0; for example, remainDays 3 leaves it
    // locked and formats "3" into the resource message.
    val isUserNameChangeAble = userNameModifiable.remainDays == 0L
    // An editable name still gets a UserNameChangeInfo, just with empty text.
    val userNameValidationResult =
      if (isUserNameChangeAble) {
        ValidationResult.UserNameChangeInfo("")
      } else {
        ValidationResult.UserNameChangeInfo(
          appContext.getString(R.string.name_change_able_date_message)
            .format(userNameModifiable.remainDays.toString())
        )
      }

    val userTag = ProfileEditForm(profileState.userTag ?: "")
    // A Boolean that is true only for UserType.PRODUCER; every other type maps to false.
    val userType = profileState.userType == UserType.PRODUCER
    val location = profileState.geolocationInfo?.longAddress ?: ""
    // Derived from the same geolocationInfo as location, so a missing location yields "" and false
    // together.
    val hasLocationInfo = profileState.geolocationInfo != null
    // Exhaustive with no else branch, so a new GeoLocationExposeType value will not compile until
    // it is mapped here.
    val exposeType = when (profileState.geolocationExposeType) {
      GeoLocationExposeType.ADDRESS -> ProfileEditState.ProfileEditLoaded.LocationType.ADDRESS
      GeoLocationExposeType.AREA_DIRECT -> ProfileEditState.ProfileEditLoaded.LocationType.DIRECT
      GeoLocationExposeType.AREA_STORE -> ProfileEditState.ProfileEditLoaded.LocationType.STORE
    }
    val bio = ProfileEditForm(profileState.bio ?: "")
    val mainProductCategory = profileState.mainProductCategory

    ProfileEditState.ProfileEditLoaded(
      profileUrl = profileUrl,
      userName = userName,
      isUserNameChangeAble = isUserNameChangeAble,
      userNameValidationResult = userNameValidationResult,
      userTag = userTag,
      userType = userType,
      location = location,
      hasLocationInfo = hasLocationInfo,
      exposeType = exposeType,
      mainProductCategory = mainProductCategory,
      bio = bio,
    )
  }
}
