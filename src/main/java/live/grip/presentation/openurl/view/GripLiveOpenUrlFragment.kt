/*
 * Shows a URL from the navigation arguments in a WebView screen and forwards view-model events to
 * a handler. The lazy helpers share the fragment's binding accessor, and the web-view binder also
 * receives the event receiver and dialog shower. The binder needs the activity window and view
 * lifecycle owner, so it must first be touched after the view exists, which is what initViews
 * does.
 */
package live.grip.presentation.openurl.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentOpenUrlBinding
import live.grip.presentation.openurl.viewmodel.GripLiveOpenUrlViewModel
import openurl.GripLiveOpenUrlFragmentArgs
import openurl.OpenUrlDialogShower
import openurl.OpenUrlEventHandler
import openurl.OpenUrlViewEventReceiver
import openurl.OpenUrlWebViewBinder

@AndroidEntryPoint
class GripLiveOpenUrlFragment : Hilt_GripLiveOpenUrlFragment<ViewBinding>() {

    private val viewModel: GripLiveOpenUrlViewModel by viewModels()

    /**
     * Passes the binding property reference rather than its current value.
     */
    private val viewEventReceiver by lazy { OpenUrlViewEventReceiver(::binding) }

    private val webViewBinder by lazy {
        // viewLifecycleOwner throws if read before the view is created.
        OpenUrlWebViewBinder(::binding, requireActivity().window, viewLifecycleOwner, viewEventReceiver, dialogShower)
    }

    private val dialogShower by lazy { OpenUrlDialogShower(this) }

    private val urlEventHandler by lazy { OpenUrlEventHandler(this) }

    override val binding: FragmentOpenUrlBinding
        get() = viewBinding!! as FragmentOpenUrlBinding

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding = FragmentOpenUrlBinding.inflate(inflater, parent, false)

    override fun initViews() {
        super.initViews()
        val args: GripLiveOpenUrlFragmentArgs by navArgs()
        webViewBinder.loadUrl(args.url)
    }

    override fun observeViewModel() {
        // Tied to the view lifecycle, so events stop once the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner, urlEventHandler::handle)
    }

    override fun handleBackPress() {
        when {
            // Web history is used up first; only an empty history moves on to the navigation
            // controller.
            binding.webView.canGoBack() -> binding.webView.goBack()
            else -> findNavController().r()
        }
    }
}
