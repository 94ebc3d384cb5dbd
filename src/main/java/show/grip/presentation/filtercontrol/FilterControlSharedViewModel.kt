package show.grip.presentation.filtercontrol

import android.app.Application
import com.jakewharton.rxrelay3.BehaviorRelay as Consumer2
import app.viewmodel2.BaseViewModel
import java.util.Optional
import show.grip.presentation.filtercontrol.Filter.BrightnessFilter
import show.grip.presentation.filtercontrol.Filter.LutFilter
import show.grip.presentation.filtercontrol.Filter.SmoothFilter

internal class FilterControlSharedViewModel(application: Application) : BaseViewModel(application) {

    val visibleSubject: Consumer2<Boolean> = Consumer2.create()

    val smoothFilterSubject: Consumer2<Optional<FilterWithIntensity<SmoothFilter>>> = Consumer2.create()

    val brightnessFilterSubject: Consumer2<Optional<FilterWithIntensity<BrightnessFilter>>> = Consumer2.create()

    val lutFilterSubject: Consumer2<Optional<FilterWithIntensity<LutFilter>>> = Consumer2.create()

}
