/*
 * Binds the review detail screen. Each of 21 state-model LiveData fills one view, the list model
 * goes to the included comment list, and eleven click listeners forward to the state model's
 * relays. Setters and LiveData changes OR bits into dirtyFlags and request a rebind.
 * executeBindings reads and clears those bits, then re-reads only the fields whose own bit, the
 * state-model bit or the full-rebind bit is set. Field bits use positions 0 to 20 and the three
 * model and rebind bits use 28 to 30, so the two ranges never overlap. The included comment list
 * follows this binding's lifecycle owner, pending check, invalidation and execution.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding6.ImageViewBindings
import app.binding6.ViewBindingAdapter
import app.listeners.ClickAdapter
import app.ui.binding.BR
import app.ui.binding.CommentListBinding
import app.ui.binding.DetailScreenBinding2
import app.ui.contract.ScreenViewState
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.RoundedConstraintLayout
import com.jakewharton.rxrelay3.Relay
import recycler.ItemListAdapter
import show.grip.presentation.shared.view.TitleBar
import show.grip.presentation.shared.widget.CheckableLottieView
import show.grip.presentation.shared.widget.RestoreHeightConstraintLayout
import ui.ListUiState

/**
 * The review detail screen's binding (layout `review_detail_view`, the views tagged binding_1..28 in
 * the order of [DetailScreenBinding2]'s fields). [stateModel] fills the review's views as
 * [ReviewDetailViewModel.ReviewState][show.grip.presentation.reviewdetail.ReviewDetailViewModel.ReviewState]
 * pairs its slots; [listModel] goes to the comment list included in `searchContainer`.
 */
class ReviewDetailViewBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DetailScreenBinding2(
    component, root,
    bindings[0] as ConstraintLayout,
    bindings[1] as RoundedConstraintLayout,
    bindings[2] as ConstraintLayout,
    bindings[3] as AppCompatButton,
    CommentListBinding.inflate(LayoutInflater.from(root.context), bindings[4] as FrameLayout, true),
    bindings[5] as ConstraintLayout,
    bindings[6] as TextView,
    bindings[7] as ConstraintLayout,
    bindings[8] as TextView,
    bindings[9] as RecyclerView,
    bindings[10] as ImageView,
    bindings[11] as TextView,
    bindings[12] as TextView,
    bindings[13] as ImageView,
    bindings[14] as TextView,
    bindings[15] as RoundedConstraintLayout,
    bindings[16] as TextView,
    bindings[17] as ImageView,
    bindings[18] as AppCompatButton,
    bindings[19] as RestoreHeightConstraintLayout,
    bindings[20] as RecyclerView,
    bindings[21] as TextView,
    bindings[22] as RoundedConstraintLayout,
    bindings[23] as TextView,
    bindings[24] as CheckableLottieView,
    bindings[25] as ImageView,
    bindings[26] as TitleBar,
    bindings[27] as TextView,
    bindings[28] as ConstraintLayout
), ClickAdapter.Callback {

    /**
     * mapBindings fills 29 slots. Slot 0 is the root, passed to the base as its first view, and
     * slots 1 to 28 are the tagged views. Slot 4, a FrameLayout, becomes the parent that the
     * comment list is inflated into and attached to.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 29, null, null))

    /** Bit i: live data field i changed; then a new state model, a new list model, everything. */
    private var dirtyFlags: Long = 0L

    /** Each field: where it is in the state model, and the view it goes to. */
    private val fields: List<Pair<(ScreenViewState) -> LiveData<*>, (Any?) -> Unit>> = listOf(
        { s: ScreenViewState -> s.titleLiveData } to { v: Any? -> titleText.text = v as CharSequence? },
        { s: ScreenViewState -> s.subtitleLiveData } to { v: Any? -> subtitleText.text = v as CharSequence? },
        { s: ScreenViewState -> s.iconLiveData } to { v: Any? -> ImageViewBindings.loadImage(iconImage, v as String?, ImageType.F_W130_H130, false, true) },
        { s: ScreenViewState -> s.bodyLiveData } to { v: Any? -> noteText.text = v as CharSequence? },
        { s: ScreenViewState -> s.menuLiveData } to { v: Any? -> labelText.text = v as CharSequence? },
        { s: ScreenViewState -> s.headerLiveData } to { v: Any? -> statusText.text = v as CharSequence? },
        { s: ScreenViewState -> s.avatarLiveData } to { v: Any? -> ImageViewBindings.loadImage(footerImage, v as String?, ImageType.F_W50_H50, false, true) },
        { s: ScreenViewState -> s.messageText } to { v: Any? -> hintText.text = v as CharSequence? },
        { s: ScreenViewState -> s.shadowLiveData } to { v: Any? -> ViewBindingAdapter.setVisibleFlag(hintText, v as Boolean? ?: false) },
        { s: ScreenViewState -> s.focusLiveData } to { v: Any? -> ViewBindingAdapter.setVisibleFlag(footerLayout, v as Boolean? ?: false) },
        { s: ScreenViewState -> s.toggleState } to { v: Any? -> loadingView.isChecked = v as Boolean? ?: false },
        { s: ScreenViewState -> s.leadingLiveData } to { v: Any? -> ImageViewBindings.loadImage(arrowImage, v as String?, ImageType.F_W130_H130, false) },
        { s: ScreenViewState -> s.tabLiveData } to { v: Any? -> priceText.text = v as CharSequence? },
        { s: ScreenViewState -> s.overlayLiveData } to { v: Any? -> ViewBindingAdapter.setVisibleFlag(badgeLayout, v as Boolean? ?: false) },
        { s: ScreenViewState -> s.placeholderLiveData } to { v: Any? -> ViewBindingAdapter.setVisibleFlag(cardLayout, v as Boolean? ?: false) },
        { s: ScreenViewState -> s.itemsLiveData } to { v: Any? -> submitUrls(itemList, v) },
        { s: ScreenViewState -> s.elevationLiveData } to { v: Any? -> submitUrls(secondList, v) },
        { s: ScreenViewState -> s.rippleLiveData } to { v: Any? -> secondaryButton.isSelected = v as Boolean? ?: false },
        { s: ScreenViewState -> s.captionLiveData } to { v: Any? -> dateText.text = v as CharSequence? },
        { s: ScreenViewState -> s.counterLiveData } to { v: Any? -> countText.text = v as CharSequence? },
        { s: ScreenViewState -> s.progressState } to { v: Any? -> ViewBindingAdapter.setVisibleFlag(overlayLayout, v as Boolean? ?: false) },
    )

    /**
     * A field at index i is reloaded when its own LiveData changed (bit i), when the state model
     * is new, or on a full rebind. For example, a change to bodyLiveData sets bit 3 (value 8), so
     * only noteText is reset and the other 20 views stay as they are.
     */
    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive while
            // binding runs queue another pass.
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val state = stateModel
        fields.forEachIndexed { index, (source, apply) ->
            if (flags and ((1L shl index) or STATE_MODEL or ALL) != 0L) {
                // With a null state model the LiveData is null, so the registration is dropped and
                // the view is handed null; the Boolean appliers fall back to false.
                val liveData = state?.let(source)
                // Registering under the field's own index makes onFieldChange's localFieldId equal
                // the list position, so the bit it sets selects this same entry on the next pass.
                updateLiveDataRegistration(index, liveData)
                apply(liveData?.value)
            }
        }
        // A new list model or a full rebind passes listModel to the included comment list, which
        // may be null.
        if (flags and (LIST_MODEL or ALL) != 0L) {
            searchInclude.setModel(listModel)
        }
        // Listeners are attached only on a full rebind, and the init block's invalidateAll makes
        // the first pass one. They read stateModel when clicked, so a new model needs no reattach.
        if (flags and ALL != 0L) {
            titleBar.leftButtonClickListener = ClickAdapter(this, BACK)
            iconImage.setOnClickListener(ClickAdapter(this, WRITER))
            titleText.setOnClickListener(ClickAdapter(this, WRITER))
            footerLayout.setOnClickListener(ClickAdapter(this, PRODUCER))
            cardLayout.setOnClickListener(ClickAdapter(this, PRODUCT))
            loadingView.setOnClickListener(ClickAdapter(this, LIKE))
            secondaryButton.setOnClickListener(ClickAdapter(this, LIVE_REQUEST))
            actionButton.setOnClickListener(ClickAdapter(this, COMMENT))
            countText.setOnClickListener(ClickAdapter(this, MORE_COMMENTS))
            badgeLayout.setOnClickListener(ClickAdapter(this, PRODUCT_LIVE))
            overlayLayout.setOnClickListener(ClickAdapter(this, RETRY))
        }
        // Runs the comment list's pending bindings in this same pass, so the model set above shows
        // together with this screen's fields.
        executeBindingsOn(searchInclude)
    }

    /** The two picture rows' adapters (`ImageListAdapter`, `ProfileImageAdapter`) take url lists. */
    @Suppress("UNCHECKED_CAST")
    private fun submitUrls(list: RecyclerView, urls: Any?) {
        (list.adapter as? ItemListAdapter<String, *>)?.submitList(urls as List<String>?)
    }

    /** Each click goes to the state model's relay for it. */
    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(sourceId: Int, view: View?) {
        // A click that comes before any state model is set is dropped.
        val state = stateModel ?: return
        // Each source id picks one relay. RETRY, from overlayLayout, has no branch of its own and
        // reaches the else branch, which is dismissFlow.
        val relay = when (sourceId) {
            BACK -> state.clickFlow
            WRITER -> state.contentFlow
            PRODUCER -> state.actionFlow
            PRODUCT -> state.footerFlow
            LIKE -> state.pressFlow
            LIVE_REQUEST -> state.swipeFlow
            COMMENT -> state.dragFlow
            MORE_COMMENTS -> state.dropFlow
            PRODUCT_LIVE -> state.badgeFlow
            else -> state.dismissFlow
        }
        (relay as Relay<Any>).accept(Unit)
    }

    /**
     * Only the state-model bit is set, so every field binds again against the new model while the
     * list and the listeners stay as they are.
     */
    override fun setStateModel(stateModel: ScreenViewState?) {
        this.stateModel = stateModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or STATE_MODEL
        }
        requestRebind()
    }

    /**
     * Only LIST_MODEL is set, so the next pass passes the model to the comment list without
     * touching the 21 fields.
     */
    override fun setListModel(listModel: ListUiState?) {
        this.listModel = listModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or LIST_MODEL
        }
        requestRebind()
    }

    /**
     * The variable id is ignored. The value's type picks the setter, and anything else, including
     * null, is refused with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variable) {
        is ScreenViewState -> { setStateModel(variable); true }
        is ListUiState -> { setListModel(variable); true }
        else -> false
    }

    /**
     * The owner is passed on so the included comment list observes its LiveData under the same
     * lifecycle as this screen.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        searchInclude.lifecycleOwner = lifecycleOwner
    }

    /**
     * Pending work in either this binding or the included comment list counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return searchInclude.hasPendingBindings()
    }

    /**
     * ALL passes every test in executeBindings: each field, the list model and the listeners. The
     * comment list is invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = ALL
        }
        searchInclude.invalidateAll()
        requestRebind()
    }

    /**
     * A whole-object change on local field i sets bit i. For example, localFieldId 20
     * (progressState) sets bit 20, which stays below STATE_MODEL at bit 28.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L shl localFieldId)
        }
        return true
    }

    /**
     * This block sits after the property declarations, so the dirtyFlags 0L initializer has
     * already run. If it were placed above them, that initializer would run later and erase the
     * ALL that invalidateAll sets.
     */
    init {
        (bindings[0] as View).tag = null
        // Clears the tags on slots 1 to 28 now that the views are held in fields. The cast and
        // call are null-safe.
        for (index in 1 until bindings.size) {
            (bindings[index] as View?)?.tag = null
        }
        // setRootTag links the root view back to this binding, and invalidateAll then queues the
        // first full pass.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * The three flag bits sit at 28 to 30, above the 21 field bits (0 to 20), so a field change is
     * never taken for a model change or a full rebind.
     */
    companion object {
        private const val STATE_MODEL = 1L shl 28
        private const val LIST_MODEL = 1L shl 29
        private const val ALL = 1L shl 30

        /**
         * Each ClickAdapter is given one of these source ids, and onItemClick matches on them.
         */
        private const val BACK = 1
        private const val WRITER = 2
        private const val PRODUCER = 3
        private const val PRODUCT = 4
        private const val LIKE = 5
        private const val LIVE_REQUEST = 6
        private const val COMMENT = 7
        private const val MORE_COMMENTS = 8
        private const val PRODUCT_LIVE = 9
        private const val RETRY = 10
    }
}
