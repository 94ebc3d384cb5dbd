/*
 * Activity-scoped PublishRelay that pushes each picked map location, as an Optional, only to
 * subscribers present at that moment.
 */
package show.grip.presentation.editprofle.map

import android.app.Application
import com.jakewharton.rxrelay3.PublishRelay
import show.grip.domain.model.Location
import app.viewmodel2.BaseViewModel
import java.util.Optional

class SettingMapSharedViewModel(
    application: Application
) : BaseViewModel(application) {
    @JvmField
    val locationState: PublishRelay<Optional<Location>> = PublishRelay.create()

}
