/*
 * Hosts a web view screen whose helpers are built lazily on first use and share one binding, the
 * screen's view model and an activity-scoped scheme view model. initViews hands the presenter a
 * field bundle that onPause fills with web view state, so later binding within this fragment
 * instance can use it. Page state feeds the page binder, and scheme end points feed the view
 * binder, whose external-URL callback opens an ACTION_VIEW intent.
 */
package live.grip.presentation.main.browser.view.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import browser.BrowserDialogShower
import browser.BrowserDisplayCutoutGetter
import browser.BrowserPresenter
import app.presentation.browser.BrowserPageBinder
import app.presentation.browser.BrowserViewBinder
import dagger.hilt.android.AndroidEntryPoint
import databinding.LiveWebBinding
import kotlinx.coroutines.launch
import live.grip.presentation.main.browser.viewmodel.GripLiveMainBrowserViewModel
import app.notification.permission.NotificationPermissionRequester
import app.scheme.viewmodel.GripLiveSchemeViewModel
import timber.log.Timber

@AndroidEntryPoint
class GripLiveMainBrowserFragment : Hilt_GripLiveMainBrowserFragment<LiveWebBinding>() {

    private val schemeViewModel: GripLiveSchemeViewModel by activityViewModels()
    private val viewModel: GripLiveMainBrowserViewModel by viewModels()

    private val displayCutoutGetter: BrowserDisplayCutoutGetter by lazy {
        BrowserDisplayCutoutGetter(binding::webView)
    }
    private val dialogShower: BrowserDialogShower by lazy {
        BrowserDialogShower(this)
    }
    /**
     * Building the presenter also forces viewBinder and calls requireActivity, so it must first be
     * touched while the fragment is attached.
     */
    private val presenter: BrowserPresenter by lazy {
        BrowserPresenter(
            fragment = this,
            bindingProvider = this::binding,
            viewEventReceiver = viewModel,
            displayCutoutGetter = displayCutoutGetter,
            window = requireActivity().window,
            dialogShower = dialogShower,
            resultHandler = viewBinder
        )
    }
    private val pageBinder: BrowserPageBinder by lazy {
        BrowserPageBinder(this::binding)
    }
    private val viewBinder: BrowserViewBinder by lazy {
        BrowserViewBinder(this::onOpenExternalUrl)
    }

    // Keeps the web view state across pause/resume
    private val viewStateBundle = Bundle()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LiveWebBinding.inflate(inflater, container, false)

    override fun initViews() {
        super.initViews()
        // This is the same bundle instance that onPause writes into.
        presenter.bindViews(viewStateBundle)
    }

    override fun onPause() {
        super.onPause()
        // State goes into the field bundle, not into savedInstanceState, so it lasts only as long
        // as this fragment instance.
        binding.webView.saveState(viewStateBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        schemeViewModel.bindApplicationScheme()
        // The request runs in the fragment's lifecycle scope, so it is cancelled if the fragment
        // is destroyed.
        lifecycleScope.launch {
            NotificationPermissionRequester(requireActivity()).request()
        }
    }

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner removes observers when the view is destroyed, which
        // avoids duplicates when the view is recreated.
        viewModel.pageState.observe(viewLifecycleOwner, pageBinder::invoke)
        schemeViewModel.endPoint.observe(viewLifecycleOwner, viewBinder::onEndPoint)
    }

    override fun handleBackPress() {
        binding.webView.apply {
            // Back steps through history first. With no history on another page, it loads
            // HOME_URL. Only on the home page with no history does it finish the activity.
            when {
                canGoBack() -> goBack()
                url != BrowserPresenter.HOME_URL -> loadUrl(BrowserPresenter.HOME_URL)
                else -> requireActivity().finish()
            }
        }
    }

    private fun onOpenExternalUrl(url: String) {
        // Only ActivityNotFoundException is caught, which is thrown when no app can handle the
        // URL; any other exception propagates.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            requireContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.tag("MainBrowser")
            Timber.b("onOpenExternalUrl url=$url")
        }
    }
}
