package show.grip.presentation.editprofle

import android.app.Application
import com.jakewharton.rxrelay3.PublishRelay
import app.viewmodel2.BaseViewModel
import show.grip.domain.model.ThemeEntry
import com.jakewharton.rxrelay3.Relay

/**
 * Activity-scoped so the theme picker and the edit-profile screen share one instance and the
 * picked theme reaches the screen that opened the picker.
 */
class ProfileThemeSharedViewModel constructor(application: Application) :
    BaseViewModel(application) {
    val d: Relay<ThemeEntry> = PublishRelay.create()
    val refreshEvents: Relay<Unit> = PublishRelay.create()

    /** Asks the theme picker sharing this instance to load its themes again. */
    fun refresh() {
        refreshEvents.accept(Unit)
    }
}
