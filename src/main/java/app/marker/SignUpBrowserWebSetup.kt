/*
 * Gathers what the sign-up browser's web view setup needs in one holder. Two constructor
 * parameters are re-exposed under narrower types.
 */
package app.marker

import android.view.Window
import androidx.lifecycle.LifecycleOwner
import app.cutout.DisplayCutoutGetter
import app.ui.binding.LiveWebBinding5
import zenmetix.WebDialogShower
import app.webevent.PageListener
import live.grip.presentation.signup.view.GripLiveSignUpBrowserFragment
import live.grip.presentation.signup.viewmodel.GripLiveSignUpBrowserViewModel

class SignUpBrowserWebSetup(
    getBinding: GripLiveSignUpBrowserFragment.WebViewBindingGetter,
    val window: Window,
    val lifecycleOwner: LifecycleOwner,
    viewEventReceiver: GripLiveSignUpBrowserViewModel,
    val displayCutoutGetter: DisplayCutoutGetter,
    val userAgent: String,
    val webDialogShower: WebDialogShower
) {
    /**
     * The fragment's getter is stored as a plain Function0 and the view model as a PageListener,
     * so readers of this holder see only those interfaces.
     */
    val getBinding: kotlin.jvm.functions.Function0<LiveWebBinding5> = getBinding
    val viewEventReceiver: PageListener = viewEventReceiver
}
