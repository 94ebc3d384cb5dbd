package show.grip.presentation.editprofle

import android.app.Application
import app.common.ValueMapper
import app.viewmodel2.BaseViewModel
import show.grip.domain.model.ThemeEntry
import relay.Consumer2

/**
 * Activity-scoped so the theme picker and the edit-profile screen share one instance and the
 * picked theme reaches the screen that opened the picker.
 */
class ProfileThemeSharedViewModel constructor(application: Application) :
    BaseViewModel(application) {
    val d: Consumer2<ThemeEntry> = ValueMapper.createWithTag("create(...)")
}
