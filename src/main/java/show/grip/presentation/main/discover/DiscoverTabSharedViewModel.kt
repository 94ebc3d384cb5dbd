/*
 * Holds the selected discover tab index in a relay shared among observers, starting at 0.
 */
package show.grip.presentation.main.discover

import android.app.Application
import com.jakewharton.rxrelay3.BehaviorRelay
import app.viewmodel2.BaseViewModel

class DiscoverTabSharedViewModel(application: Application) : BaseViewModel(application) {
    val tabSubject: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
}
