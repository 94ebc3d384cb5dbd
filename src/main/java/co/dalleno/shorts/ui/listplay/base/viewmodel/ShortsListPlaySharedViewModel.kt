/*
 * Holds one play flag, true at start, in a state flow that every fragment sharing the
 * activity-scoped instance reads and sets.
 */
package co.dalleno.shorts.ui.listplay.base.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ShortsListPlaySharedViewModel : ViewModel() {
    private val _playing = MutableStateFlow(true)
    val playing = _playing

    fun setPlaying(playing: Boolean) {
        _playing.update { playing }
    }
}
