package contract

import androidx.lifecycle.LiveData

/**
 * What the flash product start screen binds: its three states and the commands that clear its own
 * and the dialog's events. BelteFenStartViewModel.UiStreams implements it.
 */
interface StartFlashProductUiStreams {
    val firstState: LiveData<*>
    val secondState: LiveData<*>
    val thirdState: LiveData<*>

    fun clearNavEvents()

    fun clearEvents()
}
