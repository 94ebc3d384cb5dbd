/*
 * Hosts the shopping web page inside a main tab and builds ShoppingWebViewModel from a
 * Hilt-injected factory, several activity-scoped view models and the navigation arguments. The
 * binding is inflated once and reused when the view is recreated. It is torn down with the web
 * view only in onDestroy. JavaScript alert and confirm calls from the page become dialogs keyed by
 * tag. A back callback sends back presses to the page only between onResume and onPause, and view
 * model events rewrite the fragment arguments with a new destination type.
 */
package show.grip.presentation.main.store.shopping

import app.dialog6.showAlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dialog.commonConfirmDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.MainTabShoppingWebBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber as Logger
import app.info3.GripLiveType
import show.grip.domain.model.WebDestinationType
import app.scheme.viewmodel.SchemeViewModel
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.main.MainTabControllerViewModel
import show.grip.presentation.shared.view.WebDestinationWebView
import show.grip.presentation.web.JavaScriptFuncType
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel
import app.common2.findBackPressedOwner
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.removeFromParent
import app.viewmodel2.FragmentViewModelProducer
import app.shopping.inject.MainTabShoppingWebFragmentArgs
import app.shopping.inject.WebFlowMainTabHolder as WebFlowViewModelWithMainTabObserver
import app.rx.adapter.WebFlowViewModelObserver

@AndroidEntryPoint
class MainTabShoppingWebFragment: Hilt_MainTabShoppingWebFragment<MainTabShoppingWebBinding>(), WebDestinationWebView.OnJsDialogListener {

    @Inject lateinit var viewModelFactory: ShoppingWebViewModel.Factory

    /**
     * Outlives onDestroyView, so the same web view and its loaded page come back when the view is
     * recreated. It is cleared only in onDestroy.
     */
    private var webBinding: MainTabShoppingWebBinding? = null
    /**
     * Holds the last JsResult handed to a dialog, so onDestroy can cancel it and release a page
     * that is still waiting for an answer.
     */
    private var pendingResult: JsResult? = null

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val navigatorViewModel: WebFlowNavigatorViewModel by activityViewModels()
    private val inAppReviewViewModel: InAppReviewViewModel by activityViewModels()
    private val schemeViewModel: SchemeViewModel by activityViewModels()
    private val mainTabControllerViewModel: MainTabControllerViewModel by activityViewModels()

    private val args: MainTabShoppingWebFragmentArgs by navArgs()

    /**
     * The view model is scoped to this fragment, but its factory receives shared activity view
     * models, so its scheme, review, toast and navigation actions reach objects that other screens
     * also observe.
     */
    private val shoppingWebViewModel: ShoppingWebViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle: LifecycleHandle, savedStateHandle ->
            viewModelFactory.create(
                schemeViewModel,
                inAppReviewViewModel,
                toastViewModel,
                navigatorViewModel,
                lifecycleHandle,
                savedStateHandle,
                args.webFragmentArgs,
                args.webDestType,
            )
        }
    )

    /**
     * Starts disabled. onResume enables it and onPause disables it, so the page only gets back
     * presses while this tab is in the foreground.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        // Pops nothing itself. It sends ANDROID_BACK to the page's JavaScript.
        override fun handleOnBackPressed() {
            (requireBinding() as MainTabShoppingWebBinding)
                .webView
                .subscribeJavaScriptFuncType(JavaScriptFuncType.JavaScriptCallback.ANDROID_BACK)
        }
    }

    /**
     * Returns true to claim the alert. If a dialog with this tag is already showing, the new alert
     * is confirmed at once so the page does not block. Any exception is logged and false is
     * returned.
     */
    override fun onJsAlert(message: String, result: JsResult): Boolean {
        val tag = "GripShowWebAlertDialog"
        return try {
            pendingResult = result
            val fragmentManager = hideOnUserStayPauseFragmentManager()

            if (fragmentManager.findFragmentByTag(tag) == null) {
                showAlertDialog(fragmentManager, tag) {
                    it.setMessageText { message }
                    it.setButtonClick { result.confirm() }
                }
            } else {
                result.confirm()
            }
            true
        } catch (e: Exception) {
            Logger.tag("MainTabShoppingWebFragment").d(e, "onJsAlert")
            false
        }
    }

    /**
     * Follows the same flow as onJsAlert, but a repeat request while a confirm dialog is showing
     * is cancelled, so the page reads it as a refusal.
     */
    override fun onJsConfirm(message: String, result: JsResult): Boolean {
        val tag = "GripShowWebConfirmDialog"

        return try {
            pendingResult = result
            val fragmentManager = hideOnUserStayPauseFragmentManager()

            if (fragmentManager.findFragmentByTag(tag) == null) {
                commonConfirmDialog(fragmentManager, tag) {
                    it.message { message }
                    it.onConfirm { result.confirm() }
                    it.onCancel { result.cancel() }
                }
            } else {
                result.cancel() // 중복 표시 방지
            }
            true
        } catch (e: Exception) {
            Logger.tag("MainTabShoppingWebFragment").d(e, "onJsConfirm")
            false
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MainTabShoppingWebBinding {
        // Inflates only on the first call and sets the data-binding view model once. Later calls
        // reuse the stored binding.
        if (webBinding == null) {
            webBinding = MainTabShoppingWebBinding.inflate(inflater, container, false).apply {
                viewModel = shoppingWebViewModel.outputs
            }
        }
        // The lifecycle owner is set again on each call because every new view gets a new
        // viewLifecycleOwner. The root is detached from its old container because a View cannot be
        // added to a new parent while it is still attached to another.
        return webBinding!!.apply {
            lifecycleOwner = viewLifecycleOwner
        }.also { it.root.removeFromParent() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any unanswered page dialog before the web view is destroyed.
        pendingResult?.cancel()
        pendingResult = null
        webBinding?.webView?.destroyWebView()
        webBinding = null
    }

    override fun onPause() {
        super.onPause()
        backPressedCallback.isEnabled = false
        (requireBinding() as MainTabShoppingWebBinding).webView.pauseWebView()
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
        (requireBinding() as MainTabShoppingWebBinding).webView.resumeWebView()
    }

    /**
     * Keeps the original web arguments and swaps in the new destination type. A view model created
     * later from args then starts with that type.
     */
    private fun setWebDestinationTypeArgument(type: WebDestinationType) {
        arguments = MainTabShoppingWebFragmentArgs(args.webFragmentArgs, type).toBundle()
    }

    /**
     * The back callback and the event collection are both tied to viewLifecycleOwner, so they are
     * dropped when the view is destroyed and set up again here. Events are collected only while
     * the view is at least STARTED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webBinding?.webView?.apply {
            // Routes the page's alert and confirm calls to onJsAlert and onJsConfirm.
            onJsDialogListener = this@MainTabShoppingWebFragment
            setUserAgentSuffix(shoppingWebViewModel.device.userAgent(GripLiveType.GRIP_SHOW))
            setRefreshLayoutActivated(true)
        }

        // 안드로이드 뒤로가기 콜백
        findBackPressedOwner()
            ?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, backPressedCallback)

        // webview navigation 이벤트 핸들링
        WebFlowViewModelObserver(shoppingWebViewModel).observe(this)

        // [main tab] 도메인 이동 이벤트
        WebFlowViewModelWithMainTabObserver(
            viewModel = navigatorViewModel,
            mainTabControllerViewModel = mainTabControllerViewModel
        ).observe(this)

        // shopping webview out input 이벤트 핸들링
        shoppingWebViewModel.event
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::setWebDestinationTypeArgument)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
