/*
 * Shows a seller web page for the product IDs passed in the navigation arguments and keeps a view
 * model's list of selected products rendered over it. initViews wires the presenter's parts into
 * the web view, loads a URL with one query parameter per ID, and dispatches the same ID set to the
 * view model. observeViewModel renders that view model's products. Back presses walk the web
 * history before leaving the screen.
 */
package live.grip.presentation.streamer.product.view.fragment

import ui.factory.SelectProductAction
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.LiveWebBinding4
import live.grip.presentation.streamer.create.viewmodel.GripLiveCreateStreamingProductViewModel
import live.grip.presentation.streamer.product.viewmodel.GripLiveSelectProductViewModel
import app.flag.GripLiveSelectProductFragmentArgs
import renderer.ProductSelectRenderer
import webview.WebViewPresenter

class GripLiveSelectProductFragment : Hilt_GripLiveSelectProductFragment<LiveWebBinding4>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = LiveWebBinding4.inflate(inflater, container, false)

    private val streamingProductViewModel by activityViewModels<GripLiveCreateStreamingProductViewModel>()
    private val selectProductViewModel by viewModels<GripLiveSelectProductViewModel>()

    private val viewEventReceiver by lazy { SelectProductViewEventReceiver(this) }

    /**
     * Built on first access in initViews. Its initializer also triggers the lazy dialogShower
     * declared below.
     */
    private val webViewPresenter by lazy {
        WebViewPresenter(this, ::binding, viewEventReceiver, dialogShower)
    }

    private val dialogShower by lazy { SelectProductDialogShower(this) }

    private val productSelectBinder by lazy { ProductSelectBinder(this, ::binding) }

    override fun initViews() {
        super.initViews()
        val args: GripLiveSelectProductFragmentArgs by navArgs()
        // toSet drops duplicates, so ["a","a","b"] gives two productId parameters and a
        // two-element set for the view model.
        val productIds = args.productIds.toSet()

        val webPresenter = webViewPresenter
        // The ::binding reference is read here, when initViews runs, not when the presenter is
        // constructed.
        val webView = webPresenter.bindingProvider().webView
        webPresenter.lifecycleOwner.lifecycle.a(webView)
        webView.setViewEventReceiver(webPresenter.viewEventReceiver)
        webView.setDisplayCutoutGetter(webPresenter.displayCutoutGetter)
        webView.setWindow(webPresenter.window)
        webView.setDialogShower(webPresenter.dialogShower)
        webView.addCallback(webPresenter.callback)

        // The page takes one productId query parameter per selected product.
        val builder = Uri.Builder().scheme("https").encodedAuthority("shop.example/seller-content/product-on-sale")
        // An empty set loads the page with no productId parameter at all.
        for (productId in productIds) {
            builder.appendQueryParameter("productId", productId)
        }
        webView.loadUrl(builder.build().toString())

        selectProductViewModel.dispatch(
            SelectProductAction.SelectedProducts(productIds),
        )
    }

    override fun observeViewModel() {
        // Observation is tied to viewLifecycleOwner, so rendering follows the view's lifetime
        // rather than the fragment's.
        selectProductViewModel.products
            .observe(viewLifecycleOwner, ProductSelectRenderer(productSelectBinder))
    }

    override fun handleBackPress() {
        // Each back press first steps through the web view's own history. Only at its first page
        // does it go to the nav controller.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            findNavController().r()
        }
    }
}
