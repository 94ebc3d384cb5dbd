/*
 * Shares the location chosen on the map as observable state, null until one is picked.
 */
package co.dalleno.profile.ui.profile.edit.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import show.grip.domain.model.Location

class ProfileSettingMapSharedViewModel : ViewModel() {
    val mapSelectionState = MutableStateFlow<Location?>(null)
}
