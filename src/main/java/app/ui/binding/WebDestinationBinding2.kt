/*
 * Binds a WebBridgeState view model to a screen made of a root layout, a divider, a title bar and
 * a WebDestinationWebView, in both directions. Each of sixteen LiveData fields of the view model
 * owns one bit of a dirty mask, and a change to a field marks its bit in onFieldChange.
 * executeBindings later takes and clears the mask under a lock, reads only the fields whose bits
 * are set and pushes those values into the views. Setting the view model sets bit 16 and
 * invalidateAll sets bit 17, and every field's mask includes both, so either one refreshes all
 * fields. In the other direction, the listener objects built in the constructor call back into
 * this class, which turns clicks and the web view's URL, title and ready notifications into events
 * on the view model.
 */
package app.ui.binding

import app.binding6.TitleBarBindings
import app.binding6.WebViewBindingAdapter
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.ui.contract.WebBridgeState
import events.sendEvent
import events.sendValue
import app.listeners.ClickAdapter
import app.listeners.WebDestinationForwarder
import app.listeners.WebReadyForwarder
import app.listeners.WebTitleForwarder
import app.listeners.WebUrlForwarder
import androidx.lifecycle.MediatorLiveData as ObservableValue
import show.grip.domain.model.WebDestination
import show.grip.presentation.shared.view.TitleBar
import show.grip.presentation.shared.view.WebDestinationWebView
import show.grip.presentation.web.JavaScriptFuncType
import signal.Signal

/**
 * Implements the forwarders' callback interfaces so that the listener objects built in the
 * constructor can route view events back into this binding.
 */
class WebDestinationBinding2 : WebPageBinding, ClickAdapter.Callback, WebUrlForwarder.WebUrlCallback, WebDestinationForwarder.WebDestinationCallback, WebTitleForwarder.WebTitleCallback, WebReadyForwarder.WebReadyCallback {
    val titleBarClickListener: ClickAdapter
    val webViewRefreshListener: WebUrlForwarder
    val titleBarRightClickListener: ClickAdapter
    val webTitleListener: WebDestinationForwarder
    val javascriptInterfaceListener: WebTitleForwarder
    val unhandledFuncTypeListener: WebReadyForwarder
    /**
     * Bits 0 to 15 mark the view model's LiveData fields by registration index, bit 16 (0x10000)
     * marks a new view model and bit 17 (0x20000) marks a full rebind; 0L means nothing is
     * pending.
     */
    var mDirtyFlags: Long

    /**
     * mapBindings fills five view slots, with sViewsWithIds supplying the id lookup for slot 4.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds))

    /**
     * Slots are cast by position: 0 is the root ConstraintLayout, 1 the TitleBar, 2 the divider
     * View, 3 the web view and 4 the Group.
     */
    private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(component, root, bindings[2] as View, bindings[0] as ConstraintLayout, bindings[1] as TitleBar, bindings[4] as Group, bindings[3] as WebDestinationWebView) {
        // invalidateAll at the end of the constructor replaces this value with bit 17 alone.
        this.mDirtyFlags = -1
        this.divider.setTag(null)
        this.rootLayout.setTag(null)
        this.titleBar.setTag(null)
        this.webView.setTag(null)
        this.setRootTag(root)
        // The ids 1 and 2 given to the two ClickAdapters are what onItemClick switches on, mapping
        // to the left and right click events.
        this.titleBarClickListener = ClickAdapter(this, 1)
        this.webViewRefreshListener = WebUrlForwarder(this, 5)
        this.titleBarRightClickListener = ClickAdapter(this, 2)
        this.webTitleListener = WebDestinationForwarder(this)
        this.javascriptInterfaceListener = WebTitleForwarder(this, 3)
        this.unhandledFuncTypeListener = WebReadyForwarder(this, 4)
        // Schedules the first full pass, which is the only kind of pass that attaches the
        // listeners created above.
        this.invalidateAll()
    }

    override fun executeBindings() {
        // The mask is copied and cleared in one locked step, so a field change arriving while
        // views are updated sets fresh bits for the next pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        // Read once for the whole pass; with a null view model every value below keeps its default
        // of null, 0 or false.
        val viewModel: WebBridgeState? = this.viewModel
        var jsResult: JavaScriptFuncType.JavaScriptResult? = null
        var appRightCount: Long = 0L
        var permission: Boolean? = null
        var rootBackground: Drawable? = null
        var refreshDestination: WebDestination? = null
        var reloadSignal: Signal? = null
        var rightDrawable: Drawable? = null
        var destination: WebDestination? = null
        var titleBarVisible: Boolean = false
        var appTitle: CharSequence? = null
        var reloadRequestSignal: Signal? = null
        var appTitleColor: Int = 0
        var jsCallback: JavaScriptFuncType.JavaScriptCallback? = null
        var leftDrawable: Drawable? = null
        var dividerBackground: Drawable? = null
        var webViewState: Boolean? = null
        // 0x3ffff covers bits 0 to 17, so this is false only for an empty mask.
        if (dirtyFlags and 0x3ffffL != 0L) {
            var data: LiveData<*>?
            if (dirtyFlags and 0x30001L != 0L) {
                data = viewModel?.title
                // The registration index matches the field's dirty bit, so a later change to this
                // LiveData reaches onFieldChange with localFieldId 0 and sets bit 0.
                this.updateLiveDataRegistration(0, data)
                appTitle = if (data != null)
                    data.value as CharSequence?
                else
                    null
            }
            var optionState: ObservableValue<*>?
            if (dirtyFlags and 0x30002L != 0L) {
                optionState = viewModel?.javaScriptResult
                this.updateLiveDataRegistration(1, optionState)
                jsResult = if (optionState != null)
                    optionState.value as JavaScriptFuncType.JavaScriptResult?
                else
                    null
            }
            if (dirtyFlags and 0x30004L != 0L) {
                optionState = viewModel?.permissionGranted
                this.updateLiveDataRegistration(2, optionState)
                permission = if (optionState != null)
                    optionState.value as Boolean?
                else
                    null
            }
            if (dirtyFlags and 0x30008L != 0L) {
                data = viewModel?.destinationForRefresh
                this.updateLiveDataRegistration(3, data)
                refreshDestination = if (data != null)
                    data.value as WebDestination?
                else
                    null
            }
            if (dirtyFlags and 0x30010L != 0L) {
                data = viewModel?.rightDrawable
                this.updateLiveDataRegistration(4, data)
                rightDrawable = if (data != null)
                    data.value as Drawable?
                else
                    null
            }
            if (dirtyFlags and 0x30020L != 0L) {
                optionState = viewModel?.reloadRequestEvent
                this.updateLiveDataRegistration(5, optionState)
                reloadRequestSignal = if (optionState != null)
                    optionState.value as Signal?
                else
                    null
            }
            if (dirtyFlags and 0x30040L != 0L) {
                data = viewModel?.backgroundDrawable
                this.updateLiveDataRegistration(6, data)
                rootBackground = if (data != null)
                    data.value as Drawable?
                else
                    null
            }
            if (dirtyFlags and 0x30080L != 0L) {
                data = viewModel?.rightCount
                this.updateLiveDataRegistration(7, data)
                // safeUnbox turns a null count into 0, so a missing value still shows as a count
                // of zero.
                appRightCount = ViewDataBinding.safeUnbox(if (data != null) data.value as Long? else null as Long?)
            }
            if (dirtyFlags and 0x30100L != 0L) {
                val binding: ObservableValue<*>? = viewModel?.reloadEvent
                this.updateLiveDataRegistration(8, binding)
                reloadSignal = if (binding != null)
                    binding.value as Signal?
                else
                    null
            }
            if (dirtyFlags and 0x30200L != 0L) {
                data = viewModel?.leftDrawable
                this.updateLiveDataRegistration(9, data)
                leftDrawable = if (data != null)
                    data.value as Drawable?
                else
                    null
            }
            if (dirtyFlags and 0x30400L != 0L) {
                data = viewModel?.titleTextColor
                this.updateLiveDataRegistration(10, data)
                appTitleColor = ViewDataBinding.safeUnbox(if (data != null) data.value as Int? else null as Int?)
            }
            if (dirtyFlags and 0x30800L != 0L) {
                data = viewModel?.titleBarVisible
                this.updateLiveDataRegistration(11, data)
                // A null or missing value unboxes to false, which takes the hidden branch below.
                titleBarVisible = ViewDataBinding.safeUnbox(if (data != null) data.value as Boolean? else null as Boolean?)
            }
            if (dirtyFlags and 0x31000L != 0L) {
                data = viewModel?.dividerBackground
                this.updateLiveDataRegistration(12, data)
                dividerBackground = if (data != null)
                    data.value as Drawable?
                else
                    null
            }
            if (dirtyFlags and 0x32000L != 0L) {
                data = viewModel?.destination
                this.updateLiveDataRegistration(13, data)
                destination = if (data != null)
                    data.value as WebDestination?
                else
                    null
            }
            if (dirtyFlags and 0x34000L != 0L) {
                optionState = viewModel?.javaScriptCallback
                this.updateLiveDataRegistration(14, optionState)
                jsCallback = if (optionState != null)
                    optionState.value as JavaScriptFuncType.JavaScriptCallback?
                else
                    null
            }
            if (dirtyFlags and 0x38000L != 0L) {
                optionState = viewModel?.webViewState
                this.updateLiveDataRegistration(15, optionState)
                webViewState = if (optionState != null)
                    optionState.value as Boolean?
                else
                    null
            }
        }
        // Each view update tests the same mask as the read that filled its local, so a local still
        // holding its default is never applied; for example, a mask of 0x1 reads and applies only
        // the title.
        if (dirtyFlags and 0x31000L != 0L) {
            this.divider.setBackground(dividerBackground)
        }
        if (dirtyFlags and 0x30040L != 0L) {
            this.rootLayout.setBackground(rootBackground)
        }
        if (dirtyFlags and 0x30800L != 0L) {
            // The hidden case posts work to the title bar. A true value posts a step that makes
            // the title bar visible again.
            if (!titleBarVisible) {
                this.titleBar.post(com.appsflyer.internal.a_2(this.titleBar, 2))
            } else {
                val bar = this.titleBar
                bar.post { bar.visibility = View.VISIBLE }
            }
        }
        if (dirtyFlags and 0x30200L != 0L) {
            this.titleBar.setLeftDrawable(leftDrawable)
        }
        // Listeners are attached only on the full pass started by invalidateAll()
        if (dirtyFlags and 0x20000L != 0L) {
            // These calls depend on bit 17 only, so a new view model (bit 16) does not attach the
            // listeners again.
            TitleBarBindings.setTitleBarLeftClick(this.titleBar, this.titleBarClickListener)
            TitleBarBindings.setTitleBarRightClick(this.titleBar, this.titleBarRightClickListener)
            this.webView.setOnJavascriptInterfaceListener(this.javascriptInterfaceListener)
            this.webView.setOnUnhandledJavascriptFuncTypeListener(this.unhandledFuncTypeListener)
            WebViewBindingAdapter.setWebUrlListener(this.webView, this.webViewRefreshListener)
            this.webView.setOnWebTitleListener(this.webTitleListener)
        }
        if (dirtyFlags and 0x30010L != 0L) {
            this.titleBar.setRightDrawable(rightDrawable)
        }
        if (dirtyFlags and 0x30080L != 0L) {
            TitleBarBindings.setTitleBarRightCount(this.titleBar, appRightCount)
        }
        if (dirtyFlags and 0x30001L != 0L) {
            TitleBarBindings.setTitleBarTitle(this.titleBar, appTitle)
        }
        if (dirtyFlags and 0x30400L != 0L) {
            this.titleBar.setTitleTextColor(appTitleColor)
        }
        if (dirtyFlags and 0x30100L != 0L) {
            // A new non-null Signal reloads the page; because the mask also holds bits 16 and 17,
            // a full pass or a new view model reloads again while the stored Signal is non-null.
            if (reloadSignal != null) {
                this.webView.reloadDestination()
            }
        }
        if (dirtyFlags and 0x30020L != 0L) {
            if (reloadRequestSignal != null) {
                // Same trigger rule as the reload above, but the web view is given the
                // ReloadRequest type rather than being reloaded directly.
                this.webView.subscribeJavaScriptFuncType(JavaScriptFuncType.ReloadRequest)
            }
        }
        if (dirtyFlags and 0x38000L != 0L) {
            // Unlike the other web view updates, this value is passed on even when null.
            WebViewBindingAdapter.setWebViewState(this.webView, webViewState)
        }
        if (dirtyFlags and 0x34000L != 0L) {
            if (jsCallback != null) {
                this.webView.subscribeJavaScriptFuncType(jsCallback)
            }
        }
        if (dirtyFlags and 0x30004L != 0L) {
            // true sends AUTHORIZED and false sends DENIED; a null value sends nothing.
            if (permission != null) {
                this.webView.subscribeJavaScriptFuncType(
                    if (permission)
                        JavaScriptFuncType.PermissionStatus.AUTHORIZED
                    else
                        JavaScriptFuncType.PermissionStatus.DENIED
                )
            }
        }
        if (dirtyFlags and 0x32000L != 0L) {
            if (destination != null) {
                // A null destination loads nothing, so whatever page is showing stays.
                this.webView.loadDestination(destination)
            }
        }
        if (dirtyFlags and 0x30002L != 0L) {
            if (jsResult != null) {
                this.webView.subscribeJavaScriptFuncType(jsResult)
            }
        }
        if (dirtyFlags and 0x30008L != 0L) {
            if (refreshDestination != null) {
                this.webView.setWebDestinationForRefresh(refreshDestination)
            }
        }
    }

    /**
     * True while any bit is set, including the bits set by a change that no pass has yet consumed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; since bit 17 is in every mask, the next pass rebinds all
            // fields and attaches the listeners.
            this.mDirtyFlags = 131072L
        }
        this.requestRebind()
    }

    /**
     * Forwards the web view's new URL into the view model's webUrlEvent; with no view model the
     * URL is dropped.
     */
    override fun onWebUrlChanged(webUrl: String) {
        val viewModel: WebBridgeState? = this.viewModel
        viewModel?.apply {
            sendValue(webUrlEvent, webUrl)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            in 0..15 -> {
                // Each observed field marks the dirty bit at its own index
                if (fieldId == BR._all) {
                    synchronized(this) {
                        // For example, localFieldId 13 sets 1 shl 13 = 0x2000, which matches the
                        // 0x32000 mask that loads the destination.
                        this.mDirtyFlags = this.mDirtyFlags or (1L shl localFieldId)
                    }
                    true
                } else {
                    // Changes reported for any other field id set no bit and return false.
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Raises the view model's webReadyEvent; nothing happens while no view model is set.
     */
    override fun onWebReady() {
        val viewModel: WebBridgeState? = this.viewModel
        viewModel?.apply {
            sendEvent(webReadyEvent)
        }
    }

    /**
     * Null is accepted, while a non-null value of any type other than WebBridgeState makes the
     * cast throw; the result is true in every case that returns.
     */
    override fun setViewModelValue(viewModel: Any?): Boolean {
        this.setViewModel(viewModel as WebBridgeState?)
        return true
    }

    override fun setViewModel(viewModel: WebBridgeState?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 16 is part of every field's mask, so the next pass re-reads and re-registers
            // every field against the new view model.
            this.mDirtyFlags = this.mDirtyFlags or 0x10000L
        }
        // Notifies observers of property id 7 before scheduling the rebind.
        this.notifyPropertyChanged(7)
        this.requestRebind()
    }

    /**
     * Id 1 raises leftClickEvent and id 2 raises rightClickEvent; other ids, or a null view model,
     * do nothing.
     */
    override fun onItemClick(id: Int, v: View?) {
        val viewModel: WebBridgeState?
        when (id) {
            1 -> {
                viewModel = this.viewModel
                viewModel?.apply {
                    sendEvent(leftClickEvent)
                }
            }
            2 -> {
                viewModel = this.viewModel
                viewModel?.apply {
                    sendEvent(rightClickEvent)
                }
            }
        }
    }

    /**
     * Forwards the page title into the view model's webTitleEvent, dropping it when no view model
     * is set.
     */
    override fun onWebTitleChanged(webTitle: String) {
        val viewModel: WebBridgeState? = this.viewModel
        viewModel?.apply {
            sendValue(webTitleEvent, webTitle)
        }
    }

    companion object {
        /**
         * Maps one view id to slot 4, the slot the private constructor casts to Group.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            this.put(2131365141, 4)
        }
    }
}
