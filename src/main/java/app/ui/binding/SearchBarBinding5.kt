/*
 * Wires a search input row to a DataScreenState view model. Two LiveData flags set the visibility
 * of the icon and hint views, and six listener objects carry clicks, IME keys, editor actions,
 * size changes and text changes back to the view model. Setters and change callbacks OR bits into
 * mDirtyFlags under the lock and request a rebind, and executeBindings takes and clears them. Bit
 * 0x1 is the right-mode flag, 0x2 the numbers flag, 0x4 the view model and 0x8 the full rebind.
 */
package app.ui.binding

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding6.EditTextBindingAdapter
import app.binding6.ViewBindingAdapter
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.listeners.EditorActionAdapter
import app.listeners.RangeAdapter
import app.listeners.ImeKeyForwarder
import app.listeners.TextChangeForwarder
import app.ui.contract.DataScreenState
import co.dalleno.common.ui.widget.KeyPreImeEditText

class SearchBarBinding5 : SearchInputBinding3, ImeKeyForwarder.ImeKeyCallback, ClickAdapter.Callback, EditorActionAdapter.Callback, RangeAdapter.Callback, TextChangeForwarder.TextChangeCallback {
	/**
	 * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
	 */
	var mDirtyFlags: Long = -1L
	val mCallback3: ImeKeyForwarder
	val mCallback5: ClickAdapter
	val mCallback2: EditorActionAdapter
	val mCallback4: RangeAdapter
	val mCallback6: ClickAdapter
	val mCallback1: TextChangeForwarder

	constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
			ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
	)

	/**
	 * bindings[2] is the icon, [3] the hint and [1] the input field. The root at [0] only has its
	 * tag cleared and is not kept.
	 */
	private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root,
			bindings[2] as AppCompatImageView, bindings[3] as TextView, bindings[1] as KeyPreImeEditText) {
		(bindings[0] as ConstraintLayout).also {
			it.setTag(null)
		}
		this.iconView.setTag(null)
		this.hintView.setTag(null)
		this.inputField.setTag(null)
		setRootTag(root)
		// listeners
		mCallback3 = ImeKeyForwarder(this, 4)
		mCallback5 = ClickAdapter(this, 5)
		mCallback2 = EditorActionAdapter(this, 2)
		mCallback4 = RangeAdapter(this, 3)
		mCallback6 = ClickAdapter(this, 6)
		mCallback1 = TextChangeForwarder(this, 1)
		invalidateAll()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return mDirtyFlags != 0L
		}
	}

	override fun invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 8
		}
		requestRebind()
	}

	/**
	 * Accepts no variable id and always returns false, so the view model can only be set through
	 * setViewModel.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		return false
	}

	override fun setViewModel(viewModel: DataScreenState?) {
		this.mViewModel = viewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x4
		}
		notifyPropertyChanged(10)
		super.requestRebind()
	}

	/**
	 * Local ids match the updateLiveDataRegistration indexes: 0 is the right-mode flag and 1 the
	 * numbers flag. In the handlers below, only fieldId 0 sets a bit.
	 */
	override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 ->
				return onChangeViewModelRightModeFlag(variable as LiveData<Boolean?>?, fieldId)
			1 ->
				return onChangeViewModelNumbersFlagsFlag(variable as LiveData<Boolean?>?, fieldId)
		}
		return false
	}

	private fun onChangeViewModelRightModeFlag(viewModelRightModeFlag: LiveData<Boolean?>?, fieldId: Int): Boolean {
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

	private fun onChangeViewModelNumbersFlagsFlag(viewModelNumbersFlagsFlag: LiveData<Boolean?>?, fieldId: Int): Boolean {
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

// Listener Stub Implementations
	// callback impls
	override fun onItemClick(sourceId: Int, position: View?) {
		// Routes by source id: 5 is the icon and 6 the hint. Any other id, or a null view model,
		// does nothing.
		when (sourceId) {
			5 -> {
				val vm = mViewModel
				if (vm != null) {
					ActionDispatcher.dispatch(vm.iconClickEvent)
				}
			}
			6 -> {
				val vm = mViewModel
				if (vm != null) {
					ActionDispatcher.dispatch(vm.hintClickEvent)
				}
			}
		}
	}

	override fun onImeKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
		val vm = mViewModel
		// The handler's result is returned unchanged; with no view model the result is false.
		val result: Boolean = if (vm != null) {
			vm.imeKeyHandler.invoke(keyCode, event) as Boolean
		} else {
			false
		}
		return result
	}

	override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
		val vm = mViewModel
		val result: Boolean = if (vm != null) {
			// Only actionId reaches the handler; the text view and the key event are dropped.
			ActionDispatcher.dispatchForResult(vm.editorActionHandler, actionId) as Boolean
		} else {
			false
		}
		return result
	}

	override fun onRangeChanged(start: Int, end: Int) {
		val vm = mViewModel
		if (vm != null) {
			// Only end is forwarded; start is ignored.
			ActionDispatcher.dispatchWith(vm.inputSizeChanges, end)
		}
	}

	override fun onIndexedTextChanged(sourceId: Int, s: CharSequence?) {
		val vm = mViewModel
		if (vm != null) {
			// sourceId is ignored, and a null text is forwarded as is.
			ActionDispatcher.dispatchWith(vm.textChanges, s)
		}
	}

	override fun executeBindings() {
		var dirtyFlags: Long
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			// Taking and clearing the bits in one locked step lets changes made during this pass
			// set bits for the next one.
			mDirtyFlags = 0 // read dirty flags
		}
		val viewModel = this.mViewModel
		var androidxDatabindingViewDataBindingSafeUnboxViewModelNumbersFlagsFlag: Boolean = false
		var androidxDatabindingViewDataBindingSafeUnboxViewModelRightModeFlag: Boolean = false
		if (dirtyFlags and 0xf != 0L) {
			// Masks 0xd (0x8|0x4|0x1) and 0xe (0x8|0x4|0x2) keep the two flags apart. A right-mode
			// change alone rereads only that flag and updates only hintView. A null view model or
			// value reads as false, which hides the view.
			if (dirtyFlags and 0xd != 0L) {
				val viewModelRightModeFlag = viewModel?.rightModeFlag
				updateLiveDataRegistration(0, viewModelRightModeFlag)
				androidxDatabindingViewDataBindingSafeUnboxViewModelRightModeFlag = safeUnbox(viewModelRightModeFlag?.getValue())
				dirtyFlags = dirtyFlags or (if (androidxDatabindingViewDataBindingSafeUnboxViewModelRightModeFlag) 32L else 16L)
			}
			if (dirtyFlags and 0xe != 0L) {
				val viewModelNumbersFlagsFlag = viewModel?.numbersFlagsFlag
				updateLiveDataRegistration(1, viewModelNumbersFlagsFlag)
				androidxDatabindingViewDataBindingSafeUnboxViewModelNumbersFlagsFlag = safeUnbox(viewModelNumbersFlagsFlag?.getValue())
				dirtyFlags = dirtyFlags or (if (androidxDatabindingViewDataBindingSafeUnboxViewModelNumbersFlagsFlag) 128L else 64L)
			}
		}
		// Listeners are attached only on the full-rebind pass, not when the view model changes.
		// mCallback1 fills the on-text-changed slot of setTextWatcher, and the before, after and
		// inverse-binding slots stay null.
		if (dirtyFlags and 0x8 != 0L) {
			this.iconView.setOnClickListener(mCallback5)
			this.hintView.setOnClickListener(mCallback6)
			EditTextBindingAdapter.bindEditorActionListener(inputField, mCallback2)
			ViewBindingAdapter.bindSizeChangeListener(inputField, mCallback4)
			inputField.setOnKeyPreImeListener(mCallback3)
			TextViewBindingAdapter.setTextWatcher(inputField, null, mCallback1, null, null)
		}
		if (dirtyFlags and 0xe != 0L) {
			this.iconView.setVisibility(if (androidxDatabindingViewDataBindingSafeUnboxViewModelNumbersFlagsFlag) View.VISIBLE else View.GONE)
		}
		if (dirtyFlags and 0xd != 0L) {
			this.hintView.setVisibility(if (androidxDatabindingViewDataBindingSafeUnboxViewModelRightModeFlag) View.VISIBLE else View.GONE)
		}
	}
}
