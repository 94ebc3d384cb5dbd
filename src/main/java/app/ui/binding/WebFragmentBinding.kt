/*
 * Binds a SearchUiState model to a WebDestinationWebView. Five LiveData fields of the model are
 * observed in slots 0 to 4, and a change to any of them, a new model or invalidateAll sets a dirty
 * bit and requests a rebind. executeBindings reads the bits, re-registers the affected LiveData,
 * and pushes the current values into the web view as a destination load, a reload, JavaScript
 * subscriptions or a muted setting. The three forwarder objects installed on the web view are
 * built around this binding. Its callback methods pass their events into model fields through
 * ActionDispatcher. Dirty bits are guarded by synchronized(this).
 */
package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding6.WebViewBindingAdapter
import app.lifecycle3.ActionDispatcher
import app.listeners.WebReadyForwarder
import app.listeners.WebTitleForwarder
import app.listeners.WebUrlForwarder
import app.ui.contract.SearchUiState
import androidx.lifecycle.MediatorLiveData as ObservableValue
import show.grip.domain.model.WebDestination
import show.grip.presentation.shared.view.WebDestinationWebView
import show.grip.presentation.web.JavaScriptFuncType

class WebFragmentBinding private constructor(
    dc: DataBindingComponent?,
    root: View,
    views: Array<Any?>
) : BaseWebBinding(dc, root, views[1] as WebDestinationWebView),
    WebTitleForwarder.WebTitleCallback,
    WebUrlForwarder.WebUrlCallback,
    WebReadyForwarder.WebReadyCallback {

    constructor(dc: DataBindingComponent?, view: View) :
            this(dc, view, ViewDataBinding.mapBindings(dc, view, 2, null, null))

    val javascriptListener: WebTitleForwarder
    val webLoadListener: WebUrlForwarder
    val unhandledFuncListener: WebReadyForwarder
    /**
     * Bit layout: 1 is state, 2 navigation, 4 requests, 8 enabled, 16 clicks, 32 model replaced
     * and 64 full invalidate. The field starts at -1, but init resets it to 64.
     */
    var dirtyFlags = -1L

    init {
        (views[0] as ConstraintLayout).tag = null
        webView.tag = null

        setRootTag(root)

        javascriptListener = WebTitleForwarder(this, 1)
        webLoadListener = WebUrlForwarder(this, 3)
        unhandledFuncListener = WebReadyForwarder(this, 2)
        // Runs after the forwarders exist, since the bit-64 pass installs them on the web view.
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        val modelState: LiveData<WebDestination>?
        val modelNavigation: ObservableValue<JavaScriptFuncType.JavaScriptCallback>?
        val modelRequests: ObservableValue<Unit>?
        val modelEnabled: ObservableValue<Boolean>?
        val modelClicks: ObservableValue<Unit>?
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = this.model
        val modelNonNullState: WebDestination?
        val modelNonNullNavigation: JavaScriptFuncType.JavaScriptCallback?
        val modelNonNullRequests: Unit?
        val modelNonNullEnabled: Boolean?
        val modelNonNullClicks: Unit?
        if (dirtyFlags and 127L != 0L) {
            if (dirtyFlags and 97L != 0L) {
                modelState = model?.state
                // Re-registers slot 0 on the current LiveData and drops the observer on the
                // previous one. Later changes arrive in onFieldChange as local field 0.
                updateLiveDataRegistration(0, modelState)
                // A LiveData with no value yet, or a null model, gives null here, and the matching
                // step further down is skipped.
                modelNonNullState = modelState?.value
            } else {
                modelNonNullState = null
            }
            if (dirtyFlags and 98L != 0L) {
                modelNavigation = model?.navigation
                updateLiveDataRegistration(1, modelNavigation)
                modelNonNullNavigation = modelNavigation?.value
            } else {
                modelNonNullNavigation = null
            }
            if (dirtyFlags and 100L != 0L) {
                modelRequests = model?.requests
                updateLiveDataRegistration(2, modelRequests)
                modelNonNullRequests = modelRequests?.value
            } else {
                modelNonNullRequests = null
            }
            if (dirtyFlags and 104L != 0L) {
                modelEnabled = model?.enabled
                updateLiveDataRegistration(3, modelEnabled)
                modelNonNullEnabled = modelEnabled?.value
            } else {
                modelNonNullEnabled = null
            }
            if (dirtyFlags and 112L != 0L) {
                modelClicks = model?.clicks
                updateLiveDataRegistration(4, modelClicks)
                modelNonNullClicks = modelClicks?.value
            } else {
                modelNonNullClicks = null
            }
        } else {
            modelNonNullClicks = null
            modelNonNullRequests = null
            modelNonNullNavigation = null
            modelNonNullState = null
            modelNonNullEnabled = null
        }
        // Listeners are installed only on a full invalidate. Replacing the model (bit 32) keeps
        // the listeners set earlier, which read model when they fire.
        if (dirtyFlags and 64L != 0L) {
            webView.onJavascriptInterfaceListener = javascriptListener
            webView.onUnhandledJavascriptFuncTypeListener = unhandledFuncListener
            WebViewBindingAdapter.bindUnhandledUrlListener(webView, webLoadListener)
        }
        if (dirtyFlags and 100L != 0L) {
            // requests and clicks carry Unit, so a non-null value only means something was posted.
            // Because the check uses the value still held, a model change or invalidate repeats
            // the reload or the subscription whenever a value remains.
            if (modelNonNullRequests != null) {
                webView.reloadDestination()
            }
        }
        if (dirtyFlags and 112L != 0L) {
            if (modelNonNullClicks != null) {
                webView.subscribeJavaScriptFuncType(JavaScriptFuncType.ReloadRequest)
            }
        }
        if (dirtyFlags and 104L != 0L) {
            // Called even when enabled has no value, in which case null is passed to the adapter.
            WebViewBindingAdapter.bindMuted(webView, modelNonNullEnabled)
        }
        if (dirtyFlags and 98L != 0L) {
            if (modelNonNullNavigation != null) {
                webView.subscribeJavaScriptFuncType(modelNonNullNavigation)
            }
        }
        // The destination load runs last in the pass, after the listeners, reload, subscriptions
        // and mute setting.
        if (dirtyFlags and 97L != 0L) {
            if (modelNonNullState != null) {
                webView.loadDestination(modelNonNullState)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Overwrites the flags rather than or-ing them. 64 alone matches every mask, so any dropped
     * field bits are still covered.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only id 7 is accepted. Any other id returns false and leaves the model unchanged.
        if (variableId != 7) return false
        setModel(value as SearchUiState?)
        return true
    }

    /**
     * Bit 32 matches all five field masks, so the next pass re-reads and re-registers every
     * LiveData of the new model.
     */
    override fun setModel(model: SearchUiState?) {
        this.model = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Passes the received string to the model's searchFlow. With no model, the event is dropped.
     */
    override fun onWebTitleChanged(url: String?) {
        val modelSearchFlow = model
        if (modelSearchFlow != null) {
            ActionDispatcher.dispatch(modelSearchFlow.searchFlow, url)
        }
    }

    /**
     * As with the title callback, an event that arrives while no model is set is dropped.
     */
    override fun onWebUrlChanged(requestUrl: String?) {
        val modelPending: SearchUiState = model ?: return
        ActionDispatcher.dispatch(modelPending.pending, requestUrl)
    }

    /**
     * Sends an event with no payload to the model's cache.
     */
    override fun onWebReady() {
        val modelCache: SearchUiState = model ?: return
        ActionDispatcher.dispatchEmpty(modelCache.cache)
    }

    /**
     * Maps each observed slot to its dirty bit, matching the registrations in executeBindings; for
     * example, slot 3 (enabled) sets 8. Unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onFieldChange(value as LiveData<*>?, fieldId, 1L)
            1 -> onFieldChange(value as ObservableValue<*>?, fieldId, 2L)
            2 -> onFieldChange(value as ObservableValue<*>?, fieldId, 4L)
            3 -> onFieldChange(value as ObservableValue<*>?, fieldId, 8L)
            4 -> onFieldChange(value as ObservableValue<*>?, fieldId, 16L)
            else -> false
        }
    }

    // Marks the dirty bit of the observed field when its whole value changed
    private fun onFieldChange(
        payload: Any?,
        bindingField: Int,
        flag: Long
    ): Boolean {
        // For example, a change on slot 2 reported with field id 0 sets bit 4 and returns true, so
        // a rebind follows. Any other field id leaves the flags unchanged.
        if (bindingField == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or flag
            }
            return true
        }
        return false
    }
}
