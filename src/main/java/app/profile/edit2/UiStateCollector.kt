/*
 * A flow sink that replaces the view model's editState with each emitted state, discarding the
 * previous value; observeProfileUiState collects into it.
 */
package app.profile.edit2

import app.profile.edit.ProfileEditState
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class UiStateCollector(private val viewModel: ProfileEditViewModel) :
  FlowCollector<ProfileEditState> {
  override suspend fun emit(value: ProfileEditState) {
    viewModel.editState.update { value }
  }
}
