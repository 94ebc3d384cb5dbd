/*
 * Binds a label and a KeyPreImeEditText to a ContentState view model. One LiveData controls the
 * label's visibility, and five listener adapters send clicks, text edits, editor actions, range
 * selections and IME key events back to the view model. dirtyFlags uses 0x1 for the LiveData slot,
 * 0x2 for a new view model and 0x4 for a full rebind, and executeBindings takes and clears it
 * under a lock. Listeners are attached only on the full-rebind pass, and each one reads viewModel
 * when it fires.
 */
package app.ui.binding

/**
 * Array index 0 is the root, 1 the input and 2 the label; mapBindings builds exactly these three,
 * with no id map.
 */
public class SearchBarBinding8 private constructor(component: androidx.databinding.DataBindingComponent?, view: android.view.View, bindings: Array<Any?>) : app.ui.binding.SearchBarBinding7(component, view, bindings[2] as android.widget.TextView, bindings[1] as co.dalleno.common.ui.widget.KeyPreImeEditText), app.listeners.RangeAdapter.Callback, app.listeners.EditorActionAdapter.Callback, app.listeners.TextChangeForwarder.TextChangeCallback, app.listeners.ClickAdapter.Callback, app.listeners.ImeKeyForwarder.ImeKeyCallback  {

    // The layout's views are mapped once and handed to the primary constructor.
    public constructor(component: androidx.databinding.DataBindingComponent?, view: android.view.View) : this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 3, null, null))

    /**
     * Starts with every bit set; invalidateAll in init narrows the value to 0x4.
     */
    @JvmField
    public var dirtyFlags: kotlin.Long = -1L

    @JvmField
    public val focusCallback : app.listeners.RangeAdapter

    @JvmField
    public val editorActionCallback : app.listeners.EditorActionAdapter

    @JvmField
    public val clearCallback : app.listeners.TextChangeForwarder

    @JvmField
    public val clickCallback : app.listeners.ClickAdapter

    @JvmField
    public val touchCallback : app.listeners.ImeKeyForwarder

    init {
        (bindings[0] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null)
        searchLabel.setTag(null)
        searchInput.setTag(null)
        setRootTag(view)
        // Each adapter gets its own number, but none of the callbacks below switch on it, because
        // each callback has a single source.
        this.focusCallback = app.listeners.RangeAdapter(this, 3)
        this.editorActionCallback = app.listeners.EditorActionAdapter(this, 2)
        this.clearCallback = app.listeners.TextChangeForwarder(this, 1)
        this.clickCallback = app.listeners.ClickAdapter(this, 5)
        this.touchCallback = app.listeners.ImeKeyForwarder(this, 4)
        invalidateAll()
    }

    public override fun onIndexedTextChanged(position: Int, text: CharSequence?): Unit {
        val vm = viewModel
        if (vm != null) {
            app.lifecycle3.ActionDispatcher.dispatchValue(vm.getContentTag(), text)
        }
    }

    public override fun executeBindings(): Unit {
        var dirtyFlagsLocal: kotlin.Long = 0L
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        val vmValue = viewModel
        // 0x7 combines the slot bit with the view-model and full-rebind bits, so label visibility
        // is recomputed on any of them. With no view model, contentVisible unboxes to false and
        // the label becomes GONE.
        val changedFlags = dirtyFlagsLocal and 0x7L
        // This VISIBLE default is never applied, because the setVisibility step below uses the
        // same 0x7 mask as this computation.
        var labelVisibility = android.view.View.VISIBLE
        if (changedFlags != 0L) {
            val contentVisible = vmValue?.getContentVisible()
            updateLiveDataRegistration(0, contentVisible)
            val contentVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(contentVisible?.value)
            if (changedFlags != 0L) {
                if (contentVisibleValue) {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x10L
                }
                else {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x8L
                }
            }
            if (!contentVisibleValue) {
                labelVisibility = android.view.View.GONE
            }
        }

        // Listeners are attached only when invalidateAll's bit is set, not on a view-model change.
        if ((dirtyFlagsLocal and 0x4L) != 0L) {
            this.searchLabel.setOnClickListener(clickCallback)
            app.binding6.EditTextBindingAdapter.setOnEditorAction(this.searchInput, editorActionCallback)
            app.binding6.ViewBindingAdapter.setRangeListener(this.searchInput, focusCallback)
            app.keyboard.AttachAdapter.attach(this.searchInput, touchCallback)
            app.text.TextBindingAdapter.setTextWatcher(this.searchInput, clearCallback, null)
        }
        if ((dirtyFlagsLocal and 0x7L) != 0L) {
            this.searchLabel.setVisibility(labelVisibility)
        }
    }
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                    return false
            }
        }
        return true
    }
    public override fun invalidateAll(): Unit {
        synchronized(this) {
            // Assigning 0x4 is enough, since 0x4 is part of the 0x7 mask that recomputes the only
            // bound value.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }
    /**
     * Only slot 0 exists. A BR._all event sets 0x1 and returns true, so a rebind follows; any
     * other slot or event returns false.
     */
    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        localFieldObj as androidx.lifecycle.LiveData<*>?
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }
    public override fun onRangeSelected(position: Int, selection: Int): Unit {
        val vm = viewModel
        if (vm != null) {
            app.lifecycle3.ActionDispatcher.dispatchValue(vm.getContentLayout(), selection)
        }
    }
    public override fun handleEditorAction(v: android.widget.TextView?, actionId: Int, event: android.view.KeyEvent?): Boolean {
        val vm = viewModel
        if (vm != null) {
            // The dispatcher's result is cast to Boolean, so a non-Boolean result throws. With no
            // view model, the editor action is reported as not handled.
            return app.lifecycle3.ActionDispatcher.dispatchResult(vm.getEditorAction(), actionId) as kotlin.Boolean
        } else {
            return false
        }
    }
    public override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        if (variableId != 7) {
            return false
        }
        setViewModel(variableValue as app.ui.contract.ContentState?)
        return true
    }
    public override fun setViewModel(viewModel: app.ui.contract.ContentState?): Unit {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }
    public override fun onItemClick(clickType: Int, view: android.view.View?): Unit {
        val vm = viewModel
        if (vm != null) {
            app.lifecycle3.ActionDispatcher.dispatchAction(vm.getContentBody())
        }
    }
    public override fun onImeKeyEvent(keyCode: Int, event: android.view.KeyEvent?): Boolean {
        val vm = viewModel
        if (vm != null) {
            // Returns the Boolean produced by invoking getContentStyle() with the key code and
            // event; returns false when there is no view model.
            return vm.getContentStyle().invoke(keyCode, event) as kotlin.Boolean
        } else {
            return false
        }
    }
}
