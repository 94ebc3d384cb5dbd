/*
 * Binds a player screen made of a zoom view, an overlay, a ViewStub and an included player layout
 * to three models. Each setter ORs its own dirty bit. LiveData returned by the player and media
 * models is observed in slots 0 and 2, and their changes come back through onFieldChange as bits
 * 0x1 and 0x4. executeBindings uses the bits to set the stub's visibility and the zoom view's
 * focus, and to pass the control model to the included binding. It then runs the included binding
 * and any binding inflated into the stub. Touches on the overlay and keys on the zoom view are
 * handed to ActionDispatcher using actions taken from the player model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.binding6.LayoutTransitions
import app.binding6.ViewBindingAdapter
import app.lifecycle3.ActionDispatcher
import app.listeners.KeyEventForwarder
import app.listeners.TouchForwarder
import app.ui.contract.ControlViewModel
import app.ui.contract.ScreenStateSource
import app.ui.contract.ThemeSource
import show.grip.R
import show.grip.presentation.shared.widget.ScaleZoomView

class PlayerScreenBinding : MediaViewBinding, TouchForwarder.TouchCallback, KeyEventForwarder.KeyEventCallback {

	/**
	 * Bits: 0x1 focus LiveData, 0x2 slot-1 field, 0x4 stub-visibility LiveData, 0x8 control model,
	 * 0x10 media model, 0x20 player model, 0x40 full rebind.
	 */
	var dirtyFlags = -1L

	val overlayView: View

	val touchListener: TouchForwarder

	val keyListener: KeyEventForwarder

	constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewsWithIds))

	/**
	 * The included binding and the stub proxy are linked to this binding so that their rebinds and
	 * lifecycle follow this one.
	 */
	private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(os[3] as VideoBinding2, view, ViewStubProxy(os[1] as ViewStub), component, os[0] as ScaleZoomView) {
		val playerBinding = this.bindingContext
		if (playerBinding != null) {
			setContainedBinding(playerBinding)
		}
		componentHolder.setContainingBinding(this)
		zoomView.setTag(null)
		this.overlayView = os[2] as View
		overlayView.setTag(null)
		setRootTag(view)
		touchListener = TouchForwarder(this, 2)
		keyListener = KeyEventForwarder(this)
		invalidateAll()
	}

	/**
	 * With no player model the touch is not consumed. Otherwise the dispatcher's result, cast to
	 * Boolean, decides whether it is consumed.
	 */
	override fun onTouchEvent(event: MotionEvent): Boolean {
		val player = playerModel
		return if (player != null) ActionDispatcher.dispatch(player.touchAction()) as Boolean else false
	}

	override fun executeBindings() {
		var dirtyFlags = synchronized(this) {
			val flags = this.dirtyFlags
			this.dirtyFlags = 0L
			flags
		}
		val controlModel = this.controlModel
		val mediaModel = this.mediaModel
		val player = this.playerModel
		// 0x54: media model or its stub visibility changed, or full rebind
		val stubFlags = dirtyFlags and 0x54L
		var focused = false
		val stubVisibility: Int
		if (stubFlags != 0L) {
			// A null media model gives null LiveData, and safeUnbox turns the null value into
			// false, so the stub gets GONE.
			val stubVisibleData: LiveData<*>? = if (mediaModel != null) mediaModel.stubVisible() else null
			// Slot 2 swaps the observer onto the current LiveData; its changes come back through
			// onFieldChange as bit 0x4.
			updateLiveDataRegistration(2, stubVisibleData)
			val stubVisible = ViewDataBinding.safeUnbox(if (stubVisibleData != null) stubVisibleData.getValue() as Boolean? else null)
			if (stubFlags != 0L) {
				dirtyFlags = dirtyFlags or if (stubVisible) 256L else 128L
			}
			if (!stubVisible) {
				stubVisibility = View.GONE
			} else {
				stubVisibility = View.VISIBLE
			}
		} else {
			// This value is never applied, because the stub is updated only under the same 0x54
			// mask.
			stubVisibility = 0
		}
		// 0x61: player model or its focus state changed, or full rebind
		val focusFlags = 0x61L and dirtyFlags
		if (focusFlags != 0L) {
			val focusData: LiveData<*>? = if (player != null) player.focusRequested() else null
			updateLiveDataRegistration(0, focusData)
			focused = ViewDataBinding.safeUnbox(if (focusData != null) focusData.getValue() as Boolean? else null)
		}
		// 0x48 means the control model changed or a full rebind is in progress.
		if ((0x48L and dirtyFlags) != 0L) {
			bindingContext.setViewModel(controlModel)
		}
		if ((dirtyFlags and 0x54L) != 0L) {
			val stubProxy = componentHolder
			// An inflated ViewStub has left the hierarchy, so its visibility is set only before
			// inflation.
			if (!stubProxy.isInflated) {
				stubProxy.viewStub?.setVisibility(stubVisibility)
			}
		}
		// Listeners and the transition setting are applied only on a full rebind (0x40), which the
		// constructor triggers through invalidateAll.
		if ((dirtyFlags and 0x40L) != 0L) {
			LayoutTransitions.disableChangeDisappearingTransition(zoomView)
			zoomView.setOnKeyListener(ViewBindingAdapter.KeyListenerWrapper(keyListener))
			overlayView.setOnTouchListener(touchListener)
		}
		if (focusFlags != 0L) {
			ViewBindingAdapter.setFocusState(zoomView, focused)
		}
		// The included binding runs on every pass, and a stub binding runs once inflation has
		// created it.
		executeBindingsOn(bindingContext)
		val stubBinding = componentHolder.binding
		if (stubBinding != null) {
			stubBinding.executePendingBindings()
		}
	}

	/**
	 * The screen also counts as pending when only the included binding has pending work.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true
			}
		}
		if (bindingContext.hasPendingBindings()) {
			return true
		}
		return false
	}

	/**
	 * Assigning 64 replaces all pending bits with a full rebind. The included binding is
	 * invalidated as well so that both redraw together.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			dirtyFlags = 64L
		}
		bindingContext.invalidateAll()
		requestRebind()
	}

	/**
	 * localFieldId is the LiveData slot: 0 maps to bit 0x1, 1 to 0x2 and 2 to 0x4. Only BR._all
	 * marks the binding dirty, and unknown slots return false.
	 */
	override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
		var changed = false
		if (localFieldId != 0) {
			if (localFieldId != 1) {
				if (localFieldId != 2) {
					return false
				}
				if (fieldId == BR._all) {
					synchronized(this) {
						dirtyFlags = dirtyFlags or 0x4L
						changed = true
					}
				}
				return changed
			}
			if (fieldId == BR._all) {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 0x2L
					changed = true
				}
			}
			return changed
		}
		if (fieldId == BR._all) {
			synchronized(this) {
				dirtyFlags = dirtyFlags or 0x1L
				changed = true
			}
		}
		return changed
	}

	override fun onKeyEvent(view: View?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
		val player = playerModel
		return if (player != null) ActionDispatcher.dispatchKey(player.keyAction(), keyEvent) as Boolean else false
	}

	/**
	 * The included binding gets the same owner so that its LiveData observers follow this screen's
	 * lifecycle.
	 */
	override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
		super.setLifecycleOwner(lifecycleOwner)
		bindingContext.setLifecycleOwner(lifecycleOwner)
	}

	/**
	 * Ids 7, 14 and 37 select the player, control and media setters. Any other id returns false.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		when (variableId) {
			7 -> setPlayerModel(variable as ThemeSource?)
			14 -> setControlModel(variable as ControlViewModel?)
			37 -> setMediaModel(variable as ScreenStateSource?)
			else -> return false
		}
		return true
	}

	/**
	 * Sets bit 0x20, so the next pass re-reads focusRequested through the 0x61 mask.
	 */
	override fun setPlayerModel(adapter: ThemeSource?) {
		this.playerModel = adapter
		synchronized(this) {
			dirtyFlags = dirtyFlags or 0x20L
		}
		notifyPropertyChanged(7)
		requestRebind()
	}

	override fun setControlModel(playerViewModel: ControlViewModel?) {
		this.controlModel = playerViewModel
		synchronized(this) {
			dirtyFlags = dirtyFlags or 0x8L
		}
		notifyPropertyChanged(14)
		requestRebind()
	}

	override fun setMediaModel(previewMedia: ScreenStateSource?) {
		this.mediaModel = previewMedia
		synchronized(this) {
			dirtyFlags = dirtyFlags or 0x10L
		}
		notifyPropertyChanged(37)
		requestRebind()
	}

	/**
	 * content_player_view is included into slot 3, and viewsWithIds maps the stub's id to slot 1.
	 */
	companion object {
		private val includedLayouts = ViewDataBinding.IncludedLayouts(4)

		@JvmField
		val viewsWithIds = SparseIntArray()

		init {
			includedLayouts.setIncludes(0, arrayOf("content_player_view"), intArrayOf(3), intArrayOf(R.layout.content_player_view))
			viewsWithIds.put(R.id.live_ui_stub, 1)
		}
	}
}
