/*
 * Hosts a web view that loads the email-connect page and routes its events to a view model.
 * initViews destructures PririNiaConnectSetup into the binding, window, lifecycle owner, view
 * model and helpers. It then wires these into the web view and loads a URL built from the
 * navigation arguments. observeViewModel feeds the view model's liveStream into an observer
 * produced by PririNiaConnectDeps. Back presses step through web history before leaving the
 * screen.
 */
package live.grip.presentation.signin.mailconnect.view

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LiveWebBinding
import live.grip.presentation.signin.mailconnect.viewmodel.GripLivePririNiaConnectViewModel
import app.pririnia.PririNiaConnectArgs
import app.pririnia.PririNiaConnectDeps
import app.pririnia.PririNiaConnectSetup

@AndroidEntryPoint
internal class GripLivePririNiaConnectFragment : Hilt_GripLivePririNiaConnectFragment<ViewBinding>() {
    /**
     * The cast holds because createBinding always inflates a LiveWebBinding. It throws if accessed
     * while viewBinding is null.
     */
    override val binding: LiveWebBinding
        get() = viewBinding!! as LiveWebBinding
    private val viewModel: GripLivePririNiaConnectViewModel by viewModels()
    /**
     * Lazy, so the helper is built on first use after the fragment exists rather than during
     * construction.
     */
    private val setup by lazy { PririNiaConnectSetup(this) }
    private val deps by lazy { PririNiaConnectDeps(this) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        LiveWebBinding.inflate(inflater, container, false)

    override fun observeViewModel() {
        // Scoped to viewLifecycleOwner so the observer is removed when the view is destroyed.
        viewModel.liveStream.observe(viewLifecycleOwner, deps.bind())
    }

    override fun handleBackPress() {
        // Web history is consumed first; navigation pops the fragment only when the web view has
        // nothing to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            findNavController().navigateUp()
        }
    }
    override fun initViews() {
        super.initViews()
        val args by navArgs<PririNiaConnectArgs>()
        // Positional destructuring: the names must follow the setup type's component order. The
        // local viewModel and binding shadow the fragment's members.
        val (
            binding,
            window,
            lifecycleOwner,
            viewModel,
            displayCutoutGetter,
            userAgent,
            webDialogShower
        ) = setup
        val pririNiaModel = args.model
        binding().webView.also {
            // Registering the web view as an observer lets it follow the fragment's lifecycle.
            lifecycleOwner.lifecycle.addObserver(it)
            it.setViewEventReceiver(viewModel)
            it.setDisplayCutoutGetter(displayCutoutGetter)
            it.setWindow(window)
            it.setDialogShower(webDialogShower)
            it.appendUserAgent(userAgent)
            // appendQueryParameter percent-encodes each value, while the authority string is used
            // exactly as given.
            it.loadUrl(
                Uri.Builder()
                    .scheme("https")
                    .encodedAuthority("service.example/auth/email-connect")
                    .appendQueryParameter("accessToken", pririNiaModel.accessToken)
                    .appendQueryParameter("snsType", pririNiaModel.snsType?.code)
                    .appendQueryParameter("email", pririNiaModel.email)
                    .build()
                    .toString()
            )
        }
    }
}
