/*
 * Plain holder of what a web dialog click needs. getBinding is a function, so the binding is
 * fetched each time it is called rather than stored.
 */
package app.streamer.dialog

import app.ui.binding.WebViewBinding3
import androidx.lifecycle.LifecycleOwner
import zenmetix.WebDialogShower
import app.events.PageListener

class ClickTarget(
    val getBinding: () -> WebViewBinding3,
    val lifecycleOwner: LifecycleOwner,
    val viewEventReceiver: PageListener,
    val userAgent: String,
    val dismissDialog: () -> Unit,
    val webDialogShower: WebDialogShower
)
