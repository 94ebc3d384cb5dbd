/*
 * Binds a TextInputState view model to a layout holding a back icon, a KeyPreImeEditText input
 * field and a submit button, and sends their events back to the view model. Changes are kept in a
 * synchronized bit mask. setViewModel, invalidateAll and the LiveData change handlers set bits and
 * request a rebind. executeBindings takes and clears the mask, then reads and applies only the
 * values whose masks overlap it. Three LiveData values are observed in slots 0 to 2, and
 * onFieldChange maps each slot back to its bit. The event forwarders are built once in init and
 * attached only on a full rebind.
 */
package app.ui.binding

import app.lifecycle3.ActionDispatcher
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding6.EditTextBindingAdapter
import app.binding6.ViewBindingAdapter as ViewBindings
import app.listeners.ClickAdapter
import app.listeners.EditorActionAdapter
import app.listeners.ImeKeyForwarder
import app.listeners.TextAfterChangedForwarder
import co.dalleno.common.ui.widget.KeyPreImeEditText
import app.ui.contract.TextInputState

/**
 * The views come from the mapBindings array by index: 0 is the root ConstraintLayout, 1 the back
 * icon, 2 the input field and 3 the submit button, and the base class receives indices 1 to 3.
 */
class EditTextBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) :
    EditTextBindingBase(
        bindingComponent, view, bindings[1] as ImageView,
        bindings[3] as androidx.appcompat.widget.AppCompatButton,
        bindings[2] as KeyPreImeEditText
    ),
    ImeKeyForwarder.ImeKeyCallback, TextAfterChangedForwarder.TextAfterChangedCallback, ClickAdapter.Callback,
    EditorActionAdapter.Callback {
    // bits 0-2: changed LiveData, bit 3: new view model, bit 4: full rebind
    var dirtyFlags: Long = -1
    /**
     * The root container; executeBindings gives it a ColorDrawable built from the view model's
     * errorColor.
     */
    val mboundView0: androidx.constraintlayout.widget.ConstraintLayout
    /**
     * Each forwarder carries a fixed id; the click ids 1 (mCallback4, back icon) and 5
     * (mCallback7, submit button) are what onItemClick switches on.
     */
    val mCallback6: ImeKeyForwarder
    val mCallback5: TextAfterChangedForwarder
    val mCallback7: ClickAdapter
    val mCallback4: ClickAdapter
    val mCallback8: EditorActionAdapter

    /**
     * invalidateAll comes last so that the first executeBindings sees the full rebind bit and
     * attaches the forwarders created just above.
     */
    init {
        backIcon.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        submitButton.tag = null
        inputField.tag = null
        setRootTag(view)
        mCallback6 = ImeKeyForwarder(this, 4)
        mCallback5 = TextAfterChangedForwarder(this, 2)
        mCallback4 = ClickAdapter(this, 1)
        mCallback7 = ClickAdapter(this, 5)
        mCallback8 = EditorActionAdapter(this, 3)
        invalidateAll()
    }

    /**
     * mapBindings walks the root and fills a four-slot array by binding index; no views are mapped
     * by id here, so that argument is null.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            4,
            null,
            null
        )
    )

    override fun executeBindings() {
        var dirtyFlags = 0L
        var isVisible = false
        var text: Editable? = null
        var backgroundColor = 0
        var textColor = 0
        var hintColor = 0
        var paddingStart = 0
        var visibility = 0
        var isEnabled = false
        val backIconController: LiveData<*>?
        val textController: LiveData<*>?
        val submitButtonController: LiveData<*>?
        var isEnabledValue = false
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = mViewModel
        if (dirtyFlags and 0x1f != 0x0L) {
            // Mask 0x19 is the focus LiveData bit plus the new view model and full rebind bits;
            // when only the text changes (0x2), this block is skipped.
            if (dirtyFlags and 0x19 != 0x0L) {
                backIconController = if (viewModel != null) viewModel.focusLiveData() else null
                // Registering slot 0 again on every matching pass makes later onFieldChange(0,
                // ...) calls come from the LiveData of the current view model.
                updateLiveDataRegistration(0, backIconController)
                // safeUnbox turns a null value, or a missing view model, into false.
                isVisible =
                    safeUnbox(if (backIconController != null) backIconController.value as Boolean? else null)
            }
            // With no view model, text stays null and is still passed to setText at the end.
            if (dirtyFlags and 0x1a != 0x0L) {
                textController = if (viewModel != null) viewModel.text else null
                updateLiveDataRegistration(1, textController)
                if (textController != null) {
                    text = textController.value as Editable?
                }
            }
            // Example: a value of 0 or null gives a disabled button, and 3 gives an enabled one.
            if (dirtyFlags and 0x1c != 0x0L) {
                submitButtonController = if (viewModel != null) viewModel.remainingLengthLiveData() else null
                updateLiveDataRegistration(2, submitButtonController)
                // The live data holds the text length: the button is enabled once there is text.
                isEnabled = ((submitButtonController?.value as Int?) ?: 0) > 0
            }
            // These getters are plain values, not LiveData, so they are read again only on a new
            // view model (0x8) or a full rebind (0x10); with no view model they keep the 0 and
            // false defaults.
            if (dirtyFlags and 0x18 != 0x0L) {
                if (viewModel != null) {
                    backgroundColor = viewModel.errorColor()
                    textColor = viewModel.textColor()
                    hintColor = viewModel.hintColor()
                    // maxLength is used as the start padding and goes to setPaddingRelative
                    // unchanged, which takes pixels.
                    paddingStart = viewModel.maxLength()
                    isEnabledValue = viewModel.timeTagEnabled()
                }
                if (dirtyFlags and 0x18 != 0x0L) {
                    dirtyFlags = if (isEnabledValue) {
                        dirtyFlags or 0x40
                    } else {
                        dirtyFlags or 0x20
                    }
                }
                // timeTagEnabled decides whether the back icon is VISIBLE or GONE.
                visibility = if (isEnabledValue) View.VISIBLE else View.GONE
            }
        }
        if (dirtyFlags and 0x18 != 0x0L) {
            backIcon.visibility = visibility
            mboundView0.background = ColorDrawable(backgroundColor)
            inputField.setPaddingRelative(
                paddingStart, inputField.paddingTop,
                inputField.paddingEnd, inputField.paddingBottom
            )
            inputField.setTextColor(textColor)
            inputField.setHintTextColor(hintColor)
        }
        // The forwarders read mViewModel when an event fires, so they are attached once and need
        // no new attachment when the view model changes.
        if (dirtyFlags and 0x10 != 0x0L) {
            backIcon.setOnClickListener(mCallback4)
            submitButton.setOnClickListener(mCallback7)
            EditTextBindingAdapter.bindEditorActionListener(inputField, mCallback8)
            inputField.setOnKeyPreImeListener(mCallback6)
            // Only the after-changed hook is set; the before-change, on-change and
            // attribute-change slots stay null.
            TextBindingAdapter.setTextWatcher(
                inputField,
                null, null,
                mCallback5, null
            )
        }
        // This runs after the visibility assignment above, so on a pass that matches both masks
        // the focus value is applied after timeTagEnabled.
        if (dirtyFlags and 0x19 != 0x0L) {
            ViewBindings.setVisibleFlag(backIcon, isVisible)
        }
        if (dirtyFlags and 0x1c != 0x0L) {
            ViewBindings.setViewEnabled(submitButton, isEnabled)
        }
        if (dirtyFlags and 0x1a != 0x0L) {
            TextBindingAdapter.setText(inputField, text)
        }
    }

    /**
     * True while any bit is still set, including bits set after the last executeBindings cleared
     * the mask.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0x0L) {
                return true
            }
        }
        return false
    }

    /**
     * The mask is replaced, not combined, with 0x10; every apply mask in executeBindings includes
     * 0x10, so all views are set again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10
        }
        requestRebind()
    }

    /**
     * Slot numbers match the updateLiveDataRegistration calls: 0 focus, 1 text, 2 the length
     * value; any other slot returns false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsVisible(`object`, fieldId)
            1 -> return onChangeViewModelText(`object`, fieldId)
            2 -> return onChangeViewModelIsEnabled(`object`, fieldId)
        }
        return false
    }

    /**
     * Each of the three handlers marks its bit only for BR._all and returns true for it; any other
     * field id returns false and marks nothing.
     */
    private fun onChangeViewModelIsVisible(`object`: Any, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelText(`object`: Any, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsEnabled(`object`: Any, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    /**
     * focusListener is cast to a two-argument function and its result to Boolean; with no view
     * model the method returns false.
     */
    override fun onImeKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        val viewModel = mViewModel
        if (viewModel != null) {
            @Suppress("UNCHECKED_CAST")
            return (viewModel.focusListener() as (Int, KeyEvent?) -> Any?).invoke(keyCode, event) as Boolean
        }
        return false
    }

    override fun onTextAfterChanged(editable: Editable?) {
        // 通知ViewModel文本状态改变
        val viewModel = mViewModel
        if (viewModel != null && editable != null) {
            viewModel.onTextChanged(editable)
        }
    }

    /**
     * The action id is passed to ActionDispatcher.dispatchWithArg with the view model's
     * textWatcher, and the result is cast to Boolean; with no view model it returns false.
     */
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // 处理编辑器动作
        val viewModel = mViewModel
        if (viewModel != null) {
            return ActionDispatcher.dispatchWithArg(viewModel.textWatcher(), actionId) as Boolean
        }
        return false
    }

    /**
     * variableId is not checked: every call treats the value as the view model and returns true.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        setViewModel(variable as TextInputState?)
        return true
    }

    /**
     * The new view model bit is ORed in, so LiveData bits that are still pending are kept for the
     * same rebind.
     */
    override fun setViewModel(viewModel: TextInputState?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Only ids 1 and 5 are clicks: the back icon dispatches the time tag relay and the submit button
     * dispatches the action relay.
     */
    override fun onItemClick(position: Int, item: View) {
        // With no view model, a click on either position does nothing.
        val viewModel: TextInputState? = mViewModel
        if (position == 1) {
            if (viewModel != null) {
                ActionDispatcher.dispatch(viewModel.timeTagRelay())
            }
        } else if (position == 5) {
            if (viewModel != null) {
                ActionDispatcher.dispatch(viewModel.actionRelay())
            }
        }
    }
}
