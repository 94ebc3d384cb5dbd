/*
 * Shows a web page as a navigation destination and turns events from activity-shared view models
 * into navigation. Subclasses supply the WebFlowViewModel, and the fragment keeps one binding, and
 * with it one web view, across view recreations until onDestroy. The page's JavaScript alert and
 * confirm calls become native dialogs whose answers go back through JsResult. In onViewCreated the
 * fragment observes the WebFlowNavigatorViewModel events for the view lifecycle and drives the
 * NavController. onResume and onPause pause and resume the web view and switch the back callback
 * on and off.
 */
package show.grip.presentation.web.fullscreen

import app.dialog6.showAlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import databinding.MainTabShoppingWebBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.fragment.NavDestFragment
import dialog.commonConfirmDialog
import app.common2.addSystemUiFlags
import app.common2.findBackPressedOwner
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.removeFromParent
import app.info3.GripLiveType
import timber.log.Timber as Logger
import app.scheme.viewmodel.SchemeViewModel
import show.grip.R
import show.grip.domain.model.Theme
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.shared.view.WebDestinationWebView
import show.grip.presentation.web.JavaScriptFuncType
import app.rx.adapter.WebFlowViewModelObserver
import app.rx.adapter.WebFragmentNavArgs

/**
 * Subclasses only provide webFlowViewModel; alert, confirm and destroy handling are final, so
 * every web flow answers page dialogs and releases its web view the same way.
 */
abstract class WebFlowFragment :
    NavDestFragment<MainTabShoppingWebBinding>(),
    WebDestinationWebView.OnJsDialogListener {

    /**
     * Outlives the fragment's view: it is set on the first createBinding and cleared only in
     * onDestroy, so the loaded page survives when the view is torn down and rebuilt, for example
     * on returning from another destination.
     */
    protected var binding: MainTabShoppingWebBinding? = null

    /**
     * Holds the latest alert or confirm result so that onDestroy can cancel it and the page is not
     * left blocked waiting for an answer.
     */
    private var pendingJsResult: JsResult? = null

    /**
     * Activity-scoped, so these instances and their events are shared with every other fragment of
     * the same activity that asks for them.
     */
    val commonBrabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    val webFlowNavigatorViewModel by activityViewModels<WebFlowNavigatorViewModel>()
    val inAppReviewViewModel by activityViewModels<InAppReviewViewModel>()
    val schemeViewModel by activityViewModels<SchemeViewModel>()

    abstract val webFlowViewModel: WebFlowViewModel

    /**
     * Created disabled; onResume enables it only for full-screen flows, and then Back is forwarded
     * to the page as an ANDROID_BACK JavaScript callback instead of leaving the destination.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            requireBinding().webView.subscribeJavaScriptFuncType(JavaScriptFuncType.JavaScriptCallback.ANDROID_BACK)
        }
    }

    /**
     * The first call inflates the layout and binds the view model outputs; later calls reuse that
     * binding and only rebind it to the new view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainTabShoppingWebBinding {
        if (binding == null) {
            binding = MainTabShoppingWebBinding.inflate(inflater, container, false).apply {
                viewModel = webFlowViewModel.outputs
            }
        }
        return binding!!.apply {
            // the binding is kept across views, so attach it to the current view lifecycle
            lifecycleOwner = viewLifecycleOwner

            // detach the reused root from its previous parent
            root.removeFromParent()
        }
    }

    /**
     * Returning true reports the alert as handled, and the page is answered later when the dialog
     * closes; if anything throws, the error is logged and false is returned.
     */
    final override fun onJsAlert(message: String, result: JsResult): Boolean {
        return try {
            pendingJsResult = result
            val fm = hideOnUserStayPauseFragmentManager()
            // The tag check keeps alerts from stacking: while one alert is on screen, a second one
            // is answered at once without being shown.
            if (fm.findFragmentByTag("GripShowWebAlertDialog") == null) {
                showAlertDialog(fm, "GripShowWebAlertDialog") {
                    it.setMessageText { message }
                    it.setButtonRes({ R.string.ok }, true)
                    // Its button, Back and a tap outside all close it, and each answers the page.
                    it.setDismiss { result.confirm() }
                }
            } else {
                // an alert dialog is already showing: confirm this one right away
                result.confirm()
            }
            true
        } catch (e: Exception) {
            // Timber applies this tag to the next log call only, which is the e() below.
            Logger.tag("WebFlowFragmentV2")
            Logger.e(e, "onJsAlert")
            false
        }
    }

    /**
     * Same flow as onJsAlert, but the page learns which button was chosen: the confirm button
     * answers confirm, while any other close answers cancel.
     */
    final override fun onJsConfirm(message: String, result: JsResult): Boolean {
        return try {
            pendingJsResult = result
            val fm = hideOnUserStayPauseFragmentManager()
            if (fm.findFragmentByTag("GripShowWebConfirmDialog") == null) {
                commonConfirmDialog(fm, "GripShowWebConfirmDialog") {
                    // Set in onConfirm so that the dismiss which follows does not also cancel a
                    // result that was already confirmed.
                    var confirmed = false
                    it.message { message }
                    it.negativeButton({ R.string.cancel })
                    // The cancel button, Back and a tap outside all close it unconfirmed: the page
                    // reads "no".
                    it.onDismiss { if (!confirmed) result.cancel() }
                    it.positiveButton({ R.string.ok })
                    it.onConfirm { confirmed = true; result.confirm() }
                }
            } else {
                // a confirm dialog is already showing: cancel this one right away
                result.cancel()
            }
            true
        } catch (e: Exception) {
            Logger.tag("WebFlowFragmentV2")
            Logger.e(e, "onJsConfirm")
            false
        }
    }

    /**
     * Released here rather than in onDestroyView because the binding and web view are meant to
     * outlive single views.
     */
    final override fun onDestroy() {
        super.onDestroy()
        pendingJsResult?.cancel() // cancel if pending
        pendingJsResult = null
        binding?.webView?.destroyWebView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Turned off while paused so that a fragment that is not in front does not take Back
        // presses.
        backPressedCallback.isEnabled = false
        requireBinding().webView.pauseWebView()
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so the full-screen flag in effect at that moment decides
        // whether Back goes to the page.
        backPressedCallback.isEnabled = webFlowViewModel.isFullScreen
        requireBinding().webView.resumeWebView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.webView?.run {
            this@run.onJsDialogListener = this@WebFlowFragment
            // Tags requests from this web view with the device user agent for GRIP_SHOW.
            this@run.setUserAgentSuffix(webFlowViewModel.device.userAgent(GripLiveType.GRIP_SHOW))
        }

        // light status and navigation bars for the white theme
        if (webFlowViewModel.theme == Theme.WHITE) {
            view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        }

        // Registered with the view lifecycle owner, so the dispatcher drops the callback when the
        // view is destroyed, and the next view adds it again.
        findBackPressedOwner()?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        WebFlowViewModelObserver(webFlowViewModel).observe(this)

        // Every observer below is bound to the view lifecycle, so a rebuilt view registers fresh
        // observers and the old ones are removed rather than stacked.
        val callbackMe = viewLifecycleOwner
        val navController = findNavController()

        webFlowNavigatorViewModel.run {
            // Finish and back events do the same thing here: each pops this destination.
            finishEvent.observe(callbackMe, Observer { navController.popBackStack() })

            profileEvent.observe(callbackMe, Observer { userPageFragmentArgs ->
                navController.navigate(R.id.userPage, userPageFragmentArgs?.toBundle())
            })

            val webViewHandler = Observer<WebFragmentNavArgs?> { fragmentArgs ->
                navController.navigate(R.id.fullScreenWeb, fragmentArgs?.toBundle())
            }
            fullScreenEvent.observe(callbackMe, webViewHandler)
            // Chosen when the page asks for the NEW animation: the new screen slides in from the
            // bottom while this one fades out, and on pop this one fades back in as the new one
            // slides out downward.
            fullScreenAnimatedEvent.observe(callbackMe, Observer { fragmentArgs ->
                navController.navigate(
                    R.id.animatedFullscreenWeb,
                    fragmentArgs?.toBundle(),
                    NavOptions.Builder()
                        .setEnterAnim(R.anim.slide_in_bottom)
                        .setExitAnim(R.anim.fade_out)
                        .setPopEnterAnim(R.anim.fade_in)
                        .setPopExitAnim(R.anim.slide_out_bottom)
                        .build()
                )
            })

            backEvent.observe(callbackMe, Observer { navController.popBackStack() })

            // A null intent is ignored; otherwise it is started from this fragment.
            intentEvent.observe(callbackMe, Observer { intent ->
                intent?.let { this@WebFlowFragment.startActivity(it) }
            })

            myHistoryTabEvent.observe(callbackMe, Observer {
                navController.navigate(R.id.myHistory, it?.toBundle())
            })

            // A userId event does not navigate by itself. Navigation to nav_graph happens when the
            // scheme value is delivered after it.
            // The one handler is registered once per view, so later userId events add no second
            // navigation.
            val mainGraphHandler = Observer<Any?> {
                navController.navigate(R.id.nav_graph)
            }
            userIdEvent.observe(callbackMe, Observer {
                schemeViewModel.state.observe(callbackMe, mainGraphHandler)
            })
        }
    }
}
