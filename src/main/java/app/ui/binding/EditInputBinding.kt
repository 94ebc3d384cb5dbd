/*
 * Binds an EditRenteNixContract view model to an edit screen and sends the screen's input back to
 * it. setViewModel stores the model and marks it dirty. executeBindings then reads six of the
 * model's LiveData values and registers each under its own local field id, so that onFieldChange
 * can set the matching dirty bit and trigger another pass. The setup pass wires one callback
 * adapter per input, and each adapter calls back into the current model. An included
 * EditTextBinding2 receives the model, the lifecycle owner, invalidation and pending-work checks
 * from this binding.
 */
package app.ui.binding

import show.grip.R
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.binding6.ImageViewBindings
import app.lifecycle3.ActionDispatcher
import app.listeners.CheckChangeAdapter
import app.listeners.ClickAdapter
import app.listeners.PlayerEventForwarder
import app.listeners.TextChangeForwarder
import notice.NoticeForm
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.RoundedFrameLayout
import co.dalleno.common.ui.widget.streamer.notice.view.NoticeInputContainerView
import databinding.AbstractEditNonLiveBinding
import show.grip.presentation.editnonlive.EditRenteNixContract

class EditInputBinding : AbstractEditNonLiveBinding, ClickAdapter.Callback,
    TextChangeForwarder.TextChangeCallback, PlayerEventForwarder.PlayerEventCallback,
    CheckChangeAdapter.Callback {

    /**
     * Bits 0x1 to 0x40 follow local field ids 0 to 6, 0x80 marks a new view model, and 0x100
     * requests the setup pass. invalidateAll in the constructor replaces the starting -1 with
     * 0x100.
     */
    var dirtyFlags: Long = -1

    val closeCallback: ClickAdapter
    /**
     * Besides the click ids listed at onItemClick, the text forwarder uses id 3, the notice
     * forwarder id 5 and the switch adapter id 6.
     */
    val textCallback: TextChangeForwarder
    val confirmCallback: ClickAdapter
    val noticeInputsCallback: PlayerEventForwarder
    val retryCallback: ClickAdapter
    val checkedCallback: CheckChangeAdapter
    val skipCallback: ClickAdapter

    /**
     * mapBindings fills 21 slots: tagged views first, the included layout's binding at slot 10 as
     * set in sIncludes, and the views in sViewsWithIds at slots 11 to 20.
     */
    constructor(
        bindings: DataBindingComponent?,
        root: View,
    ) : this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 21, sIncludes, sViewsWithIds))

    private constructor(
        bindings: DataBindingComponent?,
        root: View,
        bindingFields: Array<Any?>
    ) : super(
        bindings,
        root,
        bindingFields[1] as ImageButton,
        bindingFields[9] as AppCompatButton,
        bindingFields[4] as EditText,
        bindingFields[3] as ImageView,
        bindingFields[7] as NoticeInputContainerView,
        bindingFields[5] as AppCompatButton,
        bindingFields[8] as SwitchCompat,
        bindingFields[6] as TextView,
        bindingFields[10] as EditTextBinding2
    ) {
        // views mapped by id but not kept by the binding
        val imageView2 = bindingFields[13] as ImageView
        val textView1 = bindingFields[15] as TextView
        val textView2 = bindingFields[14] as TextView
        val roundedFrameLayout = bindingFields[12] as RoundedFrameLayout
        val divider2 = bindingFields[20] as View
        val progressBar = bindingFields[16] as View
        val scrollView = bindingFields[11] as NestedScrollView
        val imageView1 = bindingFields[18] as ImageView
        val divider1 = bindingFields[19] as View
        val frameLayout = bindingFields[17] as View

        closeButton.setTag(null)
        sendButton.setTag(null)
        inputField.setTag(null)
        attachButton.setTag(null)
        (bindingFields[0] as ConstraintLayout).setTag(null)
        (bindingFields[2] as ConstraintLayout).setTag(null)
        noticeContainer.setTag(null)
        submitButton.setTag(null)
        toggleSwitch.setTag(null)
        hintText.setTag(null)
        // Links the included binding to this one, so rebind requests from the included binding are
        // handled through this binding.
        setContainedBinding(includedBinding)
        setRootTag(root)
        closeCallback = ClickAdapter(this, 1)
        textCallback = TextChangeForwarder(this, 3)
        confirmCallback = ClickAdapter(this, 7)
        noticeInputsCallback = PlayerEventForwarder(this, 5)
        retryCallback = ClickAdapter(this, 2)
        checkedCallback = CheckChangeAdapter(this, 6)
        skipCallback = ClickAdapter(this, 4)
        // Only the setup bit is set here. The model-dependent blocks still run on this pass,
        // because every LiveData mask includes 0x100.
        invalidateAll()
    }

    /**
     * Each change reported by textCallback is passed to setTitle on the current model. Nothing
     * happens while no model is set.
     */
    override fun onIndexedTextChanged(position: Int, text: CharSequence) {
        val inputViewModel = viewModel
        inputViewModel?.setTitle(text)
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var sendEnabled = false
        var inputText: String? = null
        var hint: String? = null
        var buttonText: CharSequence? = null
        var resetEvent: Unit? = null
        var dialogRequest: NoticeForm? = null
        // The model is read once, so every block in this pass uses the same instance even if the
        // field changes during the pass.
        val viewModel = viewModel

        // Each inner mask joins one field bit with 0x80 and 0x100. For example, 0x181 re-reads
        // noticeFormLiveData when that LiveData changes, when the model is replaced, or on a full
        // invalidate.
        if ((dirtyFlags and 0x1dfL) != 0L) {
            if ((dirtyFlags and 0x181L) != 0L) {
                val dialogRequestLiveData = viewModel?.noticeFormLiveData
                // Registering against the current model's LiveData moves the observer to a new
                // model's instance. When there is no model, null is passed and field 0 stops
                // observing anything.
                updateLiveDataRegistration(0, dialogRequestLiveData)
                dialogRequest = dialogRequestLiveData?.value
            }
            if ((dirtyFlags and 0x182L) != 0L) {
                val inputTextLiveData = viewModel?.noticeInfoLiveData
                updateLiveDataRegistration(1, inputTextLiveData)
                inputText = inputTextLiveData?.value
            }
            if ((dirtyFlags and 0x184L) != 0L) {
                val sendEnabledLiveData = viewModel?.textStateLiveData
                updateLiveDataRegistration(2, sendEnabledLiveData)
                val sendEnabledValue: Boolean? = sendEnabledLiveData?.value
                // safeUnbox turns a null Boolean into false, so a missing value leaves the switch
                // unchecked.
                sendEnabled = ViewDataBinding.safeUnbox(sendEnabledValue)
            }
            if ((dirtyFlags and 0x188L) != 0L) {
                val resetEventLiveData = viewModel?.navigationEventsLiveData
                updateLiveDataRegistration(3, resetEventLiveData)
                resetEvent = resetEventLiveData?.value
            }
            if ((dirtyFlags and 0x190L) != 0L) {
                val hintLiveData = viewModel?.toastMessage
                updateLiveDataRegistration(4, hintLiveData)
                hint = hintLiveData?.value
            }
            if ((dirtyFlags and 0x1c0L) != 0L) {
                val buttonTextLiveData = viewModel?.titleValidLiveData
                updateLiveDataRegistration(6, buttonTextLiveData)
                buttonText = buttonTextLiveData?.value
            }
        }
        // Listeners are attached only on the setup pass. A new model needs no rewiring, because
        // each callback reads the model field when it fires.
        if ((dirtyFlags and 0x100L) != 0L) {
            closeButton.setOnClickListener(closeCallback)
            sendButton.setOnClickListener(confirmCallback)
            // Only the on-change hook is set, so typed text reaches onIndexedTextChanged and from
            // there setTitle.
            TextBindingAdapter.setTextWatcher(inputField, null, textCallback, null, null)
            attachButton.setOnClickListener(retryCallback)
            noticeContainer.setOnNoticeInputsChanged {
                noticeInputsCallback.onPlayerEvent(it)
            }
            submitButton.setOnClickListener(skipCallback)
            toggleSwitch.setOnCheckedChangeListener(checkedCallback)
        }
        if ((dirtyFlags and 0x1c0L) != 0L) {
            // TextViewBindingAdapter.setText returns early when the contents are unchanged.
            // Echoing typed text back from titleValidLiveData therefore does not replace the
            // field's text.
            TextBindingAdapter.setText(inputField, buttonText)
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            // The value from noticeInfoLiveData names the image that is loaded into attachButton
            // at the F_W250_H250 size.
            ImageViewBindings.loadImage(
                attachButton,
                inputText,
                ImageType.F_W250_H250,
                false,
                false
            )
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            // A null form leaves the container showing the form it was last given.
            if (dialogRequest != null) {
                noticeContainer.setStreamingNoticeInput(dialogRequest)
            }
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            // Any non-null value triggers the refresh. Once the LiveData holds Unit, a new model
            // or a full invalidate repeats the expand and refresh.
            if (resetEvent != null) {
                noticeContainer.isExpanded = true
                noticeContainer.updateNoticeInputs()
                noticeContainer.updatePresetText()
            }
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            // The switch reports each change to its listener, so a change made here also reaches
            // checkedCallback. Comparing first leaves the switch alone when it already matches.
            if (toggleSwitch.isChecked != sendEnabled) {
                toggleSwitch.setChecked(sendEnabled)
            }
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            TextBindingAdapter.setText(hintText, hint)
        }
        if ((dirtyFlags and 0x180L) != 0L) {
            // The included binding gets the model only when the model is replaced or on a full
            // invalidate.
            includedBinding.setModel(viewModel)
        }
        // The included binding's pending work runs after this binding's own work, on every pass.
        executeBindingsOn(includedBinding)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passing the owner on lets the included binding observe its LiveData under the same
        // lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        // Pending work in the included binding also counts, so a pass is still scheduled when only
        // the included binding is dirty.
        return includedBinding.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 256
        }
        // The included binding is invalidated too, so both bindings redo their setup on the next
        // pass.
        includedBinding.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Each case maps a registered local field to its dirty bit and accepts only whole-value
        // changes (BR._all), which is how LiveData changes arrive. Any other field id or local id
        // returns false, so no rebind is requested.
        when (localFieldId) {
            0 -> {
                val value = `object` as LiveData<NoticeForm?>?
                if (fieldId != BR._all) return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            1 -> {
                val value = `object` as LiveData<String?>?
                if (fieldId != BR._all) return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            2 -> {
                val value = `object` as LiveData<Boolean?>?
                if (fieldId != BR._all) return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            3 -> {
                val value = `object` as LiveData<Unit?>?
                if (fieldId != BR._all) return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            4 -> {
                val value = `object` as LiveData<String?>?
                if (fieldId != BR._all) return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            5 -> {
                val value = `object` as EditTextBinding2?
                if (fieldId != BR._all) return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            6 -> {
                val value = `object` as LiveData<CharSequence?>?
                if (fieldId != BR._all) return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // variableId is not checked. The value goes to setViewModel and must be an
        // EditRenteNixContract or null.
        setViewModel(variable as EditRenteNixContract?)
        return true
    }

    override fun onCheckedChanged(isChecked: Boolean) {
        val inputViewModel = viewModel
        inputViewModel?.setLiveEnabled(isChecked)
    }

    override fun setViewModel(viewModel: EditRenteNixContract?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x80 makes the next pass re-read and re-register all six LiveData values and hand
            // the model to the included binding.
            dirtyFlags = dirtyFlags or 0x80L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * These ids are the ones given to the ClickAdapters in the constructor: 1 close, 2 cover image,
     * 4 skip, 7 confirm. Any other id is ignored.
     */
    override fun onItemClick(position: Int, view: View) {
        val inputViewModel = viewModel
        when (position) {
            1 -> {
                inputViewModel?.onCloseButtonClick()
            }
            2 -> {
                inputViewModel?.onRetryClick()
            }
            4 -> {
                inputViewModel?.startEdit()
            }
            7 -> {
                inputViewModel?.updateRenteNix()
            }
        }
    }

    /**
     * Dispatches the changed notice form, which may be null, together with the model's
     * subscriptions flow. Nothing is dispatched while no model is set.
     */
    override fun onPlayerEvent(dialogRequest: NoticeForm?) {
        val inputViewModel = viewModel
        inputViewModel?.let {
            ActionDispatcher.dispatchWithRequest(it.getSubscriptionsFlow(), dialogRequest)
        }
    }

    companion object {

        /**
         * Slot 2, a ConstraintLayout, holds the include of tag_edit_view. Its binding is placed in
         * slot 10, which the constructor casts to EditTextBinding2.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(21).apply {
            setIncludes(
                2, arrayOf("tag_edit_view"), intArrayOf(10), intArrayOf(
                    R.layout.tag_edit_view
                )
            )
        }
        /**
         * Views found by id go to slots 11 to 20. The constructor reads them into locals and does
         * not keep them.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.root, 11)
            put(R.id.topDivider, 12)
            put(R.id.avatarImageView, 13)
            put(R.id.subtitleView, 14)
            put(R.id.titleView, 15)
            put(R.id.progressBar, 16)
            put(R.id.submitButton, 17)
            put(R.id.hintText, 18)
            put(R.id.toggleSwitch, 19)
            put(R.id.footerContainer, 20)
        }
    }

}
