/*
 * Applies one of two edit-profile reactions to an observed value. Kind 0 takes a Boolean and
 * either triggers showTermsDialogEvent or launches the image picker. Every other kind pushes
 * CharSequence text into firstNameSubject.
 */
package app.callbacks3

import java.util.Optional
import show.grip.presentation.editprofle.EditProfileViewModel
import util.optionalText
import util.trigger

class ProfileEditObserver(
    val owner: EditProfileViewModel,
    // Selects which update is applied to the owner.
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val profile = owner
            val hasPending = value as Boolean
            if (hasPending) trigger(profile.showTermsDialogEvent)
            else profile.imagePicker.launch()
            Unit
        }
        else -> {
            val viewModel = owner
            val first = value as CharSequence
            // Emits only when the text differs from the current value, so identical input causes
            // no new emission. With current "Ann" and input "Ann", nothing is sent.
            if (optionalText(viewModel.firstNameSubject).orElse(null) != first.toString()) {
                viewModel.firstNameSubject.onNext(Optional.ofNullable(first.toString()))
            }
            Unit
        }
    }
}
