/*
 * Holds a visibility flag that starts as false and is observed through visibilityFlow.
 */
package co.dalleno.shorts.ui.play.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ShortsSharedViewModel : ViewModel() {
    val visibility: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val visibilityFlow: StateFlow<Boolean> = visibility.asStateFlow()

    /**
     * StateFlow skips equal values, so setting the current value again does not notify collectors.
     */
    fun setVisible(visible: Boolean) {
        visibility.value = visible
    }
}
