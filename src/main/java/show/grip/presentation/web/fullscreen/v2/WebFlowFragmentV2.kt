/*
 * An abstract fragment that shows a web page in a single web view, which it inflates once and
 * reuses whenever the fragment's view is recreated. On view creation it initializes the web view
 * with Grip Show user info, hooks the system back button to the page, and observes the subclass's
 * state and the shared navigator and dialog view models. onResume and onPause switch the web view
 * and the back callback on and off together, and onDestroy settles any JavaScript dialog still
 * waiting and releases the web view. The web view's JavaScript alert and confirm requests become
 * dialog fragments, with at most one per tag.
 */
package show.grip.presentation.web.fullscreen.v2

import utils.ActivityUtils
import utils.FragmentUtils
import utils.ViewUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.x0_2

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.fragment.NavDestFragment

import alertdialog.AlertDialogShower
import binding.WebFlowBinding
import confirmdialog.ConfirmDialogShower
import logging.Log
import navigation.NavigationUtils
import service.ServiceType
import shared.ActivityScopedViewModel
import webdialog.AlertDialogArgs
import webdialog.ConfirmDialogArgs
import webdialog.WebFlowDialogObserver
import webflow.ContentIdObserver
import webflow.WebFlowStateObserver
import webflow.onBackEvent
import webflow.onCloseEvent
import webflow.onContentIdEvent
import webflow.onDefaultAnimationEvent
import webflow.onHistoryTabEvent
import webflow.onIntentEvent
import webflow.onNewAnimationEvent
import webflow.onProfileEvent
import webflow.onRefresh

import show.grip.R
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.shared.view.WebDestinationWebView
import show.grip.presentation.web.JavaScriptFuncType
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel

/**
 * Subclasses must supply webFlowState, because inflateBinding reads its uiState and onViewCreated
 * reads its userInfoProvider.
 */
abstract class WebFlowFragmentV2 : NavDestFragment<WebFlowBinding>(), WebDestinationWebView.OnJsDialogListener {
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    abstract val webFlowState: WebFlowViewModel
    /**
     * This model is activity-scoped, so events posted through its Navigator methods reach
     * whichever instance of this fragment currently observes them.
     */
    val navigatorViewModel: WebFlowNavigatorViewModelV2 by activityViewModels()
    private val dialogNavigatorViewModel: WebFlowDialogNavigatorViewModel by activityViewModels()
    private val inAppReviewViewModel: InAppReviewViewModel by activityViewModels()
    private val activityScopedViewModel: ActivityScopedViewModel by activityViewModels()

    // Kept across view recreations so the web page survives
    private var retainedBinding: WebFlowBinding? = null

    /**
     * Holds the latest JsResult passed to onJsAlert or onJsConfirm, so onDestroy can cancel it;
     * the page's script waits until that result is confirmed or cancelled.
     */
    private var pendingJsResult: JsResult? = null

    /**
     * It starts disabled and is enabled only between onResume and onPause, so a back press is sent
     * to the page's ANDROID_BACK callback only while this fragment is resumed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            with(requireBinding()) {
                webView.invokeJavaScript(JavaScriptFuncType.JavaScriptCallback.ANDROID_BACK)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A dialog result left pending is cancelled before the web view is released.
        pendingJsResult?.cancel()
        pendingJsResult = null
        retainedBinding?.run {
            webView?.release()
        }
        retainedBinding = null
    }

    override fun onPause() {
        super.onPause()
        backPressedCallback.isEnabled = false
        with(requireBinding()) {
            webView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
        with(requireBinding()) {
            webView.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe calls skip initialization silently when there is no binding or web view;
        // otherwise initialization runs on every view creation, even when the binding is reused.
        binding?.webView?.run {
            setOnJsDialogListener(this@WebFlowFragmentV2)
            val userInfo = webFlowState.userInfoProvider.get(ServiceType.GRIP_SHOW)
            initialize(userInfo)
        }

        // Registering against viewLifecycleOwner removes the callback when the view is destroyed,
        // so recreating the view does not stack duplicate callbacks.
        ActivityUtils.getComponentActivity(this)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        WebFlowStateObserver(webFlowState).observe(this)
        with(navigatorViewModel) {
            val navController = NavigationUtils.findNavController(this@WebFlowFragmentV2)
            // Each event is tied to viewLifecycleOwner for the same reason. Most handlers get the
            // NavController, but the intent handler gets the fragment itself.
            backEvent.observe(viewLifecycleOwner, x0_2(onBackEvent(navController)))
            newAnimationEvent.observe(viewLifecycleOwner, x0_2(onNewAnimationEvent(navController)))
            defaultAnimationEvent.observe(viewLifecycleOwner, x0_2(onDefaultAnimationEvent(navController)))
            profileEvent.observe(viewLifecycleOwner, x0_2(onProfileEvent(navController)))
            closeEvent.observe(viewLifecycleOwner, x0_2(onCloseEvent(navController)))
            refreshEvent.observe(viewLifecycleOwner, x0_2(onRefresh(navController)))
            intentEvent.observe(viewLifecycleOwner, x0_2(onIntentEvent(this@WebFlowFragmentV2)))
            historyTabEvent.observe(viewLifecycleOwner, x0_2(onHistoryTabEvent(navController)))
            // The content-id event uses ContentIdObserver, and its handler gets both the fragment
            // and the NavController.
            contentIdEvent.observe(
                viewLifecycleOwner,
                ContentIdObserver(onContentIdEvent(this@WebFlowFragmentV2, navController))
            )
        }

        WebFlowDialogObserver(dialogNavigatorViewModel).observe(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, view: ViewGroup?): WebFlowBinding {
        // Only the first inflation creates the binding and binds uiState; every later call reuses
        // it, so the loaded page is kept.
        if (retainedBinding == null) {
            retainedBinding = WebFlowBinding.inflate(inflater, view, false).apply {
                uiState = webFlowState.uiState
            }
        }
        return retainedBinding!!.run {
            // The old view lifecycle owner is gone, so the new one is set on every call. The
            // retained root may still belong to the previous container, and a view that already
            // has a parent cannot be added to another one.
            lifecycleOwner = viewLifecycleOwner
            ViewUtils.detachFromParent(root)
            this
        }
    }

    override fun onJsConfirm(result: JsResult, title: String): Boolean {
        return try {
            pendingJsResult = result
            val fm = FragmentUtils.fragmentManagerOf(this)
            val fragmentTag = "GripShowWebConfirmDialog"
            // If a confirm dialog is already showing, the new request is cancelled, so the page's
            // confirm() returns false instead of a second dialog opening.
            if (fm.findFragmentByTag(fragmentTag) != null) {
                result.cancel()
            } else {
                ConfirmDialogShower.show(
                    fm,
                    fragmentTag,
                    ConfirmDialogArgs(
                        jsResult = result,
                        message = title
                    )
                )
            }
            // It returns true once the request has been handled or cancelled. It returns false
            // only when showing the dialog throws, and then the exception is logged.
            true
        } catch (e: Exception) {
            Log.tag("WebFlowFragmentV2")
            Log.error(e, "onJsConfirm")
            false
        }
    }

    override fun onJsAlert(result: JsResult, title: String): Boolean {
        return try {
            pendingJsResult = result
            val fm = FragmentUtils.fragmentManagerOf(this)
            val fragmentTag = "GripShowWebAlertDialog"
            if (fm.findFragmentByTag(fragmentTag) != null) {
                // Unlike the confirm path, a duplicate alert is confirmed, because an alert has
                // only one outcome.
                result.confirm()
            } else {
                AlertDialogShower.show(
                    fm,
                    fragmentTag,
                    AlertDialogArgs(
                        jsResult = result,
                        message = title
                    )
                )
            }
            true
        } catch (e: Exception) {
            Log.tag("WebFlowFragmentV2")
            Log.error(e, "onJsAlert")
            false
        }
    }
}
