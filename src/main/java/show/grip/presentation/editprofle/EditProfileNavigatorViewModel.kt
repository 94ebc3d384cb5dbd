/*
 * Turns the edit-profile screen's navigation calls into observable fields that a view layer
 * watches. navigateToHome emits on saveEvents and navigateBack emits on closeEvents. openMap wraps
 * its MapParam in a SettingSolleRix and posts it to mapNavigation.
 */
package show.grip.presentation.editprofle

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.settings2.SettingSolleRix
import app.common2.EventUtils
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.MapParam

class EditProfileNavigatorViewModel(application: Application) : AndroidViewModel(application),
    EditProfileViewModel.EditProfileNavigator {
    val closeEvents = ObservableValue<Any?>()
    val saveEvents = ObservableValue<Any?>()
    val mapNavigation =
        ObservableValue<SettingSolleRix>()
    val loading = androidx.lifecycle.MediatorLiveData<Boolean>()
    val reloadEvents = ObservableValue<Any>()

    fun setLoading(isLoading: Boolean) {
        // A direct value assignment must happen on the main thread, unlike postValue.
        loading.value = isLoading
    }

    fun reloadContent() {
        EventUtils.emit(reloadEvents)
    }

    override fun navigateToHome() {
        EventUtils.emit(saveEvents)
    }

    override fun navigateBack() {
        EventUtils.emit(closeEvents)
    }

    override fun openMap(param: MapParam) {
        val args =
            SettingSolleRix(param)
        mapNavigation.postValue(args)
    }
}
