/*
 * Binds a content-player screen to one RootContract view model. The screen is a ConstraintLayout
 * root holding a progress bar and five included layouts. Changes arrive as bits in mDirtyFlags:
 * setViewModel, invalidateAll and the LiveData callbacks routed through onFieldChange each set a
 * bit and request a rebind. executeBindings then takes and clears the bits under the lock and
 * pushes only the values whose bits were set. invalidateAll, setLifecycleOwner, hasPendingBindings
 * and executeBindings each visit all five included bindings, and key presses on the root reach the
 * view model through keyListener.
 */
package app.ui.binding

import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.binding6.ViewBindingAdapter
import app.binding6.VisibilityBindingAdapter
import app.listeners.KeyEventForwarder
import app.ui.contract.RootContract

/**
 * The base class receives the progress bar from slot 1 and the included bindings from slots 6 and
 * 4. The remaining included bindings are cast from their slots in init.
 */
class ContentPlayerBinding private constructor(bindingComponent: DataBindingComponent?, root: View, localFields: Array<Any?>)
    : LoadingBinding2(bindingComponent, root, localFields[1] as ContentLoadingProgressBar, localFields[6] as ImageBinding4, localFields[4] as SearchResultsBinding), KeyEventForwarder.KeyEventCallback {

    /**
     * mapBindings fills seven slots, indices 0 to 6, from the inflated root, using sIncludes to
     * place the included layouts. The private constructor then casts each slot to its expected
     * type, so a layout that does not match fails with ClassCastException when the binding is
     * built.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 7, sIncludes, null)
    )

    /**
     * Pending work as bits: 0x1 isClickable, 0x2 and 0x4 the two included bindings reported
     * through onFieldChange, 0x8 isProgressVisible, 0x10 a new view model and 0x20 full
     * invalidate. It starts at -1, but init replaces it through invalidateAll.
     */
    private var mDirtyFlags = -1L
    /**
     * Routes key events from the root back into onKeyEvent. It is attached to rootLayout only
     * during a full-invalidate pass.
     */
    private val keyListener = KeyEventForwarder(this)
    private val rootLayout: ConstraintLayout
    private val contentPlayerErrorFeedbackView: ItemModelBinding
    private val contentPlayerTrackingView: DoubleClickBinding
    private val contentPlayerView: VideoBinding2

    init {
        progressBar.tag = null
        contentPlayerErrorFeedbackView = localFields[5] as ItemModelBinding
        // Registering each included binding as contained ties it to this parent binding.
        setContainedBinding(contentPlayerErrorFeedbackView)
        contentPlayerTrackingView = localFields[3] as DoubleClickBinding
        setContainedBinding(contentPlayerTrackingView)
        contentPlayerView = localFields[2] as VideoBinding2
        setContainedBinding(contentPlayerView)
        rootLayout = localFields[0] as ConstraintLayout
        rootLayout.tag = null
        setContainedBinding(contentView)
        setContainedBinding(errorView)

        setRootTag(root)
        // Marks everything dirty, so the first executeBindings hands the view model to all
        // included layouts and attaches the key listener.
        invalidateAll()
    }

    /**
     * Reports true when this binding has any dirty bit or any included binding still has work.
     * Only this binding's own flags are read under the lock; each child answers for itself.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (contentPlayerView.hasPendingBindings()) {
            return true
        }
        if (contentPlayerTrackingView.hasPendingBindings()) {
            return true
        }
        if (errorView.hasPendingBindings()) {
            return true
        }
        if (contentPlayerErrorFeedbackView.hasPendingBindings()) {
            return true
        }
        if (contentView.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x20 is part of every mask in executeBindings, so this bit
            // alone forces a full rebind and any older bits are not needed.
            mDirtyFlags = 0x20L
        }
        contentPlayerView.invalidateAll()
        contentPlayerTrackingView.invalidateAll()
        errorView.invalidateAll()
        contentPlayerErrorFeedbackView.invalidateAll()
        contentView.invalidateAll()
        requestRebind()
    }

    /**
     * Slots 0 and 3 are the LiveData that executeBindings registers with the same indices. A
     * change sets the slot's bit and returns true only when fieldId is BR._all.
     */
    override fun onFieldChange(index: Int, field: Any?, fieldId: Int): Boolean {
        when (index) {
            0 -> {
                return onChangeViewModelIsClickable(field as LiveData<Boolean>?, fieldId)
            }
            1 -> {
                return onChangeContentView(field as ImageBinding4?, fieldId)
            }
            2 -> {
                return onChangeErrorView(field as SearchResultsBinding?, fieldId)
            }
            3 -> {
                return onChangeViewModelIsProgressVisible(field as LiveData<Boolean>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelIsClickable(field: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeContentView(field: ImageBinding4?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeErrorView(field: SearchResultsBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsProgressVisible(field: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // A value that is not a RootContract throws ClassCastException here.
        setViewModel(value as RootContract?)
        return true
    }

    /**
     * Passes the owner on to every included binding, so their LiveData observers follow the same
     * lifecycle.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        contentPlayerView.setLifecycleOwner(owner)
        contentPlayerTrackingView.setLifecycleOwner(owner)
        errorView.setLifecycleOwner(owner)
        contentPlayerErrorFeedbackView.setLifecycleOwner(owner)
        contentView.setLifecycleOwner(owner)
    }

    /**
     * The new model reaches the included layouts and its LiveData are re-registered only in the
     * next executeBindings, which the 0x10 bit triggers.
     */
    override fun setViewModel(viewModel: RootContract?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Returns the view model's answer, or false when no model is bound, which leaves the key event
     * unconsumed.
     */
    override fun onKeyEvent(view: View, keyCode: Int, event: KeyEvent): Boolean {
        val viewModel = viewModel
        return viewModel?.handleKeyEvent(view, event) ?: false
    }

    /**
     * Copies and clears mDirtyFlags under the lock first, so a change that arrives while binding
     * sets fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var isClickable = false
        var viewModelIsProgressVisible = false
        val viewModel = viewModel
        // 0x39 joins the full-invalidate, model, progress and clickable bits. Example: if only
        // isClickable changed (0x1), 0x31 matches and clickability is reread, but 0x38 does not,
        // so the progress bar is left as it is.
        if (dirtyFlags and 0x39L != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                val liveData = viewModel?.isClickable
                // Moves observation of slot 0 to the current LiveData, which matters when the
                // model changed. safeUnbox turns a null model, LiveData or value into false.
                updateLiveDataRegistration(0, liveData)
                isClickable = ViewDataBinding.safeUnbox(liveData?.value)
            }
            if (dirtyFlags and 0x38L != 0L) {
                val liveData = viewModel?.isProgressVisible
                // Slot 3 matches case 3 in onFieldChange.
                updateLiveDataRegistration(3, liveData)
                viewModelIsProgressVisible = ViewDataBinding.safeUnbox(liveData?.value)
            }
        }
        if (dirtyFlags and 0x38L != 0L) {
            VisibilityBindingAdapter.setProgressVisible(progressBar, viewModelIsProgressVisible)
        }
        // Only a new view model or a full invalidate hands the model to the included layouts.
        if (dirtyFlags and 0x30L != 0L) {
            contentView.setViewModel(viewModel)
            errorView.setModel(viewModel)
            contentPlayerView.setViewModel(viewModel)
            contentPlayerTrackingView.setModel(viewModel)
            contentPlayerErrorFeedbackView.setViewModel(viewModel)
        }
        if (dirtyFlags and 0x31L != 0L) {
            rootLayout.isClickable = isClickable
        }
        // The wrapped key listener is set once per full invalidate; later passes keep the one
        // already attached.
        if (dirtyFlags and 0x20L != 0L) {
            rootLayout.setOnKeyListener(ViewBindingAdapter.KeyListenerWrapper(keyListener))
        }
        // The included bindings run after this binding's own updates, so they see the view model
        // that was set just above.
        executeBindingsOn(contentPlayerView)
        executeBindingsOn(contentPlayerTrackingView)
        executeBindingsOn(errorView)
        executeBindingsOn(contentPlayerErrorFeedbackView)
        executeBindingsOn(contentView)
    }

    companion object {
        /**
         * Lists the five included layouts of layout 0: their names in order, the slots 2 to 6 they
         * fill and their layout resource ids.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(7)

        init {
            sIncludes.setIncludes(
                0,
                arrayOf("content_player_view", "content_player_tracking_view", "make_highlight_interaction_view", "video_error_feedback_view", "content_play_guide_view"),
                intArrayOf(2, 3, 4, 5, 6),
                intArrayOf(2131558727, 2131558726, 2131559010, 2131559328, 2131558724)
            )
        }
    }
}
