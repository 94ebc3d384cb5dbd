/*
 * Binds a list screen's state object to a RecyclerView and two ImageViews, turning its LiveData
 * fields into list contents, visibility, scroll position, a highlight scroll listener and paging
 * requests. Each LiveData is registered under a local id from 0 to 6, and a change to it marks
 * dirty bit 1 shl id; setModel marks 0x80 and invalidateAll marks 0x100. executeBindings copies
 * and clears these bits under the object lock, re-reads only the fields whose bits are set and
 * then applies them to the views. Scroll and click forwarders created in init call back into
 * onScrollPosition and onItemClick with fixed ids, and those calls become loadPrevious, loadMore,
 * refresh or showEmpty on the model.
 */
package app.ui.binding

import show.grip.R
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding6.ViewBindingAdapter
import app.listeners.ClickAdapter
import app.listeners.ScrollPositionForwarder
import androidx.databinding.adapters.ListenerUtil
import ui.ListUiState
import recyclerbinding.HighlightScrollListener
import recyclerbinding.ItemHolder
import recyclerbinding.addItemScrollCallback
import recyclerbinding.smoothScrollToPositionWithOffset
import recyclerbinding.setupList as submitListSafely

/**
 * The base class receives the views at indices 1 to 3 of the array built by mapBindings. Index 0,
 * the root ConstraintLayout, is handled in init.
 */
class ListItemBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    _bindings: Array<Any?>
) : CommentListBinding(
 component,
  root,
     _bindings[1] as RecyclerView,
    _bindings[2] as ImageView,
    _bindings[3] as ImageView
), ScrollPositionForwarder.ScrollPositionCallback, ClickAdapter.Callback {
    /**
     * Public entry point: mapBindings walks the inflated tree and returns an array of 4 views,
     * indexed by binding position, which the private constructor then casts.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(
            component,
            root,
            4,
            null,
            null
        )
    )

    /**
     * Bits 0x1 to 0x40 stand for LiveData ids 0 to 6, 0x80 for a new model and 0x100 for a full
     * rebind. The initial -1 is replaced by 0x100 when init calls invalidateAll. It is read and
     * written only inside synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * Reports to onScrollPosition with id 1. On full rebinds it is wrapped in an ItemHolder and
     * installed as a scroll listener.
     */
    @JvmField
    val pageScrollListener: ScrollPositionForwarder
    /**
     * Calls onItemClick with id 3 when imageView is clicked.
     */
    @JvmField
    val firstClickListener: ClickAdapter
    /**
     * Calls onItemClick with id 4 when imageView2 is clicked.
     */
    @JvmField
    val secondClickListener: ClickAdapter
    /**
     * Reports to onScrollPosition with id 2 and is attached through addItemScrollCallback.
     */
    @JvmField
    val positionListener: ScrollPositionForwarder
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copying and clearing the flags in one locked step matters: a LiveData change that
        // arrives during this pass sets fresh bits for the next pass instead of being wiped out
        // here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = this.model
        var androidxLifecycleLiveDataIntegerModelCurrentPage: Int? = null
        var androidxLifecycleLiveDataBooleanModelSecondaryVisible = false
        var modelFirstPosition: Int? = null
        var modelLastPosition: Int? = null
        var javaUtilListModelItems: List<*>? = null
        var androidxDatabindingViewDataBindingSafeUnboxModelItemsEmpty = 0
        var androidxLifecycleLiveDataBooleanModelImageVisible = false
        // Every mask below includes 0x100 and 0x80, so a full rebind or a new model re-reads every
        // field, while a single LiveData change re-reads only its own. For example, if only
        // loading changes the flags are 0x2, which matches 0x182 and no other read block.
        if (dirtyFlags and 0x1FFL != 0L) {
            if (dirtyFlags and 0x181L != 0L) {
                val modelCurrentPage = model?.retryEvents
                // Registering under id 0 ties changes of this LiveData to bit 0x1 through
                // onFieldChange. A null model leaves the value null.
                updateLiveDataRegistration(0, modelCurrentPage)
                androidxLifecycleLiveDataIntegerModelCurrentPage = modelCurrentPage?.value
            }
            if (dirtyFlags and 0x182L != 0L) {
                val modelImageVisible = model?.loading
                updateLiveDataRegistration(1, modelImageVisible)
                androidxLifecycleLiveDataBooleanModelImageVisible = modelImageVisible?.value ?: false
            }
            if (dirtyFlags and 0x184L != 0L) {
                val modelSecondaryVisible = model?.moreLoading
                updateLiveDataRegistration(2, modelSecondaryVisible)
                androidxLifecycleLiveDataBooleanModelSecondaryVisible = modelSecondaryVisible?.value ?: false
            }
            // highlightPosition and textColor share one block. A change to either re-reads both,
            // and the highlight listener is rebuilt from the pair.
            if (dirtyFlags and 0x1A8L != 0L) {
                val modelFirstPositionData = model?.highlightPosition
                val modelLastPositionData = model?.textColor
                updateLiveDataRegistration(3, modelFirstPositionData)
                updateLiveDataRegistration(5, modelLastPositionData)
                modelFirstPosition = modelFirstPositionData?.value
                modelLastPosition = modelLastPositionData?.value
            }
            if (dirtyFlags and 0x190L != 0L) {
                val modelItems = model?.items
                updateLiveDataRegistration(4, modelItems)
                javaUtilListModelItems = modelItems?.value
            }
            if (dirtyFlags and 0x1C0L != 0L) {
                val modelItemsEmpty = model?.itemsEmpty
                updateLiveDataRegistration(6, modelItemsEmpty)
                // A null model or value counts as not empty, so the list stays visible.
                val itemsEmpty = modelItemsEmpty?.value ?: false
                dirtyFlags = dirtyFlags or if (itemsEmpty) 0x400L else 0x200L
                // The list is hidden (GONE) while it has no items.
                androidxDatabindingViewDataBindingSafeUnboxModelItemsEmpty = if (itemsEmpty) View.GONE else View.VISIBLE
            }
        }
        // The default 0 equals View.VISIBLE, but this write happens only in passes where the block
        // above computed the value.
        if (dirtyFlags and 0x1C0L != 0L) {
            this.recyclerView.visibility = androidxDatabindingViewDataBindingSafeUnboxModelItemsEmpty
        }
        if (dirtyFlags and 0x190L != 0L) {
            // A null model or value passes null to submitListSafely.
            recyclerView.submitListSafely(javaUtilListModelItems)
        }
        // In the shown code only invalidateAll sets 0x100, so listeners are installed on the first
        // pass and on later full rebinds, not when the model is swapped.
        if (dirtyFlags and 0x100L != 0L) {
            val scrollListener = ItemHolder(pageScrollListener)
            // trackListener stores the new listener in the view's tag under R.id.recyclerView and
            // returns the one stored before. The old wrapper is removed so that repeated rebinds
            // do not stack scroll listeners.
            val previousScrollListener = ListenerUtil.trackListener(
                this.recyclerView,
                scrollListener,
                R.id.recyclerView
            )
            if (previousScrollListener != null) {
                recyclerView.removeOnScrollListener(previousScrollListener)
            }
            recyclerView.addOnScrollListener(scrollListener)
            recyclerView.addItemScrollCallback(positionListener)
            imageView.setOnClickListener(firstClickListener)
            imageView2.setOnClickListener(secondClickListener)
        }
        if (dirtyFlags and 0x1A8L != 0L) {
            // The highlight listener needs both values and a first position other than -1.
            // Example: 3 and 7 install HighlightScrollListener(3, 7), while -1 or a null value
            // removes the current listener.
            if (modelFirstPosition != null && modelFirstPosition != -1 && modelLastPosition != null) {
                val highlightListener = HighlightScrollListener(modelFirstPosition, modelLastPosition)
                val previousHighlightListener = ListenerUtil.trackListener(
                    this.recyclerView, highlightListener,
                    R.id.list_page_scroll
                )
                if (previousHighlightListener != null) {
                    recyclerView.removeOnScrollListener(previousHighlightListener)
                }
                recyclerView.addOnScrollListener(highlightListener)
            } else {
                // Reads the listener that trackListener stored under R.id.list_page_scroll, if
                // there is one, and detaches it from the list.
                val currentListener =
                    this.recyclerView.getTag(R.id.list_page_scroll) as RecyclerView.OnScrollListener?
                if (currentListener != null) {
                    recyclerView.removeOnScrollListener(currentListener)
                }
            }
        }
        if (dirtyFlags and 0x181L != 0L) {
            // Runs whenever retryEvents is re-read, even when its value is null.
            recyclerView.smoothScrollToPositionWithOffset(androidxLifecycleLiveDataIntegerModelCurrentPage, 0.5f, null)
        }
        if (dirtyFlags and 0x184L != 0L) {
            // imageView follows moreLoading and imageView2 follows loading.
            ViewBindingAdapter.setVisibleFlag(imageView, androidxLifecycleLiveDataBooleanModelSecondaryVisible)
        }
        if (dirtyFlags and 0x182L != 0L) {
            ViewBindingAdapter.setVisibleFlag(imageView2, androidxLifecycleLiveDataBooleanModelImageVisible)
        }
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The flags are replaced rather than ORed. 0x100 alone is enough because every block
            // mask includes it.
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the id passed to updateLiveDataRegistration, and each handler sets bit 1
        // shl id. A true result makes the binding schedule a rebind, and unknown ids report no
        // change.
        when (localFieldId) {
            0 -> return onChangeModelCurrentPage(
                `object` as LiveData<Int>?,
                fieldId
            )
            1 -> return onChangeModelImageVisible(
                `object` as LiveData<Boolean>?,
                fieldId
            )
            2 -> return onChangeModelSecondaryVisible(
                `object` as LiveData<Boolean>?,
                fieldId
            )
            3 -> return onChangeModelFirstPosition(
                `object` as LiveData<Int>?,
                fieldId
            )
            4 -> return onChangeModelItems(
                `object` as LiveData<List<Any>>?,
                fieldId
            )
            5 -> return onChangeModelLastPosition(
                `object` as LiveData<Int>?,
                fieldId
            )
            6 -> return onChangeModelItemsEmpty(
                `object` as LiveData<Boolean>?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeModelCurrentPage(
        `object`: LiveData<Int>?,
        fieldId: Int
    ): Boolean {
        // Only BR._all counts as a change. Other field ids leave the flags alone and return false,
        // and the handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeModelImageVisible(
        `object`: LiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeModelSecondaryVisible(
        `object`: LiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeModelFirstPosition(`object`: LiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeModelItems(
        `object`: LiveData<List<Any>>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeModelLastPosition(`object`: LiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeModelItemsEmpty(`object`: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Id 1 comes from the page scroll listener (the list's top reached) and asks for the previous
     * page; id 2 from the position callback (its end reached) asks for the next one.
     */
    override fun onScrollPosition(which: Int, position: Int) {
        // Both branches do nothing while no model is bound.
        when (which) {
            1 -> {
                val model: ListUiState = this.model ?: return
                model.loadPrevious()
            }
            2 -> {
                val model: ListUiState = this.model ?: return
                model.loadMore()
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // variableId is not checked. Any variable is cast to ListUiState, and a value of another
        // type throws ClassCastException.
        setModel(variable as ListUiState?)
        return true
    }

    override fun setModel(model: ListUiState?) {
        // The model is stored before the bit is set, so the pass that requestRebind schedules
        // reads the new model.
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        this.notifyPropertyChanged(7)
        requestRebind()
    }

    override fun onItemClick(position: Int, item: View?) {
        // position is the id given to the ClickAdapter in init, not a list position: 3 refreshes
        // and 4 calls showEmpty. A click with no model bound is ignored.
        when (position) {
            3 -> {
                val modelOnFirstClick: ListUiState = this.model ?: return
                modelOnFirstClick.refresh()
            }
            4 -> {
                val modelOnSecondClick: ListUiState = this.model ?: return
                modelOnSecondClick.showEmpty()
            }
        }
    }

    init {
        val view0 = _bindings[0] as ConstraintLayout
        // Clearing the tags removes the layout tags that mapBindings used to find these views,
        // before setRootTag marks the root for this binding.
        view0.tag = null
        recyclerView.tag = null
        imageView.tag = null
        imageView2.tag = null
        setRootTag(root)
        // The forwarders are created before invalidateAll so that the first pass, driven by bit
        // 0x100, can install them.
        pageScrollListener = ScrollPositionForwarder(this, 1)
        firstClickListener = ClickAdapter(this, 3)
        secondClickListener = ClickAdapter(this, 4)
        positionListener = ScrollPositionForwarder(this, 2)
        invalidateAll()
    }
}
