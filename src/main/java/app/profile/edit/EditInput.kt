package app.profile.edit

import textfield.Hint
import textfield.TextValue

data class EditInput(
    val textValue: TextValue = TextValue(),
    val hint: Hint = Hint(),
    val maxLength: Int = 0,
    val enabled: Boolean = true,
    val singleLine: Boolean = true,
    val validation: ProfileEditState.ProfileEditLoaded.ValidationResult =
        ProfileEditState.ProfileEditLoaded.ValidationResult.Valid(""),
)
