/*
 * Binds a search bar layout to a SettingsState view model: five LiveData values from the model set
 * the text of inputField, hintInput and hintText and whether hintInput and submitButton are shown.
 * User input goes the other way through adapter objects built in init, each tagged with an id,
 * that call back into this class's callback methods, which pass the model's handlers to
 * ActionDispatcher. Pending work is kept in a dirty mask: onFieldChange sets bits 0 to 4, one per
 * LiveData, setViewModel sets 32 and invalidateAll sets 64. executeBindings takes and clears that
 * mask under the object's lock, re-reads only the flagged LiveData, then updates only the views
 * that depend on them.
 */
package app.ui.binding

import show.grip.R
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding6.EditTextBindingAdapter
import app.binding6.ViewBindingAdapter
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.listeners.EditorActionAdapter
import app.listeners.ImeKeyForwarder
import app.listeners.RangeAdapter
import app.listeners.TextChangeForwarder
import app.ui.contract.SettingsState
import co.dalleno.common.ui.widget.KeyPreImeEditText
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The private constructor gets the mapped view array and passes slots 4, 3, 2, 1 and 5 to the
 * superclass as its typed views; slot 0, the root ConstraintLayout, is kept here.
 */
class SearchBarBinding6 private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SearchBarBinding4(
    component,
    view,
    bindings[4] as KeyPreImeEditText,
    bindings[3] as ImageButton,
    bindings[2] as KeyPreImeEditText,
    bindings[1] as TextView,
    bindings[5] as AppCompatButton
)
, TextChangeForwarder.TextChangeCallback
, ImeKeyForwarder.ImeKeyCallback
, RangeAdapter.Callback
, EditorActionAdapter.Callback
, ClickAdapter.Callback
{
    val SearchPanelBinding0: ConstraintLayout
    val MCallback1: TextChangeForwarder
    val MCallback2: ImeKeyForwarder
    val MCallback3: TextChangeForwarder
    val MCallback4: RangeAdapter
    val MCallback5: EditorActionAdapter
    val MCallback6: ClickAdapter
    val MCallback7: ClickAdapter
    // Starts with every bit set until init's call to invalidateAll replaces it with 64;
    // executeBindings resets it to 0 after each pass, and after construction every read and write
    // is inside synchronized(this).
    var dirtyFlags = -1L

    companion object {
        /**
         * Tells mapBindings to place the views with ids cal_day and lb_cancel in slots 6 and 7 of
         * its 8-slot array.
         */
        val mViewsWithIds = SparseIntArray().apply {
            put(R.id.cal_day, 6)
            put(R.id.lb_cancel, 7)
        }
    }

    // mapBindings walks the view tree into an array of 8 slots, numbered 0 to 7, which the private
    // constructor then splits up.
    constructor(
        component: DataBindingComponent?,
        view: View
    ) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 8, null, mViewsWithIds)
    )

    init {
        // Views 6 and 7 are mapped by id but have no fields of their own
        bindings[6] as View
        bindings[7] as ImageView
        // Clears the tags on the bound views once mapBindings has located them, then tags the root
        // with this binding.
        inputField.setTag(null)
        clearButton.setTag(null)
        SearchPanelBinding0 = bindings[0] as ConstraintLayout
        SearchPanelBinding0.setTag(null)
        hintInput.setTag(null)
        hintText.setTag(null)
        submitButton.setTag(null)
        setRootTag(view)

        // The second argument is the id the adapter hands back: 2 and 4 pick a branch in
        // onIndexedTextChanged, 3 and 7 a branch in onItemClick, while 6, 1 and 5 go to key, range
        // and editor-action callbacks that do not switch on it.
        MCallback1 = TextChangeForwarder(this, 2)
        MCallback2 = ImeKeyForwarder(this, 6)
        MCallback3 = TextChangeForwarder(this, 4)
        MCallback4 = RangeAdapter(this, 1)
        MCallback5 = EditorActionAdapter(this, 5)
        MCallback6 = ClickAdapter(this, 3)
        MCallback7 = ClickAdapter(this, 7)

        // Schedules the first pass with bit 64 set, so the listeners are attached and every
        // LiveData is read once.
        this.invalidateAll()
    }

    // Any set bit, including one set while executeBindings is running, means another pass is due.
    override fun hasPendingBindings() = synchronized(lock = this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        // Assigns rather than ORs: bit 64 alone is enough because every mask tested in
        // executeBindings includes it, so all branches run.
        synchronized(lock = this) { dirtyFlags = 64 }
        this.requestRebind()
    }

    // Called when a registered LiveData changes and returns true only when the change was
    // recorded. Example: slot 3 (visibleLiveData) sets 1 shl 3 = 8, which only the 104 and 127
    // masks match.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local fields 0..4 are the view model's LiveData, each with its own dirty bit
        if (localFieldId !in 0..4) return false
        `object` as LiveData<*>?
        if (fieldId != BR._all) return false
        synchronized(lock = this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    // Only variable id 7, the view model, is accepted; any other id returns false and changes
    // nothing.
    override fun setVariable(variableId: Int, variable: Any?) = run {
        if (variableId != 7) return@run false
        setViewModel(variable as SettingsState?)
        true
    }

    override fun setViewModel(viewModel: SettingsState?) {
        this.viewModel = viewModel
        // Bit 32 is in every LiveData mask, so a new model re-registers all five LiveData but does
        // not re-attach listeners, which needs bit 64.
        synchronized(lock = this) { dirtyFlags = dirtyFlags or 32L }
        notifyPropertyChanged(7)
        requestRebind()
    }

    // Source 3 is clearButton's adapter and dispatches saveOperationEvent; source 7 is
    // submitButton's and dispatches closeOperation. With no view model set, the click does
    // nothing.
    override fun onItemClick(sourceId: Int, view: View?) {
        when (sourceId) {
            3 -> viewModel?.let { ActionDispatcher.dispatch(it.saveOperationEvent) }
            7 -> viewModel?.let { ActionDispatcher.dispatch(it.closeOperation) }
            else -> return
        }
    }

    // The panel's size changes: the Q&A input's state has no target for them.
    override fun onRangeChanged(sourceId: Int, viewIndex: Int) = Unit

    // Reached from inputField's editor-action adapter: the model's clickListener gets the action
    // id and its result is cast to Boolean. With no model it returns false.
    override fun onEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean = run {
        viewModel?.let {
            ActionDispatcher.dispatchForResult(
                it.clickListener,
                actionId
            ) as Boolean
        } ?: false
    }

    // Id 2 is hintInput's watcher and goes to textWatcher; id 4 is inputField's watcher and goes
    // to focusListener, then to contentPlainEditTextSaveEvent with the same text. Other ids are
    // dropped.
    override fun onIndexedTextChanged(itemId: Int, text: CharSequence) {
        when {
            itemId == 2 -> viewModel?.let {
                ActionDispatcher.dispatchWith(
                    it.textWatcher,
                    text
                )
            }
            itemId == 4 -> viewModel?.let {
                ActionDispatcher.dispatchWith(
                    it.focusListener,
                    text
                )
                // The answer's text also goes to the over-length check.
                ActionDispatcher.dispatchWith(it.contentPlainEditTextSaveEvent, text)
            }
        }
    }

    override fun onImeKeyEvent(keyCode: Int, event: KeyEvent?): Boolean = run {
        // The model's stateMapper is cast to a function of key code and event, and its result to
        // Boolean; with no model it returns false.
        viewModel?.let { (it.stateMapper as (Int, KeyEvent?) -> Any?)(keyCode, event) as Boolean } ?: false
    }

    // Gathers every flagged value into locals inside the 127 block first, then applies each one to
    // its view under the same mask it was read with.
    override fun executeBindings() {
        val dirtyFields: Long
        var warningInputValue: CharSequence? = null
        var errorInputValue: CharSequence? = null
        var localOptionsVisibility = false
        var localPickerVisibility = false
        var localTextInValue: CharSequence? = null
        var errorMessage: CharSequence? = null

        // Taking and clearing the mask together means a change that arrives during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(lock = this) {
            dirtyFields = dirtyFlags
            dirtyFlags = 0L
        }
        val model: SettingsState? = viewModel
        // Each mask is one LiveData bit plus 32 and 64. Example: a new model gives 32, and 32 and
        // 97 is 32, so warningLiveData is re-registered and read even though it did not itself
        // change.
        if (dirtyFields and 127L != 0L) {
            if (dirtyFields and 97L != 0L) {
                val linkedLiveData = model?.warningLiveData
                // Moves the slot 0 observer to the current LiveData, or drops it when the model or
                // its LiveData is null, in which case the text stays null.
                updateLiveDataRegistration(0, linkedLiveData)
                warningInputValue = linkedLiveData?.value
            }
            if (dirtyFields and 98L != 0L) {
                val hintTextLiveData = model?.infoLiveData
                updateLiveDataRegistration(1, hintTextLiveData)
                errorInputValue = hintTextLiveData?.value
            }
            if (dirtyFields and 100L != 0L) {
                val optionsVisibilityLiveData = model?.labelFlow
                updateLiveDataRegistration(2, optionsVisibilityLiveData)
                // A missing model or a null value yields false.
                localOptionsVisibility = optionsVisibilityLiveData?.value ?: false
            }
            if (dirtyFields and 104L != 0L) {
                val pickerVisibilityLiveData = model?.visibleLiveData
                updateLiveDataRegistration(3, pickerVisibilityLiveData)
                localPickerVisibility = pickerVisibilityLiveData?.value ?: false
            }
            if (dirtyFields and 112L != 0L) {
                val pickerTextLiveData = model?.enabledLiveData
                updateLiveDataRegistration(4, pickerTextLiveData)
                localTextInValue = pickerTextLiveData?.value
                // The enabledLiveData value, null included, is passed as the format argument of
                // the string resource.
                errorMessage = hintText.resources.getString(2132018303, localTextInValue)
            }
        }
        if (dirtyFields and 98L != 0L) {
            // inputField shows the value read from infoLiveData (slot 1), while hintInput shows
            // the one from warningLiveData (slot 0).
            TextViewBindingAdapter.setText(inputField, errorInputValue)
        }
        if (dirtyFields and 97L != 0L) {
            TextViewBindingAdapter.setText(hintInput, warningInputValue)
        }
        // Listeners are attached once, after invalidateAll()
        if (dirtyFields and 64L != 0L) {
            EditTextBindingAdapter.bindEditorActionListener(
                inputField,
                MCallback5
            )
            inputField.setOnKeyPreImeListener(MCallback2)
            // MCallback3 goes in the on-text-changed position, and the other watcher slots are
            // null.
            TextViewBindingAdapter.setTextWatcher(
                inputField,
                null,
                MCallback3,
                null,
                null
            )
            clearButton.setOnClickListener(MCallback6)
            // The size listener reaches onRangeChanged, which does nothing.
            ViewBindingAdapter.bindSizeChangeListener(SearchPanelBinding0, MCallback4)
            TextViewBindingAdapter.setTextWatcher(
                hintInput,
                null,
                MCallback1,
                null,
                null
            )
            submitButton.setOnClickListener(MCallback7)
        }
        if (dirtyFields and 104L != 0L) {
            // hintInput's visibility follows visibleLiveData and is false when the LiveData or the
            // model is missing.
            ViewBindingAdapter.setVisibleFlag(
                hintInput,
                localPickerVisibility
            )
        }
        if (dirtyFields and 112L != 0L) {
            TextViewBindingAdapter.setText(hintText, errorMessage)
        }
        // submitButton's visibility follows labelFlow.
        if (dirtyFields and 100L != 0L) {
            ViewBindingAdapter.setVisibleFlag(
                submitButton,
                localOptionsVisibility
            )
        }
    }
}
