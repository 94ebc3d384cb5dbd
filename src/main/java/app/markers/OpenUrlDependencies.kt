/*
 * Groups values that travel together: a lazy LiveWebBinding3 getter, window, lifecycle owner,
 * view-event receiver, cutout getter, user agent and WebDialogShower.
 */
package app.markers

import android.view.Window
import androidx.lifecycle.LifecycleOwner
import zenmetix.WebDialogShower
import app.display.DisplayCutoutGetter
import app.event.ViewEventReceiver
import app.ui.binding.LiveWebBinding3
import live.grip.presentation.openurl.viewmodel.GripLiveOpenUrlViewModel

class OpenUrlDependencies(
    val getBinding: () -> LiveWebBinding3,
    val window: Window,
    val lifecycleOwner: LifecycleOwner,
    viewEventReceiver: GripLiveOpenUrlViewModel,
    val displayCutoutGetter: DisplayCutoutGetter,
    val userAgent: String,
    val webDialogShower: WebDialogShower
) {
    /**
     * The view model is kept only under its ViewEventReceiver type.
     */
    val viewEventReceiver: ViewEventReceiver = viewEventReceiver
}
