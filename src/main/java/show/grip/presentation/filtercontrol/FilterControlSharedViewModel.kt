/*
 * Holds the latest visibility flag and the chosen smooth, brightness and LUT filters as
 * BehaviorRelays, so a late subscriber immediately receives the most recent value. The dialog
 * reaches the instance scoped to its parent fragment.
 */
package show.grip.presentation.filtercontrol

import android.app.Application
import com.jakewharton.rxrelay3.BehaviorRelay
import app.viewmodel2.BaseViewModel
import java.util.Optional
import show.grip.presentation.filtercontrol.Filter.BrightnessFilter
import show.grip.presentation.filtercontrol.Filter.LutFilter
import show.grip.presentation.filtercontrol.Filter.SmoothFilter

internal class FilterControlSharedViewModel(application: Application) : BaseViewModel(application) {

    val visibleSubject: BehaviorRelay<Boolean> = BehaviorRelay.create()

    /**
     * Wrapped in Optional because relays reject null; an empty Optional means no filter is chosen.
     */
    val smoothFilterSubject: BehaviorRelay<Optional<FilterWithIntensity<SmoothFilter>>> = BehaviorRelay.create()

    val brightnessFilterSubject: BehaviorRelay<Optional<FilterWithIntensity<BrightnessFilter>>> = BehaviorRelay.create()

    val lutFilterSubject: BehaviorRelay<Optional<FilterWithIntensity<LutFilter>>> = BehaviorRelay.create()

}
