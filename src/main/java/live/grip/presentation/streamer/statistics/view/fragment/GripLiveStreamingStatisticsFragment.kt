/*
 * Shows streaming statistics in a web view inside a fragment. When views are set up, it wires the
 * web view to the lifecycle, event, cutout, window and dialog helpers from a dependencies object.
 * It then adds a user agent and loads a page addressed by the streaming id from the navigation
 * arguments. View-model state is passed to a state renderer while the view lifecycle is active.
 * Back presses step back through the web history before falling back to the navigation controller.
 */
package live.grip.presentation.streamer.statistics.view.fragment

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.LiveWebBinding
import dagger.hilt.android.AndroidEntryPoint
import live.grip.presentation.streamer.statistics.viewmodel.GripLiveStreamingStatisticsViewModel
import app.streaming.GripLiveStreamingStatisticsFragmentArgs
import statisticsrender.StatisticsStateRenderer
import app.statistics.StatisticsViewDependencies
import statisticsview.StatisticsViewEventReceiver

@AndroidEntryPoint
class GripLiveStreamingStatisticsFragment : Hilt_GripLiveStreamingStatisticsFragment<LiveWebBinding>() {
    private val viewModel by viewModels<GripLiveStreamingStatisticsViewModel>()

    private val viewEventReceiver by lazy { StatisticsViewEventReceiver(this) }
    private val presenter by lazy { StatisticsViewDependencies(this) }

    private val windowProvider by lazy { requireActivity().window }
    private val stateRenderer by lazy { StatisticsStateRenderer(this) }

    /**
     * Throws if read while the base class's view binding is null.
     */
    override val binding: LiveWebBinding get() = super.viewBinding!!

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): LiveWebBinding =
        LiveWebBinding.inflate(inflater, group, false)

    override fun initViews() {
        super.initViews()
        // The page is loaded on every view setup, so a recreated view loads it again.
        loadStatisticsPage()
    }

    private fun loadStatisticsPage() {
        val viewDependencies = presenter
        val args: GripLiveStreamingStatisticsFragmentArgs by navArgs()
        val streamingId = args.streamingId
        // The web view comes from the dependencies' binding, not from this fragment's binding
        // property, and must be non-null.
        val webView = viewDependencies.binding().webView!!

        viewDependencies.lifecycleOwner.lifecycle.a(webView)
        webView.setViewEventReceiver(viewDependencies.viewEventReceiver)
        webView.setDisplayCutoutGetter(viewDependencies.displayCutoutGetter)
        webView.setWindow(viewDependencies.window)
        webView.setDialogShower(viewDependencies.webDialogShower)
        webView.appendUserAgent(viewDependencies.userAgent)
        // The address uses an https scheme, and the streaming id is appended as an already-encoded
        // path segment, so it is not escaped. For example, id 42 becomes the last path segment 42.
        val url = Uri.Builder()
            .scheme("https")
            .encodedAuthority("shop.example/seller-content/statistics")
            .appendEncodedPath(streamingId)
            .build()
            .toString()
        webView.loadUrl(url)
    }

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner ties rendering to the current view, so updates stop
        // when the view is destroyed and resume for a new one.
        viewModel.state.observe(viewLifecycleOwner, stateRenderer::render)
    }

    override fun handleBackPress() {
        // Web history is used first. The navigation controller is called only when the page has no
        // earlier entry to return to.
        if (binding.webView.canGoBack()) binding.webView.goBack()
        else findNavController().r()
    }
}
