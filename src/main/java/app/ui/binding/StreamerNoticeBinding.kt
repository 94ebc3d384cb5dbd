/*
 * Binds an EditorScreenContract view model to a notice input form and to an included tag_edit_view
 * binding held as noticeHolder. Six LiveData values of the view model are observed in slots 0 to 5
 * and the included binding in slot 6. Each change only ORs a bit into mDirtyFlags, and
 * executeBindings later clears the mask and refreshes only the views whose bits are set. User
 * actions go the other way: click, text and notice-input adapters carry an id back to onItemClick,
 * onTextChanged or onPlayerEvent, which call the view model. Invalidation, pending checks, the
 * lifecycle owner and each binding pass are passed on to noticeHolder.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding6.ImageViewBindings
import app.binding6.ViewBindingAdapter
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.listeners.PlayerEventForwarder
import app.listeners.TextChangeForwarder
import app.notice.DialogRequest
import app.text.TextBindingAdapter
import app.ui.contract.EditorScreenContract
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.streamer.notice.view.NoticeInputContainerView

/**
 * Binding for the streamer notice input layout, which includes the tag edit view.
 */
class StreamerNoticeBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : NoticeInputBinding(
    component,
    root,
    bindings[1] as ImageButton,
    bindings[10] as AppCompatButton,
    bindings[4] as EditText,
    bindings[3] as ImageView,
    bindings[6] as ImageButton,
    bindings[5] as TextView,
    bindings[9] as NoticeInputContainerView,
    bindings[7] as AppCompatButton,
    bindings[8] as TextView,
    bindings[11] as EditViewModel
), ClickAdapter.Listener, TextChangeForwarder.Listener, PlayerEventForwarder.Listener {

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 23, sIncludes, sViewsWithIds)
    )

    /**
     * Bits 0x1 to 0x20 are the six LiveData slots in onFieldChange order, 0x40 is the included
     * binding, 0x80 is the view model and 0x100 is a full rebind.
     */
    var mDirtyFlags = -1L
    // callbacks
    val mCallback8: ClickAdapter
    val mCallback4: ClickAdapter
    val mCallback3: TextChangeForwarder
    val mCallback5: ClickAdapter
    val mCallback6: ClickAdapter
    val mCallback1: ClickAdapter
    val mNoticeListener: PlayerEventForwarder
    val mCallback2: ClickAdapter

    init {
        closeButton.setTag(null)
        sendButton.setTag(null)
        inputField.setTag(null)
        attachButton.setTag(null)
        emojiButton.setTag(null)
        counterText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        (bindings[2] as ConstraintLayout).setTag(null)
        inputContainer.setTag(null)
        submitButton.setTag(null)
        errorText.setTag(null)
        // marks the included binding as contained in this one
        val holder: ViewDataBinding? = noticeHolder
        if (holder != null) {
            setContainedBinding(holder)
        }
        setRootTag(root)
        // Each adapter carries the id that onItemClick switches on; ids 3 and 7 go to the text and
        // notice-input forwarders instead, so onItemClick has no case for them.
        mCallback8 = ClickAdapter(this, 8)
        mCallback4 = ClickAdapter(this, 4)
        mCallback3 = TextChangeForwarder(this, 3)
        mCallback5 = ClickAdapter(this, 5)
        mCallback6 = ClickAdapter(this, 6)
        mCallback1 = ClickAdapter(this, 1)
        mNoticeListener = PlayerEventForwarder(this, 7)
        mCallback2 = ClickAdapter(this, 2)
        // Runs after every callback exists, because the full-rebind pass hands them to the views.
        invalidateAll()
    }

    /**
     * Only a whole-object change sets this slot's bit and other field ids are ignored; the five
     * handlers below follow the same pattern, each with its own bit.
     */
    private fun onChangeViewModelNoticeInput(liveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelInputText(liveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAttachImage(liveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelNoticeText(liveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelInputFocused(liveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelErrorText(liveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Slot 6 watches the included binding rather than a LiveData; its bit 0x40 is in none of the
     * read masks in executeBindings, so it starts a pass without refreshing any view of this
     * layout.
     */
    private fun onChangeNoticeHolder(holder: EditViewModel?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included layout also counts, so a pass is not skipped while only the
        // holder is dirty.
        if (noticeHolder.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x100 is part of every read mask, so one full pass rereads
            // all six values.
            mDirtyFlags = 0x100L
        }
        // The included binding is invalidated as well so both layouts are rendered fresh in the
        // same pass.
        noticeHolder.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelNoticeInput(observable as LiveData<*>?, fieldId)
            1 -> onChangeViewModelInputText(observable as LiveData<*>?, fieldId)
            2 -> onChangeViewModelAttachImage(observable as LiveData<*>?, fieldId)
            3 -> onChangeViewModelNoticeText(observable as LiveData<*>?, fieldId)
            4 -> onChangeViewModelInputFocused(observable as LiveData<*>?, fieldId)
            5 -> onChangeViewModelErrorText(observable as LiveData<*>?, fieldId)
            6 -> onChangeNoticeHolder(observable as EditViewModel?, fieldId)
            else -> false
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The included layout observes its own LiveData and needs the same owner.
        noticeHolder.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 7 is handled; false tells the caller this binding has no such variable.
        if (variableId == 7) {
            setViewModel(variable as EditorScreenContract?)
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: EditorScreenContract?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        // Id 7 matches the id that setVariable accepts.
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Taken and cleared under the lock so changes that arrive during the pass keep their bits.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel

        var viewModelNoticeInput: DialogRequest? = null
        var viewModelInputText: CharSequence? = null
        var viewModelAttachImage: String? = null
        var viewModelNoticeText: CharSequence? = null
        var viewModelInputFocused: Unit? = null
        var viewModelErrorText: String? = null
        var inputTextNotEmpty = false

        // 0x1bf is every bit except 0x40. Each block below reads one LiveData only when its own
        // bit, the view model bit or the full bit is set; e.g. an inputText change gives 0x2, so
        // only the 0x182 block runs and only the emoji button and counter text are refreshed.
        if ((dirtyFlags and 0x1bfL) != 0L) {
            if ((dirtyFlags and 0x181L) != 0L) {
                val liveData = viewModel?.noticeInput()
                // Registering moves the slot's observer to the current view model's LiveData, so
                // later changes reach onFieldChange.
                updateLiveDataRegistration(0, liveData)
                viewModelNoticeInput = liveData?.value
            }
            if ((dirtyFlags and 0x182L) != 0L) {
                val liveData = viewModel?.inputText()
                updateLiveDataRegistration(1, liveData)
                viewModelInputText = liveData?.value
                // Non-empty check: "hi" gives 2 > 0, true; null or empty text gives 0, false.
                inputTextNotEmpty = (viewModelInputText?.length ?: 0) > 0
            }
            if ((dirtyFlags and 0x184L) != 0L) {
                val liveData = viewModel?.attachImage()
                updateLiveDataRegistration(2, liveData)
                viewModelAttachImage = liveData?.value
            }
            if ((dirtyFlags and 0x188L) != 0L) {
                val liveData = viewModel?.noticeText()
                updateLiveDataRegistration(3, liveData)
                viewModelNoticeText = liveData?.value
            }
            if ((dirtyFlags and 0x190L) != 0L) {
                val liveData = viewModel?.inputFocused()
                updateLiveDataRegistration(4, liveData)
                // The focus value is a Unit event, so only whether it is present matters.
                viewModelInputFocused = liveData?.value
            }
            if ((dirtyFlags and 0x1a0L) != 0L) {
                val liveData = viewModel?.errorText()
                updateLiveDataRegistration(5, liveData)
                viewModelErrorText = liveData?.value
            }
        }

        if ((dirtyFlags and 0x100L) != 0L) {
            // Listeners are set only on a full rebind, because the adapters are created once and
            // never replaced.
            closeButton.setOnClickListener(mCallback1)
            sendButton.setOnClickListener(mCallback8)
            TextBindingAdapter.setTextWatcher(inputField, mCallback3, null)
            attachButton.setOnClickListener(mCallback2)
            emojiButton.setOnClickListener(mCallback5)
            counterText.setOnClickListener(mCallback4)
            val noticeListener = mNoticeListener
            // Copied to a local so the lambda captures the forwarder itself.
            inputContainer.setOnNoticeInputsChanged { input -> noticeListener.onNoticeInputsChanged(input) }
            submitButton.setOnClickListener(mCallback6)
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            TextBindingAdapter.setText(inputField, viewModelNoticeText)
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            ImageViewBindings.loadImage(attachButton, viewModelAttachImage, ImageType.F_W250_H250, false, false)
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            // The emoji button is visible only while the input text is non-empty.
            ViewBindingAdapter.setVisibleFlag(emojiButton, inputTextNotEmpty)
            TextBindingAdapter.setText(counterText, viewModelInputText)
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            // A null notice input leaves whatever the container already shows.
            if (viewModelNoticeInput != null) {
                inputContainer.setStreamingNoticeInput(viewModelNoticeInput)
            }
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            if (viewModelInputFocused != null) {
                // Order matters: the request flag is set before updateViews redraws, and focus is
                // then moved into the input.
                inputContainer.focusRequested = true
                inputContainer.updateViews()
                inputContainer.focusInput()
            }
        }
        if ((dirtyFlags and 0x1a0L) != 0L) {
            TextBindingAdapter.setText(errorText, viewModelErrorText)
        }
        if ((dirtyFlags and 0x180L) != 0L) {
            // Passed on only when the view model changed or on a full rebind, which keeps the
            // included layout on the same model.
            noticeHolder.setViewModel(viewModel)
        }
        // Runs on every pass so the included binding's pending work, including a model set just
        // above, is flushed together with this one.
        noticeHolder.executePendingBindings()
    }

    override fun onItemClick(id: Int, view: View?) {
        when (id) {
            // Ids without a case do nothing.
            1 -> viewModel?.onCloseButtonClick()
            2 -> viewModel?.onAttachClick()
            4 -> viewModel?.onInputTextClick()
            5 -> viewModel?.onEmojiClick()
            6 -> viewModel?.onSubmitClick()
            8 -> viewModel?.onSendClick()
        }
    }

    override fun onTextChanged(id: Int, text: CharSequence?) {
        // The id is ignored because mCallback3 is the only text forwarder.
        viewModel?.onNoticeTextChanged(text)
    }

    // forwards changed notice inputs to the view model
    override fun onPlayerEvent(e: DialogRequest?) {
        // With no view model the event is dropped.
        viewModel?.let { ActionDispatcher.dispatch(it.noticeInputEvents(), e) }
    }

    companion object {

        @JvmField
        val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(23).apply {
            // The view at index 2 hosts the included tag_edit_view layout, whose binding lands at
            // index 11 and is passed to the superclass as EditViewModel.
            setIncludes(
                2,
                arrayOf("tag_edit_view"),
                intArrayOf(11),
                intArrayOf(2131559294)
            )
        }

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // Maps view ids to indices 12 to 22 of the 23-slot array that mapBindings fills.
            put(2131364615, 12)
            put(2131363067, 13)
            put(2131361989, 14)
            put(2131361993, 15)
            put(2131361991, 16)
            put(2131363381, 17)
            put(2131363812, 18)
            put(2131363807, 19)
            put(2131364948, 20)
            put(2131364680, 21)
            put(2131364681, 22)
        }
    }
}
