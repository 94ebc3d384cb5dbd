/*
 * Keeps a coupon overlay in step with a ProgressSource view model: six LiveData values drive the
 * WebP animation view, the coupon view, the event view and the root layout's visibility. Setters
 * and LiveData change callbacks only OR bits into mDirtyFlags under the object's lock and ask for
 * a rebind. executeBindings later takes and clears those bits and updates just the views whose
 * masks match. Each LiveData is re-registered under a fixed local id when it is read, and
 * onFieldChange maps that id back to its bit.
 */
package app.ui.binding

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.lifecycle3.ActionDispatcher
import app.listeners.InvokeForwarder
import app.listeners.ReceiverAdapter12
import com.bumptech.glide.integration.webp.decoder.WebpDrawable as AnimatedWebpDrawable
import app.ui.contract.ProgressSource
import show.grip.presentation.shared.view.ImmediateCouponView
import show.grip.presentation.shared.view.RandomEventAppearView
import show.grip.presentation.shared.widget.WebpView

class CouponBinding2 : WebpCouponBinding, InvokeForwarder.InvokeCallback, ReceiverAdapter12.Callback {
	/**
	 * Pending-work bits, read and written only inside synchronized(this). It starts with every bit
	 * set, and the constructor's invalidateAll then narrows it to the full-rebind bit.
	 */
	var mDirtyFlags: Long = -1L
	/**
	 * Root layout from bindings[0]; its visibility follows the coupon flag OR the event flag.
	 */
	val mboundView0: ConstraintLayout
	/**
	 * Event view from bindings[1]; it gets the event info, the horizontal margin and mCallback16
	 * as its click listener.
	 */
	val mboundView1: RandomEventAppearView
	val mCallback15: InvokeForwarder
	val mCallback16: ReceiverAdapter12

	constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
			ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
	)

	/**
	 * Casts the four mapped views by index: 3 is the WebP view, 2 the coupon view, 0 the root and
	 * 1 the event view. A layout whose views differ in type makes these casts throw.
	 */
	private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root,
			bindings[3] as WebpView, bindings[2] as ImmediateCouponView) {
		this.webpView.setTag(null)
		this.couponView.setTag(null)
		this.mboundView0 = (bindings[0] as ConstraintLayout).also {
			it.setTag(null)
		}
		this.mboundView1 = (bindings[1] as RandomEventAppearView).also {
			it.setTag(null)
		}
		setRootTag(root)
		// listeners
		mCallback15 = InvokeForwarder(this, 2)
		mCallback16 = ReceiverAdapter12(this)
		// Runs last, once every field is assigned, so the first rebind sees a complete binding and
		// can attach the listeners built just above.
		invalidateAll()
	}

	/**
	 * True while any bit remains, including bits added by a setter or a LiveData change since the
	 * last executeBindings.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return mDirtyFlags != 0L
		}
	}

	override fun invalidateAll() {
		synchronized(this) {
			// 0x80 is the full-rebind bit. The bits 0x1 through 0x20 belong to the six LiveData
			// fields in onFieldChange order, and 0x40 is the view model.
			mDirtyFlags = 128
		}
		requestRebind()
	}

	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		// Only the view model's id (7) is taken; a value of another type fails the cast.
		if (variableId != 7) {
			return false
		}
		setViewModel(variable as ProgressSource?)
		return true
	}

	/**
	 * The view model is stored before its bit is set, so the rebind this call requests reads the
	 * new object.
	 */
	override fun setViewModel(viewModel: ProgressSource?) {
		this.mViewModel = viewModel
		synchronized(this) {
			// 0x40 belongs to every per-field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe1), so a new
			// view model rereads all six LiveData values.
			mDirtyFlags = mDirtyFlags or 0x40
		}
		notifyPropertyChanged(7)
		super.requestRebind()
	}

	/**
	 * localFieldId is the index passed to updateLiveDataRegistration in executeBindings: 0 coupon
	 * flag, 1 coupon, 2 WebP resource id, 3 event info, 4 horizontal margin, 5 event flag. Any
	 * other id returns false.
	 */
	override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 ->
				return onChangeViewModelCouponFlag(variable as LiveData<Boolean?>?, fieldId)
			1 ->
				return onChangeViewModelCoupon(variable as LiveData<ImmediateCouponView.Coupon?>?, fieldId)
			2 ->
				return onChangeViewModelWebpResId(variable as LiveData<Int?>?, fieldId)
			3 ->
				return onChangeViewModelEventInfo(variable as LiveData<RandomEventAppearView.EventInfo?>?, fieldId)
			4 ->
				return onChangeViewModelEventHorizontalMargin(variable as LiveData<Int?>?, fieldId)
			5 ->
				return onChangeViewModelEventFlag(variable as LiveData<Boolean?>?, fieldId)
		}
		return false
	}

	/**
	 * Only fieldId 0 sets this field's bit (0x1) and returns true; any other fieldId leaves the
	 * flags alone and returns false. The five handlers below follow the same rule with bits 0x2
	 * through 0x20.
	 */
	private fun onChangeViewModelCouponFlag(viewModelCouponFlag: LiveData<Boolean?>?, fieldId: Int): Boolean {
		when ( fieldId ) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x1
				}
				return true
			}
		}
		return false
	}

	private fun onChangeViewModelCoupon(viewModelCoupon: LiveData<ImmediateCouponView.Coupon?>?, fieldId: Int): Boolean {
		when ( fieldId ) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x2
				}
				return true
			}
		}
		return false
	}

	private fun onChangeViewModelWebpResId(viewModelWebpResId: LiveData<Int?>?, fieldId: Int): Boolean {
		when ( fieldId ) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x4
				}
				return true
			}
		}
		return false
	}

	private fun onChangeViewModelEventInfo(viewModelEventInfo: LiveData<RandomEventAppearView.EventInfo?>?, fieldId: Int): Boolean {
		when ( fieldId ) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x8
				}
				return true
			}
		}
		return false
	}

	private fun onChangeViewModelEventHorizontalMargin(viewModelEventHorizontalMargin: LiveData<Int?>?, fieldId: Int): Boolean {
		when ( fieldId ) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x10
				}
				return true
			}
		}
		return false
	}

	private fun onChangeViewModelEventFlag(viewModelEventFlag: LiveData<Boolean?>?, fieldId: Int): Boolean {
		when ( fieldId ) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x20
				}
				return true
			}
		}
		return false
	}

// Listener Stub Implementations
	// callback impls
	override fun onInvoke() {
		// Does nothing while no view model is set; otherwise it dispatches the view model's
		// animation-end events through ActionDispatcher.
		val vm = mViewModel
		if (vm != null) {
			ActionDispatcher.dispatch(vm.getAnimationEndEvents())
		}
	}

	override fun executeBindings() {
		var dirtyFlags: Long
		synchronized(this) {
			// The bits are taken and cleared in one locked step, so a change that arrives during
			// this pass sets a fresh bit for the next pass and is not lost.
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0 // read dirty flags
		}
		val viewModel = this.mViewModel
		// These defaults hold when a block is skipped or the view model is null. safeUnbox turns a
		// missing Boolean into false and a missing Int into 0, so with no view model every
		// flag-driven view ends up GONE.
		var viewModelCouponFlagValue: Boolean = false
		var androidxDatabindingViewDataBindingSafeUnboxViewModelCouponFlagViewModelCouponFlagValue: Int = 0
		var androidxDatabindingViewDataBindingSafeUnboxViewModelCouponFlagViewModelEventFlagValue: Int = 0
		var androidxDatabindingViewDataBindingSafeUnboxViewModelCouponFlagViewModelEventFlagValue1: Boolean
		var viewModelCouponValue: ImmediateCouponView.Coupon? = null
		var androidxDatabindingViewDataBindingSafeUnboxViewModelEventHorizontalMarginValue: Int = 0
		var viewModelEventInfoValue: RandomEventAppearView.EventInfo? = null
		var androidxDatabindingViewDataBindingSafeUnboxViewModelWebpResIdValue: Int = 0
		if (dirtyFlags and 0xff != 0L) {
			// Read before the event-flag block because that block combines this value. Both blocks
			// share mask 0xe1, so a change of either flag (0x1 or 0x20) rereads both. For example,
			// coupon flag true and event flag false gives webpView VISIBLE and the root VISIBLE,
			// while both false hides the root.
			if (dirtyFlags and 0xe1 != 0L) {
				val viewModelCouponFlag = viewModel?.getCouponFlag()
				updateLiveDataRegistration(0, viewModelCouponFlag)
				viewModelCouponFlagValue = safeUnbox(viewModelCouponFlag?.getValue())
				dirtyFlags = dirtyFlags or (if (viewModelCouponFlagValue) 2048L else 1024L)
				androidxDatabindingViewDataBindingSafeUnboxViewModelCouponFlagViewModelCouponFlagValue = if (viewModelCouponFlagValue) View.VISIBLE else View.GONE
			}
			if (dirtyFlags and 0xc2 != 0L) {
				val viewModelCoupon = viewModel?.getCoupon()
				updateLiveDataRegistration(1, viewModelCoupon)
				viewModelCouponValue = viewModelCoupon?.getValue()
			}
			if (dirtyFlags and 0xc4 != 0L) {
				val viewModelWebpResId = viewModel?.getWebpResId()
				updateLiveDataRegistration(2, viewModelWebpResId)
				androidxDatabindingViewDataBindingSafeUnboxViewModelWebpResIdValue = safeUnbox(viewModelWebpResId?.getValue())
			}
			if (dirtyFlags and 0xc8 != 0L) {
				val viewModelEventInfo = viewModel?.getEventInfo()
				updateLiveDataRegistration(3, viewModelEventInfo)
				viewModelEventInfoValue = viewModelEventInfo?.getValue()
			}
			if (dirtyFlags and 0xd0 != 0L) {
				val viewModelEventHorizontalMargin = viewModel?.getEventHorizontalMargin()
				updateLiveDataRegistration(4, viewModelEventHorizontalMargin)
				androidxDatabindingViewDataBindingSafeUnboxViewModelEventHorizontalMarginValue = safeUnbox(viewModelEventHorizontalMargin?.getValue())
			}
			if (dirtyFlags and 0xe1 != 0L) {
				val viewModelEventFlag = viewModel?.getEventFlag()
				updateLiveDataRegistration(5, viewModelEventFlag)
				// The root layout shows while either the coupon flag or the event flag is set.
				androidxDatabindingViewDataBindingSafeUnboxViewModelCouponFlagViewModelEventFlagValue1 = viewModelCouponFlagValue || safeUnbox(viewModelEventFlag?.getValue())
				dirtyFlags = dirtyFlags or (if (androidxDatabindingViewDataBindingSafeUnboxViewModelCouponFlagViewModelEventFlagValue1) 512L else 256L)
				androidxDatabindingViewDataBindingSafeUnboxViewModelCouponFlagViewModelEventFlagValue = if (androidxDatabindingViewDataBindingSafeUnboxViewModelCouponFlagViewModelEventFlagValue1) View.VISIBLE else View.GONE
			}
		}
		// Mask 0xc1 leaves out the event-flag bit 0x20, so an event-flag change alone never
		// touches webpView or restarts its animation.
		if (dirtyFlags and 0xc1 != 0L) {
			this.webpView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCouponFlagViewModelCouponFlagValue)
			val imageView = this.webpView.imageView
			// show and play the animation, or hide and stop it
			if (viewModelCouponFlagValue) {
				// The safe casts skip start and stop when the drawable is absent or is not an
				// animated WebP.
				imageView.setVisibility(View.VISIBLE)
				(imageView.drawable as? AnimatedWebpDrawable)?.start()
			} else {
				imageView.setVisibility(View.GONE)
				(imageView.drawable as? AnimatedWebpDrawable)?.stop()
			}
		}
		if (dirtyFlags and 0xc4 != 0L) {
			this.webpView.setWebpResId(androidxDatabindingViewDataBindingSafeUnboxViewModelWebpResIdValue)
		}
		// A null coupon leaves couponView showing whatever it last received.
		if (dirtyFlags and 0xc2 != 0L) {
			viewModelCouponValue?.let { this.couponView.setCoupon(it) }
		}
		// Listeners are attached only on a full rebind after invalidateAll. A new view model (bit
		// 0x40) keeps the listeners already set.
		if (dirtyFlags and 0x80 != 0L) {
			this.couponView.setAnimationEndListener(this.mCallback15 as Function0<Unit>)
			this.mboundView1.setOnEventClickListener(this.mCallback16)
		}
		if (dirtyFlags and 0xe1 != 0L) {
			this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCouponFlagViewModelEventFlagValue)
		}
		if (dirtyFlags and 0xd0 != 0L) {
			// The one margin value is applied as the start and end margins of the event view.
			setHorizontalMargin(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelEventHorizontalMarginValue)
		}
		// Unlike the coupon, a null event info is passed on to the event view.
		if (dirtyFlags and 0xc8 != 0L) {
			this.mboundView1.setEventInfo(viewModelEventInfoValue)
		}
	}

	/**
	 * Does nothing if the view's layout params carry no margins. Start and end follow layout
	 * direction, so in right-to-left layouts they land on the right and left sides. Reassigning
	 * layoutParams makes the view lay itself out again.
	 */
	private fun setHorizontalMargin(view: View, margin: Int) {
		val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
		params.marginStart = margin
		params.marginEnd = margin
		view.layoutParams = params
	}
}
