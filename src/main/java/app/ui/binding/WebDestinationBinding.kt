/*
 * Binds a web dialog to a WebScreenState model: close button, divider, title text, root height and
 * a WebDestinationWebView. Twelve LiveData registrations, local ids 0 to 11, are observed;
 * onFieldChange sets the matching dirty bit, setWebModel sets bit 12 and invalidateAll bit 13, and
 * each requests a rebind. executeBindings takes and clears the bits under the lock, re-registers
 * and reads only the values whose bits are set, then pushes them to the views or into the web view
 * as JavaScript types, reloads or loads. Clicks and web view callbacks go the other way,
 * dispatched through ActionDispatcher to the model's action values.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.listeners.ClickAdapter
import app.listeners.WebTitleForwarder
import app.listeners.WebReadyForwarder
import app.listeners.WebUrlForwarder
import app.lifecycle3.ActionDispatcher
import show.grip.domain.model.WebDestination
import app.binding6.ViewBindingAdapter
import app.binding6.WebViewBindingAdapter
import app.ui.contract.WebScreenState
import androidx.lifecycle.MediatorLiveData as ObservableValue
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import show.grip.presentation.shared.view.WebDestinationWebView
import show.grip.presentation.web.JavaScriptFuncType
import androidx.databinding.DataBindingComponent

class WebDestinationBinding : WebBinding, ClickAdapter.Callback, WebTitleForwarder.WebTitleCallback, WebReadyForwarder.WebReadyCallback, WebUrlForwarder.WebUrlCallback {

	val rootLayout: ConstraintLayout
	val clickListener: ClickAdapter
	val javascriptListener: WebTitleForwarder
	val unhandledFuncListener: WebReadyForwarder
	val bridgeListener: WebUrlForwarder
	/**
	 * All bits set at first; the constructor's invalidateAll overwrites them with 8192, a full
	 * rebind, rather than merging with an OR.
	 */
	var dirtyFlags = -1.toLong()
	/**
	 * The mapped views reach the superclass by index: 4 close button, 2 divider, 1 title text, 3
	 * web view, while 0 is the root layout kept here.
	 */
	private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, bindings[4] as ImageButton, bindings[2] as View, bindings[1] as TextView, bindings[3] as WebDestinationWebView) {
		this.closeButton.setTag(null)
		this.divider.setTag(null)
		this.rootLayout = bindings[0] as ConstraintLayout
		this.rootLayout.setTag(null)
		this.titleText.setTag(null)
		this.webView.setTag(null)
		setRootTag(view)
		// Each forwarder gets this binding and its own id; all four are attached only when bit 13
		// is set.
		this.clickListener = ClickAdapter(this, 4)
		this.javascriptListener = WebTitleForwarder(this, 1)
		this.unhandledFuncListener = WebReadyForwarder(this, 2)
		this.bridgeListener = WebUrlForwarder(this, 3)
		invalidateAll()
	}
	constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null))
	public override
	/**
	 * True while any bit is left for executeBindings to consume.
	 */
	fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return if (this.dirtyFlags != 0.toLong()) {
				true
			} else {
				false
			}
		}
	}
	public override
	fun invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 8192
		}
		requestRebind()
	}
	override
	/**
	 * Local id n maps to dirty bit 1 shl n, e.g. id 7, the destination, sets 128. Only a change
	 * reported as BR._all counts; any other fieldId, or an id above 11, returns false and leaves
	 * the flags unchanged.
	 */
	fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
		var changed = true
		when (localFieldId) {
			0-> {
				val data = observable as LiveData<Int>?
				if (fieldId == BR._all) {
					synchronized(this) {
						this.dirtyFlags = this.dirtyFlags or 1
					}
				} else {
					changed = false
				}
				return changed
			}
			1-> {
				val event = observable as ObservableValue<Unit>?
				if (fieldId == BR._all) {
					synchronized(this) {
						this.dirtyFlags = this.dirtyFlags or 2
					}
				} else {
					changed = false
				}
				return changed
			}
			2-> {
				val data = observable as LiveData<Boolean>?
				if (fieldId == BR._all) {
					synchronized(this) {
						this.dirtyFlags = this.dirtyFlags or 4
					}
				} else {
					changed = false
				}
				return changed
			}
			3-> {
				val data = observable as LiveData<CharSequence>?
				if (fieldId == BR._all) {
					synchronized(this) {
						this.dirtyFlags = this.dirtyFlags or 8
					}
				} else {
					changed = false
				}
				return changed
			}
			4-> {
				val event = observable as ObservableValue<JavaScriptFuncType.JavaScriptResult>?
				if (fieldId == BR._all) {
					synchronized(this) {
						this.dirtyFlags = this.dirtyFlags or 16
					}
				} else {
					changed = false
				}
				return changed
			}
			5-> {
				val data = observable as LiveData<Boolean>?
				if (fieldId == BR._all) {
					synchronized(this) {
						this.dirtyFlags = this.dirtyFlags or 32
					}
				} else {
					changed = false
				}
				return changed
			}
			6-> {
				val event = observable as ObservableValue<Boolean>?
				if (fieldId == BR._all) {
					synchronized(this) {
						this.dirtyFlags = this.dirtyFlags or 64
					}
				} else {
					changed = false
				}
				return changed
			}
			7-> {
				val data = observable as LiveData<WebDestination>?
				if (fieldId == BR._all) {
					synchronized(this) {
						this.dirtyFlags = this.dirtyFlags or 128
					}
				} else {
					changed = false
				}
				return changed
			}
			8-> {
				val event = observable as ObservableValue<JavaScriptFuncType.JavaScriptCallback>?
				if (fieldId == BR._all) {
					synchronized(this) {
						this.dirtyFlags = this.dirtyFlags or 256
					}
				} else {
					changed = false
				}
				return changed
			}
			9-> {
				val data = observable as LiveData<Boolean>?
				if (fieldId == BR._all) {
					synchronized(this) {
						this.dirtyFlags = this.dirtyFlags or 512
					}
				} else {
					changed = false
				}
				return changed
			}
			10-> {
				val event = observable as ObservableValue<Boolean>?
				if (fieldId == BR._all) {
					synchronized(this) {
						this.dirtyFlags = this.dirtyFlags or 1024
					}
				} else {
					changed = false
				}
				return changed
			}
			11-> {
				val event = observable as ObservableValue<Unit>?
				if (fieldId == BR._all) {
					synchronized(this) {
						this.dirtyFlags = this.dirtyFlags or 2048
					}
				} else {
					changed = false
				}
				return changed
			}
			else-> return false
		}
	}
	public override
	fun executeBindings() {
		val dirty: Long
		synchronized(this) {
			dirty = this.dirtyFlags
			this.dirtyFlags = 0
		}
		// Bits 0-11 mark the observed fields, bit 12 a new model and bit 13 a full rebind.
		val model: WebScreenState? = this.webModel
		val dialogHeight: Int
		val titleVisible: Boolean
		val title: CharSequence?
		val funcEvent: JavaScriptFuncType.JavaScriptResult?
		val dividerVisible: Boolean
		val permissionGranted: Boolean?
		val javaScriptCallback: JavaScriptFuncType.JavaScriptCallback?
		val webViewFlag: Boolean?
		val reloadRequest: Unit?
		val reloadEvent: Unit?
		val closeVisible: Boolean
		val destination: WebDestination?
		if ((0x3fffL and dirty) != 0.toLong()) {
			// Each mask is the field's own bit plus 12288 (4096 for a new model and 8192 for a
			// full rebind), e.g. 12289 = 1 + 4096 + 8192 for the dialog height.
			if ((dirty and 12289) != 0.toLong()) {
				// Re-registering on each pass moves the observer to the current model's LiveData,
				// or drops it when the model is null; safeUnbox turns a missing value into 0.
				val data: LiveData<Int>? = model?.headers
				updateLiveDataRegistration(0, data)
				dialogHeight = ViewDataBinding.safeUnbox(data?.value)
			} else {
				dialogHeight = 0
			}
			if ((dirty and 12290) != 0.toLong()) {
				val event: ObservableValue<Unit>? = model?.onReload
				updateLiveDataRegistration(1, event)
				// Events are read as the LiveData's current value; a new model or full rebind
				// reads them again, so a value still held is acted on again below.
				reloadEvent = event?.value
			} else {
				reloadEvent = null
			}
			if ((dirty and 12292) != 0.toLong()) {
				val data: LiveData<Boolean>? = model?.pageTitle
				updateLiveDataRegistration(2, data)
				titleVisible = ViewDataBinding.safeUnbox(data?.value)
			} else {
				titleVisible = false
			}
			if ((dirty and 12296) != 0.toLong()) {
				val data: LiveData<CharSequence>? = model?.message
				updateLiveDataRegistration(3, data)
				title = data?.value
			} else {
				title = null
			}
			if ((dirty and 12304) != 0.toLong()) {
				val event: ObservableValue<JavaScriptFuncType.JavaScriptResult>? = model?.jsResults
				updateLiveDataRegistration(4, event)
				funcEvent = event?.value
			} else {
				funcEvent = null
			}
			if ((dirty and 12320) != 0.toLong()) {
				// Ids 2 and 5 both register model.pageTitle, so the title visibility and the
				// divider follow the same value.
				val data: LiveData<Boolean>? = model?.pageTitle
				updateLiveDataRegistration(5, data)
				dividerVisible = ViewDataBinding.safeUnbox(data?.value)
			} else {
				dividerVisible = false
			}
			if ((dirty and 12352) != 0.toLong()) {
				val event: ObservableValue<Boolean>? = model?.canGoBack
				updateLiveDataRegistration(6, event)
				permissionGranted = event?.value
			} else {
				permissionGranted = null
			}
			if ((dirty and 12416) != 0.toLong()) {
				val data: LiveData<WebDestination>? = model?.url
				updateLiveDataRegistration(7, data)
				destination = data?.value
			} else {
				destination = null
			}
			if ((dirty and 12544) != 0.toLong()) {
				val event: ObservableValue<JavaScriptFuncType.JavaScriptCallback>? = model?.jsCallbacks
				updateLiveDataRegistration(8, event)
				javaScriptCallback = event?.value
			} else {
				javaScriptCallback = null
			}
			if ((dirty and 12800) != 0.toLong()) {
				val data: LiveData<Boolean>? = model?.pageUrl
				updateLiveDataRegistration(9, data)
				closeVisible = ViewDataBinding.safeUnbox(data?.value)
			} else {
				closeVisible = false
			}
			if ((dirty and 13312) != 0.toLong()) {
				val event: ObservableValue<Boolean>? = model?.showProgress
				updateLiveDataRegistration(10, event)
				webViewFlag = event?.value
			} else {
				webViewFlag = null
			}
			if ((dirty and 14336) != 0.toLong()) {
				val event: ObservableValue<Unit>? = model?.onBack
				updateLiveDataRegistration(11, event)
				reloadRequest = event?.value
			} else {
				reloadRequest = null
			}
		} else {
			reloadEvent = null
			webViewFlag = null
			dialogHeight = 0
			closeVisible = false
			titleVisible = false
			title = null
			funcEvent = null
			dividerVisible = false
			permissionGranted = null
			destination = null
			javaScriptCallback = null
			reloadRequest = null
		}
		// Only bit 13 attaches the listeners, so a model set through setWebModel keeps those
		// attached earlier; they read webModel when they fire.
		if ((8192L and dirty) != 0.toLong()) {
			closeButton.setOnClickListener(this.clickListener)
			this.webView.onJavascriptInterfaceListener = this.javascriptListener
			this.webView.onUnhandledJavascriptFuncTypeListener = this.unhandledFuncListener
			WebViewBindingAdapter.bindUnhandledUrlListener(this.webView, this.bridgeListener)
		}
		if ((dirty and 12800) != 0.toLong()) {
			ViewBindingAdapter.setVisibleFlag(closeButton, closeVisible)
		}
		if ((dirty and 12320) != 0.toLong()) {
			ViewBindingAdapter.setVisibleFlag(divider, dividerVisible)
		}
		if ((dirty and 12289) != 0.toLong()) {
			// A missing height value reaches setLayoutHeight as 0.
			ViewBindingAdapter.setLayoutHeight(dialogHeight, rootLayout)
		}
		if ((dirty and 12296) != 0.toLong()) {
			TextBindingAdapter.setText(titleText, title)
		}
		if ((dirty and 12292) != 0.toLong()) {
			ViewBindingAdapter.setVisibleFlag(titleText, titleVisible)
		}
		if ((12544L and dirty) != 0.toLong()) {
			// Null values are skipped, so a cleared event or a missing model leaves the web view
			// untouched.
			javaScriptCallback?.let { this.webView.subscribeJavaScriptFuncType(it) }
		}
		if ((14336L and dirty) != 0.toLong()) {
			// Any non-null onBack value sends the fixed ReloadRequest type; the Unit itself
			// carries nothing.
			reloadRequest?.let { this.webView.subscribeJavaScriptFuncType(JavaScriptFuncType.ReloadRequest) }
		}
		if ((13312L and dirty) != 0.toLong()) {
			// bindMuted receives the raw Boolean?, null included.
			WebViewBindingAdapter.bindMuted(this.webView, webViewFlag)
		}
		if ((dirty and 12290) != 0.toLong()) {
			reloadEvent?.let { this.webView.reloadDestination() }
		}
		if ((dirty and 12304) != 0.toLong()) {
			funcEvent?.let { this.webView.subscribeJavaScriptFuncType(it) }
		}
		if ((dirty and 12352) != 0.toLong()) {
			// true sends AUTHORIZED, false DENIED, and null sends nothing.
			permissionGranted?.let { this.webView.subscribeJavaScriptFuncType(if (it) JavaScriptFuncType.PermissionStatus.AUTHORIZED else JavaScriptFuncType.PermissionStatus.DENIED) }
		}
		if ((dirty and 12416) != 0.toLong()) {
			// Loading comes last in the pass, after any listeners are attached, e.g. dirty 8192
			// with a destination set attaches them and then loads it.
			destination?.let { this.webView.loadDestination(it) }
		}
	}
	public override
	fun setVariable(variableId: Int, variable: Any?): Boolean {
		// Only the web model's id is handled; for it, any value that is not a WebScreenState or
		// null fails the cast. Other ids report false.
		if (variableId == 7) {
			setWebModel(variable as WebScreenState?)
			return true
		}
		return false
	}
	override
	/**
	 * Runs as the click adapter's callback; sourceId is not checked, and without a model the click
	 * does nothing.
	 */
	fun onItemClick(sourceId: Int, view: View) {
		val model: WebScreenState? = this.webModel
		model?.let { ActionDispatcher.dispatch(it.onLoad) }
	}
	override
	/**
	 * Dispatches the model's onError action; nothing happens without a model.
	 */
	fun onWebReady() {
		val model: WebScreenState? = this.webModel
		model?.let { ActionDispatcher.dispatch(it.onError) }
	}
	override
	/**
	 * Passes the title string, possibly null, on with the model's onMessage action.
	 */
	fun onWebTitleChanged(value: String?) {
		val model: WebScreenState? = this.webModel
		model?.let { ActionDispatcher.dispatch(it.onMessage, value) }
	}
	override
	/**
	 * Passes the URL string, possibly null, on with the model's onNavigate action.
	 */
	fun onWebUrlChanged(value: String?) {
		val model: WebScreenState? = this.webModel
		model?.let { ActionDispatcher.dispatch(it.onNavigate, value) }
	}
	public override
	/**
	 * Bit 12 makes the next pass re-read and re-register every observed value, so observers move
	 * from the old model's LiveData to the new one's; 7 is the same id setVariable accepts.
	 */
	fun setWebModel(model: WebScreenState?) {
		this.webModel = model
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 4096
		}
		notifyPropertyChanged(7)
		requestRebind()
	}
}
