/*
 * Binds a CouponListViewModelContract to a list screen made of two RecyclerViews, a button, a text
 * view and a clickable ConstraintLayout. setVariable, invalidateAll and onFieldChange only set
 * dirty bits in mDirtyFlags and ask for a rebind. Later, executeBindings takes and clears those
 * bits under the same lock and updates only the views tied to the bits that are set. Clicks on the
 * button and on the layout return through onItemClick, which calls refresh or reload on the
 * current contract.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding6.ViewBindingAdapter
import app.listeners.AdapterChangeForwarder
import app.listeners.ClickAdapter
import app.listeners.ReceiverAdapter4
import display.ScreenMetrics
import app.viewmodel.CouponListViewModelDeps
import recyclerbinding.AdapterChangeObserver
import recyclerbinding.VisibleItemsListener
import recyclerbinding.smoothScrollToPositionWithOffset
import recyclerbinding.setupList as submitListSafely

/**
 * bindings holds the seven views found by mapBindings. Slots 1 to 5 go to the superclass, and slot
 * 0 is a ConstraintLayout whose tag init clears.
 */
public class ContentListBinding private constructor(
  component: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : ListScreenBinding4(component, root, bindings[4] as RecyclerView, bindings[3] as RecyclerView,
    bindings[5] as AppCompatButton, bindings[2] as TextView, bindings[1] as ConstraintLayout),
    ClickAdapter.Callback,
    AdapterChangeForwarder.AdapterChangeForwarderCallback,
    ReceiverAdapter4.Callback {
  /**
   * Bits 0x1, 0x2 and 0x4 mark a change in LiveData slots 0, 1 and 2. Bit 0x8 marks a new
   * listCallbacks and 0x10 marks a full rebind. The field is read and written only inside
   * synchronized(this), and the starting -1 is replaced by the invalidateAll call in init.
   */
  @JvmField
  public var mDirtyFlags: Long = -1L

  @JvmField
  public val mCallback10: ClickAdapter

  @JvmField
  public val mCallback11: AdapterChangeForwarder

  @JvmField
  public val mCallback12: ReceiverAdapter4

  @JvmField
  public val mCallback13: ClickAdapter

  /**
   * Maps seven views. When slot 6, the view registered in CONTENT_LIST_SPARSE_ARRAY, is present,
   * it is bound as EmptyStateBinding, and that result is not kept.
   */
  public constructor(component: DataBindingComponent?, root: View) : this(
    component,
    root,
    ViewDataBinding.mapBindings(component, root, 7, null, CONTENT_LIST_SPARSE_ARRAY).also { bindings ->
      val includedView = bindings[6]
      if (includedView != null) {
        EmptyStateBinding.bind(includedView as View)
      }
    }
  )

  /**
   * The listeners are created once here and reused by every executeBindings pass. invalidateAll
   * then queues the first full bind.
   */
  init {
    (bindings[0] as ConstraintLayout).setTag(null)
    this.listView.setTag(null)
    this.gridView.setTag(null)
    this.submitButton.setTag(null)
    this.emptyText.setTag(null)
    this.rootLayout.setTag(null)
    setRootTag(root)
    // listeners
    mCallback10 = ClickAdapter(this, 4)
    mCallback11 = AdapterChangeForwarder(this)
    mCallback12 = ReceiverAdapter4(this)
    // The second argument is the id that onItemClick receives: 4 for the listener set on
    // submitButton and 1 for the one set on rootLayout.
    mCallback13 = ClickAdapter(this, 1)
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so only the full-rebind bit remains. Every mask in
      // executeBindings includes 0x10, so every block runs on the next pass.
      mDirtyFlags = 0x10L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean  {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * variableId is not checked: any value is cast to the contract, so a value of another type
   * throws ClassCastException.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    this.listCallbacks = variable as CouponListViewModelDeps.CouponListViewModelContract?
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(7)
    requestRebind()
    return true
  }

  /**
   * localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings. Each
   * handler marks its bit only for BR._all and returns true to request a rebind; any other id
   * returns false.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeListCallbacksSelectedPosition(`object`, fieldId)
      }
      1 -> {
        return onChangeListCallbacksItems(`object`, fieldId)
      }
      2 -> {
        return onChangeListCallbacksFilteredItems(`object`, fieldId)
      }
    }
    return false
  }

  private fun onChangeListCallbacksSelectedPosition(ListCallbacksObj: Any?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  private fun onChangeListCallbacksItems(ListCallbacksObj: Any?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  private fun onChangeListCallbacksFilteredItems(ListCallbacksObj: Any?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  /**
   * Example: a new items value sets 0x2, so only the blocks masked with 0x1a run. items is reread
   * and submitted to gridView, while listView, the observers and the click listeners are left as
   * they were.
   */
  protected override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val listCallbacks: CouponListViewModelDeps.CouponListViewModelContract? = this.listCallbacks
    var observerTagOffset: Int = 0
    var emptyMessage: String? = null
    var gridVisible: Boolean = false
    var selectedPosition: Int? = null
    var items: List<*>? = null
    var filteredItems: List<*>? = null
    if ((dirtyFlags and 0x1fL) != 0L) {
      if ((dirtyFlags and 0x18L) != 0L && listCallbacks != null) {
        observerTagOffset = listCallbacks.getSelectedIndex()
        emptyMessage = listCallbacks.getTitle()
        gridVisible = listCallbacks.isEnabled()
      }
      if ((dirtyFlags and 0x19L) != 0L) {
          val data = listCallbacks?.getSelectedCount()
          // Registering again on every read keeps slot 0 watching whatever LiveData the current
          // contract returns. With a null contract, selectedPosition stays null.
          updateLiveDataRegistration(0, data)
          selectedPosition = data?.value
      }
      if ((dirtyFlags and 0x1aL) != 0L) {
          val data = listCallbacks?.getItems()
          updateLiveDataRegistration(1, data)
          items = data?.value
      }
      if ((dirtyFlags and 0x1cL) != 0L) {
          val data = listCallbacks?.getFilteredItems()
          updateLiveDataRegistration(2, data)
          filteredItems = data?.value
      }
    }
    if ((dirtyFlags and 0x1cL) != 0L) {
        // Filtered items feed listView, while the unfiltered items go to gridView further down.
        this.listView.submitListSafely(filteredItems)
    }
    if ((dirtyFlags and 0x10L) != 0L) {
        val recyclerView = this.listView
        val listener = mCallback12
        val context = recyclerView.context
        // This runs only on a full rebind. The usable height is passed, together with mCallback12,
        // into the new VisibleItemsListener.
        val centerOffset = ScreenMetrics(context).getUsableHeight()
        val visibleItemsListener = VisibleItemsListener(recyclerView, centerOffset, listener)
        // replace the scroll listener bound before, if any
        val tag = recyclerView.getTag(2131364987)
        recyclerView.setTag(2131364987, visibleItemsListener)
        val previous = tag as ViewTreeObserver.OnScrollChangedListener?
        if (previous != null) {
            recyclerView.viewTreeObserver.removeOnScrollChangedListener(previous)
        }
        recyclerView.viewTreeObserver.addOnScrollChangedListener(visibleItemsListener)
        this.submitButton.setOnClickListener(mCallback10)
        this.rootLayout.setOnClickListener(mCallback13)
    }
    if ((dirtyFlags and 0x18L) != 0L) {
        val recyclerView = this.listView
        val listener = mCallback11
        // The tag key is 2131364998 plus the offset read from getSelectedIndex, so an offset of 2
        // gives 2131365000. With no contract the offset is 0, and the earlier observer is looked
        // up under the key computed now.
        val tagId = 2131364998 + observerTagOffset
        val layoutManager = recyclerView.layoutManager
        val manager: LinearLayoutManager? = if (layoutManager is LinearLayoutManager) layoutManager else null
        // Without a LinearLayoutManager, or without an adapter, no observer is registered, but the
        // visibility and text below are still applied.
        if (manager != null) {
            val observer = AdapterChangeObserver(manager, listener)
            val adapter = recyclerView.adapter
            if (adapter != null) {
                // replace the adapter observer registered before, if any
                val tag = recyclerView.getTag(tagId)
                recyclerView.setTag(tagId, observer)
                val previous = tag as AdapterChangeObserver?
                if (previous != null) {
                    adapter.unregisterAdapterDataObserver(previous)
                }
                adapter.registerAdapterDataObserver(observer)
            }
        }
        ViewBindingAdapter.setVisibleFlag(this.gridView, gridVisible)
        TextViewBindingAdapter.setText(this.emptyText, emptyMessage)
    }
    if ((dirtyFlags and 0x1aL) != 0L) {
        this.gridView.submitListSafely(items)
    }
    if ((dirtyFlags and 0x19L) != 0L) {
        // Scrolls gridView to the selectedPosition value, using 0.5f as the offset argument. It
        // runs on a selection change, a new contract or a full rebind.
        this.gridView.smoothScrollToPositionWithOffset(selectedPosition, 0.5f, null)
    }
  }
  /**
   * position is the id given to ClickAdapter, not an adapter position. 4 calls refresh and 1 calls
   * reload; any other id, or a missing contract, does nothing.
   */
  public override fun onItemClick(position: Int, item: View?): Unit  {
    if (position == 4) {
        val listCallbacks: CouponListViewModelDeps.CouponListViewModelContract? = this.listCallbacks
        if (listCallbacks != null) {
            listCallbacks.refresh()
        }
    } else if (position == 1) {
        val listCallbacks: CouponListViewModelDeps.CouponListViewModelContract? = this.listCallbacks
        if (listCallbacks != null) {
            listCallbacks.reload()
        }
    }
  }
  /**
   * Maps one view id to binding slot 6, so that mapBindings puts that view where the constructor
   * expects it.
   */
  companion object {
    // Views with IDs
    @JvmField
    public val CONTENT_LIST_SPARSE_ARRAY: SparseIntArray = SparseIntArray()

    init {
        CONTENT_LIST_SPARSE_ARRAY.put(2131364672, 6)
    }
  }
}
