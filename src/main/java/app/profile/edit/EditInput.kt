/*
 * Describes how one profile edit text field is shown and checked. Every property has a default, so
 * an empty constructor gives an enabled, single-line field whose validation starts as valid.
 */
package app.profile.edit

import textfield.style.Hint
import textfield.style.TextValue

data class EditInput(
    val textValue: TextValue = TextValue(),
    val hint: Hint = Hint(),
    val maxLength: Int = 0,
    val enabled: Boolean = true,
    val singleLine: Boolean = true,
    val validation: ProfileEditState.ProfileEditLoaded.ValidationResult =
        ProfileEditState.ProfileEditLoaded.ValidationResult.ValidValidation(),
)
