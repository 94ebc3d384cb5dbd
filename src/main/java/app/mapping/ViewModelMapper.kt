/*
 * Produces a value from either a pair of flags or a loaded profile-edit state, using the source
 * and viewModel captured at construction. Kind 0 computes an Int from the two flags and the dialog
 * view model's shown flags. Every other kind returns a copy of the loaded state carrying the
 * captured form and a nickname validation result.
 */
package app.mapping

import androidx.lifecycle.i0_2
import app.profile.edit.ProfileEditState
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogViewModel
import androidx.compose.ui.text.input.TextFieldValue as ProfileEditForm

/**
 * Kind 0 expects a TorvaDexWithQnADialogViewModel with a BindingModel source; any other kind
 * expects a ProfileEditViewModel with a ProfileEditForm source.
 */
internal class ViewModelMapper(
    private val source: Any?,
    private val viewModel: i0_2,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val (noticed, popup) = value as Pair<Boolean, Boolean>

                // Worked example: with noticed=true and popup=true, notice not shown and popup
                // shown gives 1+1=2. If the notice was already shown, the starting 0 or 1 is kept.
                // If neither was shown, the result is reset to 0 whatever the flags were.
                var result = if (noticed) 1 else 0
                val viewModel = viewModel as TorvaDexWithQnADialogViewModel
                val noticeShown = viewModel.isNoticeShown
                source as TorvaDexWithQnADialogViewModel.BindingModel

                if (!noticeShown) {
                    if (viewModel.isPopupShown) {
                        if (popup) {
                            result++
                        }
                    } else {
                        result = 0
                    }
                }

                result
            }

            else -> {
                val state = value as ProfileEditState.ProfileEditLoaded
                val form = source as ProfileEditForm
                val profile = form.nicknameModel.nickname
                val viewModel = viewModel as ProfileEditViewModel

                // The state is copied rather than mutated, and only form and nicknameValidation
                // are replaced.
                state.copy(
                    form = form,
                    nicknameValidation = profile.run {
                        // Checks run in order and the first match wins. For example, length 0 gets
                        // the first resource message, length 3 gets the second, and length 17 gets
                        // the literal message.
                        when {
                            length == 0 -> ProfileEditState.ProfileEditLoaded.ValidationResult.ErrorValidation(
                                viewModel.appContext.getString(2132017163)
                            )

                            profile.length < 4 -> ProfileEditState.ProfileEditLoaded.ValidationResult.ErrorValidation(
                                viewModel.appContext.getString(2132018915)
                            )

                            // until excludes 17, so the valid range is 4 to 16 inclusive. Anything
                            // longer falls to the else error, whose text is a fixed literal rather
                            // than a string resource.
                            length in 4 until 17 -> ProfileEditState.ProfileEditLoaded.ValidationResult.ValidValidation()
                            else -> ProfileEditState.ProfileEditLoaded.ValidationResult.ErrorValidation(
                                message = "16자까지만 입력할 수 있습니다."
                            )
                        }
                    }
                )
            }
        }
    }
}
