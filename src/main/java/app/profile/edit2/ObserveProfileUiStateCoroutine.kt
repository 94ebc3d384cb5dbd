/*
 * Keeps editState in step with the profile. Non-null profile values are combined with the
 * user-name modifiability result, and each pair is mapped to a loaded edit state that
 * UiStateCollector writes in. The call suspends for as long as the combined flow keeps emitting.
 */
package app.profile.edit2

import app.model7.UserNameModifiable
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.reactive.asFlow

suspend fun ProfileEditViewModel.observeProfileUiState() {
    profileState.filterNotNull().combine(
        userNameModifiableChecker.execute(Unit).toFlowable().asFlow<UserNameModifiable>()
    ) { profileState, userNameModifiable ->
        ObserveProfileUiStateMapper(this@observeProfileUiState).map(profileState, userNameModifiable)
    }.collect(
        UiStateCollector(this@observeProfileUiState)
    )
}
