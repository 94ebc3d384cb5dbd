/*
 * Binds an error page (title bar, message text, button and progress bar) to a LoadingState2 model.
 * The model's loading flag and message are observed as LiveData slots 0 and 1. Their changes,
 * setModel and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * then clears the bits and updates only the views those bits cover. The message is inserted into a
 * string resource and highlighted within it, and two click listeners route back through
 * onItemClick to the model.
 */
package app.ui.binding

import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding6.TitleBarBindings
import app.binding6.VisibilityBindingAdapter
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import livedata.BindingLifecycle2
import app.common2.highlightKeyword
import app.ui.contract.LoadingState2
import show.grip.presentation.shared.view.TitleBar

/**
 * The base class takes the button, title bar and title text from slots 3, 1 and 2.
 */
class ErrorPageBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFields: Array<Any?>
) : ToolbarBinding4(
    bindingComponent,
    root,
    localFields[3] as AppCompatButton,
    localFields[1] as TitleBar,
    localFields[2] as AppCompatTextView
), ClickAdapter.Callback {

    /**
     * Fifteen slots; slots 5 to 14 are text and scroll views found by id through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 15, null, sViewsWithIds)
    )

    private var mDirtyFlags = -1L
    /**
     * onItemClick tells these two listeners apart by the position values 1 and 2, which match the
     * ids given here.
     */
    private val closeClickListener = ClickAdapter(this, 1)
    private val retryClickListener = ClickAdapter(this, 2)
    private val progressBar: ContentLoadingProgressBar

    init {
        // Views that are only looked up by id; the casts still check their types.
        localFields[5] as ScrollView
        localFields[9] as AppCompatTextView
        localFields[12] as AppCompatTextView
        localFields[13] as AppCompatTextView
        localFields[14] as AppCompatTextView
        localFields[8] as AppCompatTextView
        localFields[6] as AppCompatTextView
        localFields[10] as AppCompatTextView
        localFields[7] as AppCompatTextView
        localFields[11] as AppCompatTextView
        closeButton.tag = null
        (localFields[0] as ConstraintLayout).tag = null
        progressBar = localFields[4] as ContentLoadingProgressBar
        progressBar.tag = null
        titleBar.tag = null
        titleText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 appears in every mask in executeBindings, so assigning it alone forces a full
            // rebind.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the loading flag and slot 1 the message, matching the indices passed to
     * updateLiveDataRegistration. A change counts only when fieldId is BR._all.
     */
    override fun onFieldChange(index: Int, field: Any?, fieldId: Int): Boolean {
        when (index) {
            0 -> {
                return onChangeViewModelIsLoading(field as BindingLifecycle2?, fieldId)
            }
            1 -> {
                return onChangeViewModelMessage(field as LiveData<String>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelIsLoading(field: BindingLifecycle2?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelMessage(field: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        setModel(value as LoadingState2?)
        return true
    }

    /**
     * Sets bit 0x4. The new model's LiveData are registered in the next executeBindings, not here.
     */
    override fun setModel(viewModel: LoadingState2?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Id 1, attached as the title bar's left click, calls onRetryLoading. Id 2, attached to
     * closeButton, emits retryFlow. Without a model, or for any other id, nothing happens.
     */
    override fun onItemClick(position: Int, view: View) {
        val viewModel = mViewModel
        if (position != 1) {
            if (position == 2) {
                if (viewModel != null) {
                    ActionDispatcher.emit(viewModel.retryFlow)
                }
            }
        } else {
            viewModel?.onRetryLoading()
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var viewModelIsLoading = false
        var message: String? = null
        var formattedMessage: String? = null
        // Bits: 0x1 loading, 0x2 message, 0x4 model and 0x8 full invalidate. Example: if only the
        // message changed (0x2), 0xE matches and the text is rebuilt, but 0xD does not, so the
        // progress bar keeps its state.
        if (dirtyFlags and 0xFL != 0L) {
            if (dirtyFlags and 0xDL != 0L) {
                val liveData = viewModel?.isLoading
                updateLiveDataRegistration(0, liveData)
                // safeUnbox turns a missing model, LiveData or value into false, so the progress
                // bar is then set as not visible.
                viewModelIsLoading = ViewDataBinding.safeUnbox(liveData?.value as Boolean?)
            }
            if (dirtyFlags and 0xEL != 0L) {
                val liveData = viewModel?.messageLiveData
                updateLiveDataRegistration(1, liveData)
                if (liveData != null) {
                    // A value that is not a String leaves message null.
                    message = liveData.value as? String
                }
                // The message is the format argument of the string resource. Formatting runs even
                // when message is null, but the result is used only when it is not null.
                formattedMessage = titleText.resources.getString(2132019114, message)
            }
        }
        // The listeners do not depend on the model, so they are attached only on a full
        // invalidate.
        if (dirtyFlags and 0x8L != 0L) {
            closeButton.setOnClickListener(retryClickListener)
            TitleBarBindings.setTitleBarLeftClick(titleBar, closeClickListener)
        }
        if (dirtyFlags and 0xDL != 0L) {
            VisibilityBindingAdapter.setProgressVisible(progressBar, viewModelIsLoading)
        }
        if (dirtyFlags and 0xEL != 0L) {
            val textView = titleText
            // With a null message the title text keeps whatever it showed before.
            if (message != null) {
                val spannableString = SpannableString(formattedMessage)
                // The raw message is the keyword highlighted inside the formatted text.
                spannableString.highlightKeyword(message)
                textView.setText(spannableString)
            }
        }
    }

    companion object {
        /**
         * Maps ten view ids to slots 5 to 14.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131363023, 5)
            sViewsWithIds.put(2131363711, 6)
            sViewsWithIds.put(2131365148, 7)
            sViewsWithIds.put(2131363431, 8)
            sViewsWithIds.put(2131363058, 9)
            sViewsWithIds.put(2131364142, 10)
            sViewsWithIds.put(2131365149, 11)
            sViewsWithIds.put(2131363121, 12)
            sViewsWithIds.put(2131363122, 13)
            sViewsWithIds.put(2131363123, 14)
        }
    }
}
