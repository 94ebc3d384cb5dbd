/*
 * Binds one WebDestinationWebView to a WebFlowOutputs model in both directions. Setting the model,
 * or a change in any of its five LiveData sources, sets bits in dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits, re-reads only the sources whose bits are set,
 * and pushes their values into the web view. In the other direction, this class installs itself as
 * the web view's four listeners and forwards each callback to a relay of the current model.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding6.WebViewBindingAdapter
import app.ui.binding.BR
import show.grip.domain.model.WebDestination
import show.grip.presentation.shared.view.WebDestinationWebView
import show.grip.presentation.web.JavaScriptFuncType
import show.grip.presentation.web.fullscreen.WebFlowViewModel

/**
 * The web flow page (layout web_flow_view, the mapper's WebFlowViewBindingImpl): one web view bound
 * to WebFlowViewModel's outputs. Dirty bits 1 destination, 2 script calls, 4 reloads, 8 contents
 * player opened (mutes the page), 16 script results (local fields 0 to 4), 32 model replaced, 64
 * full rebind; the page's messages, unhandled urls, titles and unhandled script calls go back to the outputs'
 * relays.
 */
class MainTabShoppingWebBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 5),
    WebDestinationWebView.OnJavascriptInterfaceListener,
    WebDestinationWebView.OnUnhandledUrlListener,
    WebDestinationWebView.OnWebTitleListener,
    WebDestinationWebView.OnUnhandledJavascriptFuncTypeListener {

    @JvmField
    val webView: WebDestinationWebView = bindings[1] as WebDestinationWebView

    /**
     * Replacing the model sets bit 32, which every source mask includes. The next pass therefore
     * re-reads and re-registers all five LiveData of the new model, or unregisters them when the
     * model is null.
     */
    var viewModel: WebFlowViewModel.WebFlowOutputs? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 32L }
            notifyPropertyChanged(7)
            requestRebind()
        }

    /**
     * Starts at -1, with every bit set, but init's invalidateAll immediately replaces it with 64,
     * so the first pass is the full one.
     */
    private var dirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))

    init {
        (bindings[0] as View).tag = null
        webView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            // Bits are read and cleared under the lock, so a change that lands while this pass
            // runs sets fresh bits for the next pass instead of being wiped.
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val model = viewModel
        var destination: WebDestination? = null
        var call: JavaScriptFuncType.JavaScriptCallback? = null
        var reload: Unit? = null
        var muted: Boolean? = null
        var result: JavaScriptFuncType.JavaScriptResult? = null
        // Each mask is the source's own bit plus 32 and 64. For example, a change in
        // jsResultEvents arrives as onFieldChange(4), which sets 16; 16 matches only the 112 mask,
        // so the other four sources are left alone in that pass.
        if (flags and 97L != 0L) {
            val data: LiveData<WebDestination>? = model?.destinationLiveData
            // Registering slot i makes a later change of that LiveData arrive as onFieldChange(i);
            // passing null, which happens when there is no model, drops the slot's observer.
            updateLiveDataRegistration(0, data)
            destination = data?.value
        }
        if (flags and 98L != 0L) {
            val data = model?.jsCallEvents
            updateLiveDataRegistration(1, data)
            call = data?.value
        }
        if (flags and 100L != 0L) {
            val data = model?.reloadEvents
            updateLiveDataRegistration(2, data)
            reload = data?.value
        }
        if (flags and 104L != 0L) {
            val data = model?.contentsPlayerOpenedEvents
            updateLiveDataRegistration(3, data)
            muted = data?.value
        }
        if (flags and 112L != 0L) {
            val data = model?.jsResultEvents
            updateLiveDataRegistration(4, data)
            result = data?.value
        }
        // Listeners go on in the full pass, before the first load, so the first page's callbacks
        // have a receiver.
        if (flags and 64L != 0L) {
            webView.onJavascriptInterfaceListener = this
            webView.onUnhandledUrlListener = this
            webView.onWebTitleListener = this
            webView.onUnhandledJavascriptFuncTypeListener = this
        }
        // The web view is driven in this order: reload, mute state, script calls, script results,
        // and the destination load last. Reload, calls, results and loads are skipped while their
        // LiveData holds null, but bindMuted receives null as well. On a model swap or a full
        // pass, any value a LiveData still holds is applied again.
        if (flags and 100L != 0L && reload != null) webView.reloadDestination()
        if (flags and 104L != 0L) WebViewBindingAdapter.bindMuted(webView, muted)
        if (flags and 98L != 0L && call != null) webView.subscribeJavaScriptFuncType(call)
        if (flags and 112L != 0L && result != null) webView.subscribeJavaScriptFuncType(result)
        if (flags and 97L != 0L && destination != null) webView.loadDestination(destination)
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        // Sets only the full-rebind bit. Because 64 is inside every mask, that still re-reads all
        // five sources and also installs the listeners.
        synchronized(this) { dirtyFlags = 64L }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any variable id is taken as the model, and the method returns true. A value of another
        // type throws ClassCastException.
        viewModel = value as WebFlowViewModel.WebFlowOutputs?
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only slots 0 to 4 with fieldId BR._all are accepted, and the slot number picks the bit:
        // slot 2, reloadEvents, sets 1 shl 2 = 4. Returning true lets the base class schedule the
        // rebind.
        if (localFieldId !in 0..4 || fieldId != BR._all) return false
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    // The page's web callback messages, scheme urls and titles; dropped while no model is set.
    override fun onJavaScriptMessage(message: String) {
        viewModel?.webCallbackMessages?.accept(message)
    }

    override fun onUnhandledUrl(url: String) {
        viewModel?.schemeUrls?.accept(url)
    }

    override fun onWebTitle(title: String) {
        viewModel?.run {
            documentTitles.accept(title)
            pageTitles.accept(title)
        }
    }

    // A script call the page left unhandled (Android back with no page history).
    override fun invoke() {
        viewModel?.unhandledJavascriptFuncTypes?.accept(Unit)
    }

    companion object {
        /**
         * Inflates without attaching and builds the binding first, then adds the root when asked;
         * with a null root the add is skipped. No binding component is passed.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): MainTabShoppingWebBinding =
            MainTabShoppingWebBinding(null, inflater.inflate(2131559336, root, false))
                .also { if (attachToRoot) root?.addView(it.root) }
    }
}
