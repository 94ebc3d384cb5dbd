/*
 * Binds a ListScreenState model to a collapsing-header list screen made of an app bar, a header
 * image, a content layout, a swipe-refresh layout, a RecyclerView, a TitleBar and a ViewPager.
 * Each of the twelve LiveData values it reads is registered under its own local index, and a
 * change to one sets the matching low bit in dirtyFlags. setModel sets 0x1000 and invalidateAll
 * sets 0x2000. executeBindings takes and clears those flags, re-reads only the values whose bit or
 * either high bit is set, and pushes the results into the views. The listener fields send refresh,
 * app-bar offset and click events back to the model through the callbacks at the end of the class,
 * and each callback does nothing while model is null.
 */
package app.ui.binding

import show.grip.R
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager as ViewSwitcher
import app.binding6.ImageViewBindings
import app.binding6.PageBindingAdapter
import app.binding6.SwipeRefreshBindings
import app.binding6.TitleBarBindings
import app.binding6.ToolbarBindingAdapter
import app.binding6.ViewBindingAdapter
import app.contenttag.ContentTagItem as TabItemViewModel
import app.listeners.AppBarOffsetForwarder
import app.listeners.ClickAdapter
import app.listeners.RefreshAdapter
import app.ui.contract.ListScreenState
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import recyclerbinding.smoothScrollToPositionWithOffset
import recyclerbinding.setupList as submitListSafely
import show.grip.presentation.shared.view.TitleBar

// bindings holds the views mapped from the layout, indexed by their binding position
public class CollapsingHeaderBinding2 private constructor(
  `component`: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : CollapsingListBinding4(`component`, root, bindings[1] as AppBarLayout,
    bindings[8] as CollapsingToolbarLayout, bindings[2] as ImageView,
    bindings[0] as NestedSwipeRefreshLayout, bindings[5] as RecyclerView, bindings[3] as TitleBar,
    bindings[6] as ViewSwitcher), RefreshAdapter.Callback, ClickAdapter.Callback,
    AppBarOffsetForwarder.AppBarOffsetCallback {
  /**
   * Pending-change bits: 0x1 to 0x800 for LiveData indices 0 to 11, 0x1000 for a new model and
   * 0x2000 for a full rebind. The -1 start value is overwritten with 0x2000 when init calls
   * invalidateAll, and every later read or write in this class happens inside synchronized(this).
   */
  public var dirtyFlags: Long = -1

  /**
   * Taken from slot 4 of the mapped views in init instead of being passed to the superclass; its
   * visibility follows appBarState.
   */
  public val contentLayout: ConstraintLayout

  /**
   * Attached to refreshLayout by executeBindings under bit 0x2000; refresh gestures reach
   * onRefreshRequested.
   */
  public val toggleListener: RefreshAdapter

  /**
   * Carries id 5 and is set as the title bar's right click, so onItemClick maps it to
   * model.onBackPressed.
   */
  public val titleScrollListener: ClickAdapter

  /**
   * Attached to appBar as its offset listener, so each offset change reaches
   * onAppBarOffsetChanged.
   */
  public val refreshListener: AppBarOffsetForwarder

  /**
   * Carries id 3 and is set on headerImage, so onItemClick maps a header click to
   * model.onLoadMore.
   */
  public val backClickListener: ClickAdapter

  /**
   * Carries id 4 and is set as the title bar's left click, so onItemClick maps it to
   * model.onSearchChanged.
   */
  public val menuClickListener: ClickAdapter

  /**
   * mapBindings fills an array of 10 slots from root's view tree and uses sViewsWithIds to place
   * views known only by id. The private constructor then casts fixed slots to the view types the
   * superclass expects.
   */
  public constructor(`component`: DataBindingComponent?, root: View) : this(`component`, root,
      ViewDataBinding.mapBindings(`component`, root, 10, null, sViewsWithIds))

  /**
   * Clears the layout tags on the bound views and registers root with setRootTag. The listeners
   * are only built here; executeBindings attaches them under bit 0x2000.
   */
  init {
    this.appBar.setTag(null)
    this.headerImage.setTag(null)
    this.contentLayout = bindings[4] as ConstraintLayout
    this.contentLayout.setTag(null)
    this.refreshLayout.setTag(null)
    this.recycler.setTag(null)
    this.titleBar.setTag(null)
    this.switcher.setTag(null)
    setRootTag(root)
    // listeners
    toggleListener = RefreshAdapter(this, 1)
    titleScrollListener = ClickAdapter(this, 5)
    refreshListener = AppBarOffsetForwarder(this, 2)
    backClickListener = ClickAdapter(this, 3)
    menuClickListener = ClickAdapter(this, 4)
    // Replaces the -1 start value with 0x2000 and schedules the first pass, which reads every
    // value and attaches the listeners.
    invalidateAll()
  }

  /**
   * Sets only 0x2000, yet every mask tested in executeBindings includes 0x2000, so a full rebind
   * re-reads all twelve values and reattaches the listeners. Plain assignment drops other pending
   * bits, and 0x2000 already covers them.
   */
  public override fun invalidateAll(): Unit {
    synchronized(this) {
        dirtyFlags = 8192
    }
    requestRebind()
  }

  /**
   * True from any change, setModel or invalidateAll until the next executeBindings clears the
   * flags.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  /**
   * Every variableId is routed to setModel and reported as handled.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    setModel(variable as ListScreenState?)
    return true
  }

  /**
   * Sets 0x1000, which every data mask in executeBindings includes, so a new or null model
   * re-registers all twelve LiveData values and updates every bound view. It does not set 0x2000,
   * so the listeners are not attached again.
   */
  public override fun setModel(model: ListScreenState?): Unit {
    this.model = model
    synchronized(this) {
        dirtyFlags = dirtyFlags or 4096
    }
    notifyPropertyChanged(7)
    super.requestRebind()
  }

  /**
   * localFieldId is the index that was passed to updateLiveDataRegistration and selects the
   * handler. An index outside 0 to 11 returns false, and then no rebind is requested.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean  {
    when (localFieldId) {
      0 -> {
        return onChangeModelAppBarState(`object` as LiveData<Boolean>?, fieldId)
      }
      1 -> {
        return onChangeModelEmptyTitle(`object` as LiveData<Float>?, fieldId)
      }
      2 -> {
        return onChangeModelHighlightState(`object` as LiveData<List<*>>?, fieldId)
      }
      3 -> {
        return onChangeModelSelectionState(`object` as LiveData<Int>?, fieldId)
      }
      4 -> {
        return onChangeModelSearchText(`object` as LiveData<String>?, fieldId)
      }
      5 -> {
        return onChangeModelFooterLabel(`object` as LiveData<Int>?, fieldId)
      }
      6 -> {
        return onChangeModelErrorMessage(`object` as LiveData<Long>?, fieldId)
      }
      7 -> {
        return onChangeModelLoadingTitle(`object` as LiveData<Boolean>?, fieldId)
      }
      8 -> {
        return onChangeModelItemsLiveData(`object` as LiveData<List<TabItemViewModel>>?, fieldId)
      }
      9 -> {
        return onChangeModelListRequest(`object` as LiveData<Boolean>?, fieldId)
      }
      10 -> {
        return onChangeModelSortOrder(`object` as LiveData<String>?, fieldId)
      }
      11 -> {
        return onChangeModelRetryLabel(`object` as LiveData<String>?, fieldId)
      }
    }
    return false
  }

  /**
   * fieldId 0 sets bit 0x1 and returns true; any other fieldId returns false and leaves dirtyFlags
   * unchanged. The eleven handlers below repeat this shape with bits 0x2 through 0x800 in index
   * order.
   */
  private fun onChangeModelAppBarState(modelAppBarState: LiveData<Boolean>?, fieldId: Int): Boolean
      {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeModelEmptyTitle(modelEmptyTitle: LiveData<Float>?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeModelHighlightState(modelHighlightState: LiveData<List<*>>?, fieldId: Int):
      Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeModelSelectionState(modelSelectionState: LiveData<Int>?, fieldId: Int):
      Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeModelSearchText(modelSearchText: LiveData<String>?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeModelFooterLabel(modelFooterLabel: LiveData<Int>?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeModelErrorMessage(modelErrorMessage: LiveData<Long>?, fieldId: Int): Boolean
      {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeModelLoadingTitle(modelLoadingTitle: LiveData<Boolean>?, fieldId: Int):
      Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeModelItemsLiveData(modelItemsLiveData: LiveData<List<TabItemViewModel>>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeModelListRequest(modelListRequest: LiveData<Boolean>?, fieldId: Int): Boolean
      {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeModelSortOrder(modelSortOrder: LiveData<String>?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeModelRetryLabel(modelRetryLabel: LiveData<String>?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800L
        }
        return true
      }
    }
    return false
  }

  public override fun executeBindings(): Unit  {
    var dirty: Long = 0L
    // The flags are copied and cleared under the lock, so a change arriving while the views are
    // updated sets a fresh bit that stays for the next pass.
    synchronized(this) {
        dirty = dirtyFlags
        dirtyFlags = 0
    }
    // Read once into a local, so every block below works on the same model.
    val model = this.model
    // These defaults (0, 0f, 0L, false, null) stand when a model or LiveData value is null; when a
    // block is skipped, its apply step below is skipped by the same mask.
    var modelEmptyTitleGetValue = 0.0f
    var headerImageSrcIdData = 0.0f
    var modelRetryLabelGetValue: String? = null
    var javaLangBooleanModelLoadingTitleGetValueLangBooleanModelLoadingTitleGetValueInt0Int8 = 0
    var modelSortOrderGetValue: String? = null
    var modelItemsLiveDataGetValue: List<TabItemViewModel>? = null
    var modelFooterLabelGetValue = 0
    var javaLangBooleanModelAppBarStateGetValueLangBooleanModelAppBarStateGetValueViewVISIBLEViewGONE = 0
    var modelSelectionStateGetValue = 0
    var modelSearchTextGetValue: String? = null
    var modelErrorMessageGetValue = 0L
    var modelListRequestGetValue = false
    var modelHighlightStateGetValue: List<*>? = null

    // 0x3fff covers all fourteen bits. Example: only searchText changed, so dirty is 0x10; 0x3010
    // matches and 0x3001 does not, so the title is set again while the header margin and
    // contentLayout are left alone.
    if (dirty and 0x3fffL != 0L) {

        // One read of appBarState drives two outputs, headerImage's bottom margin and
        // contentLayout's visibility. A null model or null value unboxes to false, which gives the
        // collapsed margin and View.GONE.
        if (dirty and 0x3001L != 0L) {

                // read model.appBarState
                val modelAppBarState = model?.appBarState
            // Index 0 must match case 0 in onFieldChange so that a change to appBarState sets 0x1. A
            // different or null LiveData replaces the earlier registration.
            updateLiveDataRegistration(0, modelAppBarState)


                // read model.appBarState.getValue()
                val modelAppBarStateGetValue = ViewDataBinding.safeUnbox(modelAppBarState?.value as Boolean?)
            if (dirty and 0x3001L != 0L) {
                    if (modelAppBarStateGetValue) {
                        dirty = dirty or 0x88000L
                    }
                    else {
                        dirty = dirty or 0x44000L
                    }
            }


                // read headerImage.getDimension(modelAppBarState.getValue() ? R.dimen.expanded_header_margin : R.dimen.collapsed_header_margin)
                headerImageSrcIdData = headerImage.resources.getDimension(if
                        (modelAppBarStateGetValue) R.dimen.expanded_header_margin
                else R.dimen.collapsed_header_margin)
                // read modelAppBarState.getValue() ? View.VISIBLE : View.GONE
                javaLangBooleanModelAppBarStateGetValueLangBooleanModelAppBarStateGetValueViewVISIBLEViewGONE =
                        if (modelAppBarStateGetValue) View.VISIBLE else
                View.GONE
        }
        // A missing value unboxes to 0f, and that number later becomes the title bar's alpha.
        if (dirty and 0x3002L != 0L) {

                // read model.emptyTitle
                val modelEmptyTitle = model?.emptyTitle
            // Index 1 pairs with case 1 in onFieldChange and bit 0x2. The same pairing, index n with bit 1
            // shl n, holds for every registration below.
            updateLiveDataRegistration(1, modelEmptyTitle)


                // read model.emptyTitle.getValue()
                modelEmptyTitleGetValue = ViewDataBinding.safeUnbox(modelEmptyTitle?.value as Float?)
        }
        // Both values feed PageBindingAdapter.bindItems, so they share mask 0x300c. Example: only
        // selectionState changes, giving dirty 0x8, and 0x8 and 0x300c is nonzero, so both are
        // re-read and re-registered.
        if (dirty and 0x300cL != 0L) {

                // read model.highlightState
                val modelHighlightState = model?.highlightState
                // read model.selectionState
                val modelSelectionState = model?.selectionState
            updateLiveDataRegistration(2, modelHighlightState)

            updateLiveDataRegistration(3, modelSelectionState)


                // read model.highlightState.getValue()
                modelHighlightStateGetValue = modelHighlightState?.value as List<*>?
                // read model.selectionState.getValue()
                modelSelectionStateGetValue = ViewDataBinding.safeUnbox(
                modelSelectionState?.value as Int?)
        }
        if (dirty and 0x3010L != 0L) {

                // read model.searchText
                val modelSearchText = model?.searchText
            updateLiveDataRegistration(4, modelSearchText)


                // read model.searchText.getValue()
                modelSearchTextGetValue = modelSearchText?.value
        }
        // footerLabel is used as a list position; null unboxes to 0.
        if (dirty and 0x3020L != 0L) {

                // read model.footerLabel
                val modelFooterLabel = model?.footerLabel
            updateLiveDataRegistration(5, modelFooterLabel)


                // read model.footerLabel.getValue()
                modelFooterLabelGetValue = ViewDataBinding.safeUnbox(
                modelFooterLabel?.value as Int?)
        }
        // A null value unboxes to 0L before it reaches the title bar's right count.
        if (dirty and 0x3040L != 0L) {

                // read model.errorMessage
                val modelErrorMessage = model?.errorMessage
            updateLiveDataRegistration(6, modelErrorMessage)


                // read model.errorMessage.getValue()
                modelErrorMessageGetValue = ViewDataBinding.safeUnbox(
                modelErrorMessage?.value as Long?)
        }
        // loadingTitle controls headerImage's visibility: true gives View.VISIBLE, and false or
        // null gives View.GONE.
        if (dirty and 0x3080L != 0L) {

                // read model.loadingTitle
                val modelLoadingTitle = model?.loadingTitle
            updateLiveDataRegistration(7, modelLoadingTitle)


                // read model.loadingTitle.getValue()
                val modelLoadingTitleGetValue = ViewDataBinding.safeUnbox(
                modelLoadingTitle?.value as Boolean?)
            if (dirty and 0x3080L != 0L) {
                    if (modelLoadingTitleGetValue) {
                        dirty = dirty or 0x20000L
                    }
                    else {
                        dirty = dirty or 0x10000L
                    }
            }


                // read model.loadingTitle.getValue() ? View.VISIBLE : View.GONE
                javaLangBooleanModelLoadingTitleGetValueLangBooleanModelLoadingTitleGetValueInt0Int8 =
                        if (modelLoadingTitleGetValue) View.VISIBLE else
                View.GONE
        }
        // A null model or null value leaves the list as null.
        if (dirty and 0x3100L != 0L) {

                // read model.itemsLiveData
                val modelItemsLiveData = model?.itemsLiveData
            updateLiveDataRegistration(8, modelItemsLiveData)


                // read model.itemsLiveData.getValue()
                modelItemsLiveDataGetValue = modelItemsLiveData?.value
        }
        if (dirty and 0x3200L != 0L) {

                // read model.listRequest
                val modelListRequest = model?.listRequest
            updateLiveDataRegistration(9, modelListRequest)


                // read model.listRequest.getValue()
                modelListRequestGetValue = ViewDataBinding.safeUnbox(
                modelListRequest?.value as Boolean?)
        }
        if (dirty and 0x3400L != 0L) {

                // read model.sortOrder
                val modelSortOrder = model?.sortOrder
            updateLiveDataRegistration(10, modelSortOrder)


                // read model.sortOrder.getValue()
                modelSortOrderGetValue = modelSortOrder?.value as String?
        }
        if (dirty and 0x3800L != 0L) {

                // read model.retryLabel
                val modelRetryLabel = model?.retryLabel
            updateLiveDataRegistration(11, modelRetryLabel)


                // read model.retryLabel.getValue()
                modelRetryLabelGetValue = modelRetryLabel?.value as String?
        }
    }
    // Under bit 0x2000 only, so setModel never reattaches listeners. They keep calling this
    // binding, which reads the current model at event time.
    if (dirty and 0x2000L != 0L) {
        ToolbarBindingAdapter.bindOffsetChangedListener(appBar, refreshListener)
        headerImage.setOnClickListener(backClickListener)
        SwipeRefreshBindings.setSwipeRefreshListener(refreshLayout, toggleListener)
        TitleBarBindings.setTitleBarLeftClick(titleBar, menuClickListener)
        TitleBarBindings.setTitleBarRightClick(titleBar, titleScrollListener)
    }
    if (dirty and 0x3001L != 0L) {
        val view: View = headerImage
        val layoutParams = view.layoutParams
        // The margin is written only when headerImage's layout params are MarginLayoutParams;
        // otherwise the computed dimension goes unused.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // getDimension returns pixels as a Float and toInt truncates, so 24.75 becomes 24.
            // Editing the params object does not lay the view out again, which is why
            // requestLayout follows.
            layoutParams.bottomMargin = headerImageSrcIdData.toInt()
            view.requestLayout()
        }

        // View.VISIBLE when appBarState is true, View.GONE otherwise.
        contentLayout.setVisibility(javaLangBooleanModelAppBarStateGetValueLangBooleanModelAppBarStateGetValueViewVISIBLEViewGONE)
    }
    if (dirty and 0x3080L != 0L) {
        headerImage.setVisibility(javaLangBooleanModelLoadingTitleGetValueLangBooleanModelLoadingTitleGetValueInt0Int8)
    }
    // Receives null when retryLabel or its value is missing.
    if (dirty and 0x3800L != 0L) {
        ViewBindingAdapter.setDimensionRatio(headerImage, modelRetryLabelGetValue)
    }
    // The sortOrder string is passed as the image source with type W_W560.
    if (dirty and 0x3400L != 0L) {
        ImageViewBindings.loadImage(headerImage, modelSortOrderGetValue, ImageType.W_W560, false, false)
    }
    // false when listRequest or its value is missing.
    if (dirty and 0x3200L != 0L) {
    SwipeRefreshBindings.setSwipeRefreshing(refreshLayout, modelListRequestGetValue)
    }
    // submitListSafely is the imported setupList, and it gets null when there are no items.
    if (dirty and 0x3100L != 0L) {
        recycler.submitListSafely(modelItemsLiveDataGetValue)
    }
    // This also runs on every setModel or invalidateAll, so a new model whose footerLabel is null
    // scrolls toward position 0 at offset 0.5f.
    if (dirty and 0x3020L != 0L) {
        recycler.smoothScrollToPositionWithOffset(modelFooterLabelGetValue, 0.5f, null)
    }
    // The same float goes both to the TitleBar adapter and to the TitleBar's own title alpha.
    if (dirty and 0x3002L != 0L) {
    TitleBarBindings.setTitleBarAlpha(titleBar, modelEmptyTitleGetValue)
        titleBar.setTitleAlpha(modelEmptyTitleGetValue)
    }
    // A Long from errorMessage, 0L when absent.
    if (dirty and 0x3040L != 0L) {
        TitleBarBindings.setTitleBarRightCount(titleBar, modelErrorMessageGetValue)
    }
    // The title text comes from searchText and is null when absent.
    if (dirty and 0x3010L != 0L) {
        TitleBarBindings.setTitleBarTitle(titleBar, modelSearchTextGetValue)
    }
    // Both values are passed together, with null and 0 as the defaults.
    if (dirty and 0x300cL != 0L) {
        PageBindingAdapter.bindItems(switcher, modelHighlightStateGetValue, modelSelectionStateGetValue)
    }
  }
  /**
   * Called for a refresh gesture on refreshLayout; ignored while model is null.
   */
  public override fun onRefreshRequested(): Unit  {
    // model
    val model = model
    // model != null
    if (model != null) {
        model.onRefresh()
    }
  }
  /**
   * Dispatches by the id each ClickAdapter was built with: 3 from headerImage, 4 from the title
   * bar's left click and 5 from its right click. Any other id returns without action, and model is
   * read at click time, so clicks after setModel(null) are dropped.
   */
  public override fun onItemClick(id: Int, view: View?): Unit  {
    // model
    val model: ListScreenState?
    when(id) {
      3 -> {
        // model
        model = this.model
        // model != null
        if (model != null) {
            model.onLoadMore()
        }
      }
      4 -> {
        // model
        model = this.model
        // model != null
        if (model != null) {
            model.onSearchChanged()
        }
      }
      5 -> {
        // model
        model = this.model
        // model != null
        if (model != null) {
            model.onBackPressed()
        }
      }
      else -> return
    }
  }
  /**
   * verticalOffset is not used; on every offset change the model receives the AppBarLayout itself.
   */
  public override fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int): Unit
      {
    // model
    val model = model
    // model != null
    if (model != null) {
        model.bindAppBar(appBarLayout)
    }
  }
  /**
   * Gives views that have ids but no binding expressions their slot in the 10-slot array. Slot 8
   * is the one the constructor casts to CollapsingToolbarLayout.
   */
  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
    put(R.id.content_layout, 7)
    put(R.id.collapsingAppbar, 8)
    put(R.id.title_bar, 9)
    }
  }
}
