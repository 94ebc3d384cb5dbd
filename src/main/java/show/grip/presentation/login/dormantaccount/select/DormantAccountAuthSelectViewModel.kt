/*
 * Keeps the select screen state in LiveData. postState uses postValue, so callers on any thread
 * are accepted, and observers see the value later on the main thread.
 */
package show.grip.presentation.login.dormantaccount.select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DormantAccountAuthSelectViewModel : ViewModel() {

    private val mutableState: MutableLiveData<DormantAccountAuthSelectState> = MutableLiveData()
    val state: LiveData<DormantAccountAuthSelectState> = mutableState

    fun postState(state: DormantAccountAuthSelectState) {
        mutableState.postValue(state)
    }
}
