/*
 * Bundles what the connect screen's setup receives: a binding getter, the window, a lifecycle
 * owner, a page listener, a display cutout getter, the user agent string and a web dialog shower.
 */
package app.pririnia

import android.view.Window
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.LiveWebBinding
import cutout.DisplayCutoutGetter
import listener.PageListener
import zenmetix.WebDialogShower

internal class PririNiaConnectSetup(
    val getBinding: () -> LiveWebBinding,
    val window: Window,
    val lifecycleOwner: LifecycleOwner,
    val viewEventReceiver: PageListener,
    val displayCutoutGetter: DisplayCutoutGetter,
    val userAgent: String,
    val webDialogShower: WebDialogShower,
)
