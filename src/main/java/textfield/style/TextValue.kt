/*
 * Pairs a ProfileEditForm value with its change callback and a 15 sp text size; the default
 * callback is MappingFunctionSetOne built with 4.
 */
package textfield.style

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import app.callbacks.MappingFunctionSetOne
import v1.ProfileEditForm

data class TextValue(
   val textFieldValue: ProfileEditForm=  ProfileEditForm(),
   val onTextFieldValueChanged: (ProfileEditForm) -> Unit =MappingFunctionSetOne(
      4),
   val textSize: TextUnit = 15.sp,
) {
   companion object {
      val DEFAULT = TextValue()

   }
}
