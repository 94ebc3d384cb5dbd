/*
 * Shares a Boolean visibility relay; PublishRelay stores nothing, so late subscribers miss earlier
 * emissions.
 */
package show.grip.presentation.map

import android.app.Application
import app.viewmodel2.BaseViewModel
import com.jakewharton.rxrelay3.PublishRelay

class MapSharedViewModel(application: Application): BaseViewModel(application) {

    val visibilityChanges: PublishRelay<Boolean> = PublishRelay.create()
}
