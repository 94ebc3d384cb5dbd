/*
 * Hosts a web view for full-screen web flows and connects it to the rest of the app. The binding
 * is inflated once and kept across view recreations. The web view's JavaScript alert and confirm
 * requests become dialogs, and system back presses become a JavaScript callback. View-model events
 * are forwarded to navigation actions. `onViewCreated` attaches the listener, cookies and
 * observers, `onResume` and `onPause` switch the back callback and the web view's host state, and
 * `onDestroy` releases both `pendingJsResult` and the web view.
 */
package show.grip.presentation.web.fullscreen.v1

import af.ActivityUtils
import af.FragmentUtils
import af.ViewUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import ce1.AlertDialogArgs
import ce1.ConfirmDialogArgs
import co.dalleno.common.ui.fragment.NavDestFragment
import f41.WebFlowBinding
import fe1.OpenCommentAction
import fe1.OpenProfileAction
import fe1.OpenVuduTvAction
import fe1.ShowConfirmDialogAction
import he1.Log
import jg.ServiceType
import nc.AlertDialogShower
import rc.ConfirmDialogShower
import show.grip.presentation.shared.view.WebDestinationWebView
import show.grip.presentation.web.JavaScriptFuncType

/**
 * 웹을 펼치는 플로우
 *
 * 웹 화면의 공통 부분을 담는 추상 클래스입니다.
 */
abstract class WebFlowFragment : NavDestFragment(), WebDestinationWebView.OnJsDialogListener {
    abstract val viewModel: WebFlowFullscreenViewModel

    /**
     * Survives view destruction and is only cleared in `onDestroy`, so a recreated view reuses the
     * same web view and page state.
     */
    var binding: WebFlowBinding? = null
    /**
     * Holds the latest JavaScript dialog result so `onDestroy` can cancel it and the page is not
     * left waiting on an unanswered dialog.
     */
    var pendingJsResult: JsResult? = null
    /**
     * Starts disabled and is only enabled between `onResume` and `onPause`, so back presses reach
     * the page only while this fragment is in front.
     */
    val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            (requireViewBinding() as WebFlowBinding).webView.callJavaScriptFunc(JavaScriptFuncType.JavaScriptCallback.ANDROID_BACK)
        }
    }

    /**
     * Returning true tells the web view the dialog is handled here; an exception returns false
     * instead.
     */
    final override fun onJsConfirm(result: JsResult, title: String): Boolean {
        return try {
            pendingJsResult = result

            val manager = FragmentUtils.findFragmentManager(this)

            // If a confirm dialog with this tag is already showing, the new request is cancelled
            // at once instead of stacking a second dialog, although `pendingJsResult` still points
            // at it.
            if (manager.findFragmentByTag("GripShowWebConfirmDialog") != null) {
                result.cancel()
            } else {
                ConfirmDialogShower.show(manager, "GripShowWebConfirmDialog", ConfirmDialogArgs(result, title))
            }

            true
        } catch (e: Exception) {
            Log.tag("WebFlowFragment")
            Log.e(e, "onJsConfirm")
            false
        }
    }

    final override fun onJsAlert(result: JsResult, title: String): Boolean {
        return try {
            pendingJsResult = result

            val manager = FragmentUtils.findFragmentManager(this)

            // A second alert while one is showing is confirmed immediately, so the page continues
            // without a duplicate dialog.
            if (manager.findFragmentByTag("GripShowWebAlertDialog") != null) {
                result.confirm()
            } else {
                AlertDialogShower.show(manager, "GripShowWebAlertDialog", AlertDialogArgs(result, title))
            }

            true
        } catch (e: Exception) {
            Log.tag("WebFlowFragment")
            Log.e(e, "onJsAlert")
            false
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WebFlowBinding {
        // Inflating only on the first call keeps the existing web view when the view is recreated
        // from the back stack.
        if (binding == null) {
            binding = WebFlowBinding.inflate(inflater, container, false).apply {
                this.viewModel = this@WebFlowFragment.viewModel.input
            }
        }

        // Every view gets a new `viewLifecycleOwner`, so the lifecycle owner is set again even
        // when the binding is reused.
        binding!!.apply {
            lifecycleOwner = viewLifecycleOwner
            ViewUtils.applySystemBarPadding(root)
        }

        return binding!!
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Cancelling answers any dialog still open, so the page's JavaScript does not stay blocked
        // after the fragment goes away.
        pendingJsResult?.cancel()
        pendingJsResult = null
        binding?.apply {
            webView?.release()
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewBinding as WebFlowBinding?)?.apply {
            webView?.apply {
                setOnJsDialogListener(this@WebFlowFragment)
                applyCookies(this@WebFlowFragment.viewModel.cookieManager.cookiesFor(ServiceType.GRIP_SHOW))
            }
        }

        // Registering with `viewLifecycleOwner` removes the callback automatically when the view
        // is destroyed.
        ActivityUtils.findActivity(this)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)

        viewModel.apply {
            val owner = viewLifecycleOwner
            val manager = FragmentUtils.findFragmentManager(this@WebFlowFragment)

            // Observers are tied to the view lifecycle, so each recreated view subscribes again
            // without duplicate deliveries.
            confirmEvent.observe(owner, Observer(ShowConfirmDialogAction(manager)))
            openVuduTvEvent.observe(owner, Observer(OpenVuduTvAction(manager)))
            openProfileEvent.observe(owner, Observer(OpenProfileAction(manager)))
            openCommentEvent.observe(owner, Observer(OpenCommentAction(this@WebFlowFragment)))
        }
    }

    override fun onPause() {
        super.onPause()

        backCallback.isEnabled = false
        (requireViewBinding() as WebFlowBinding).webView.onHostPause()
    }

    override fun onResume() {
        super.onResume()

        backCallback.isEnabled = true
        (requireViewBinding() as WebFlowBinding).webView.onHostResume()
    }
}
