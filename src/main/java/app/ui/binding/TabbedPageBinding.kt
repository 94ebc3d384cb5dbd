/*
 * Binds a tabbed screen layout to a TabScreenState view model: eleven LiveData values from the
 * model drive the tab layout's visibility and badges, the title bar's title, alpha and counts, the
 * pager's top margin and pages, and the refresh indicator. User actions go the other way through
 * adapters built in init, each tagged with an id, that call onItemClick, onRefreshRequested or
 * onIndexSelected, which pass model handlers to ActionDispatcher. Changes are tracked in a dirty
 * mask: onFieldChange sets one bit per LiveData slot, setViewModel sets 2048 and invalidateAll
 * sets 4096. executeBindings takes and clears the mask under the object's lock, re-reads only the
 * flagged LiveData and updates only the matching views; listeners are attached only on the 4096
 * pass.
 */
package app.ui.binding

import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager as ViewSwitcher
import app.binding6.LayoutTransitions
import app.binding6.PageBindingAdapter
import app.binding6.SwipeRefreshBindings
import app.binding6.TitleBarBindings
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.listeners.IndexSelectForwarder
import app.listeners.RefreshAdapter
import app.ui.contract.TabScreenState
import show.grip.presentation.shared.view.TitleBar
import show.grip.presentation.shared.widget.tablayout.GripTabLayout
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo

/**
 * Slot 0 is passed on as the refresh layout, 3 as the tab layout, 2 as the title bar and 1 as the
 * pager.
 */
class TabbedPageBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : TabbedScreenBinding(
    component,
    view,
    bindings[0] as NestedSwipeRefreshLayout,
    bindings[3] as GripTabLayout,
    bindings[2] as TitleBar,
    bindings[1] as ViewSwitcher
)
, ClickAdapter.Callback
, RefreshAdapter.Callback
, IndexSelectForwarder.IndexSelectCallback
{
    val MCallback4: RefreshAdapter
    val MCallback5: IndexSelectForwarder
    val mboundView1: ClickAdapter
    val mboundView2: ClickAdapter
    val mCallback3: ClickAdapter
    // Bits 0 to 10 are the eleven LiveData slots, 2048 marks a new view model and 4096 a full
    // invalidation; all bits stay set until init calls invalidateAll.
    var dirtyFlags = -1L

    // mapBindings fills 4 slots and is given no id-to-slot map.
    constructor(
        component: DataBindingComponent?,
        view: View
    ) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 4, null, null)
    )

    init {
        refreshLayout.setTag(null)
        tabLayout.setTag(null)
        titleBar.setTag(null)
        viewSwitcher.setTag(null)
        setRootTag(view)

        // The second argument is the source id that onItemClick switches on: 3 is the left button,
        // 4 the right button and 5 the second right button.
        mCallback3 = ClickAdapter(this, 4)
        mboundView1 = ClickAdapter(this, 5)
        mboundView2 = ClickAdapter(this, 3)
        // The refresh adapter reaches onRefreshRequested and the index adapter reaches
        // onIndexSelected; neither callback uses its id.
        MCallback4 = RefreshAdapter(this, 1)
        MCallback5 = IndexSelectForwarder(this, 2)

        this.invalidateAll()
    }

    override fun hasPendingBindings() = synchronized(lock = this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        // 4096 is in every mask below, so this one bit makes executeBindings re-read all LiveData
        // and attach the listeners.
        synchronized(lock = this) { dirtyFlags = 4096 }
        this.requestRebind()
    }

    // Example: notificationBadgeCount is slot 6, so a change to it sets 1 shl 6 = 64, which only
    // the 6208 and 8191 masks match.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local fields 0..10 are the view model's LiveData, each with its own dirty bit
        if (localFieldId !in 0..10) return false
        `object` as LiveData<*>?
        if (fieldId != BR._all) return false
        synchronized(lock = this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    override fun setVariable(variableId: Int, variable: Any?) = run {
        // Only id 7 sets the model; any other id returns false.
        if (variableId != 7) return@run false
        setViewModel(variable as TabScreenState?)
        true
    }

    override fun setViewModel(viewModel: TabScreenState?) {
        this.viewModel = viewModel
        // 2048 is in every LiveData mask, so all eleven are re-registered, but listeners stay as
        // they are because they need 4096.
        synchronized(lock = this) { dirtyFlags = dirtyFlags or 2048L }
        notifyPropertyChanged(7)
        requestRebind()
    }

    // A click that comes before a view model is set, or from an unknown id, is ignored.
    override fun onItemClick(sourceId: Int, view: View?) {
        when (sourceId) {
            3 -> viewModel?.let { ActionDispatcher.dispatch(it.tabSelectionEvents) }
            4 -> viewModel?.let { ActionDispatcher.dispatch(it.tabAdapter) }
            5 -> viewModel?.let { ActionDispatcher.dispatch(it.refreshEvents) }
            else -> return
        }
    }

    override fun executeBindings() {
        var dirtyFields: Long
        var latestTitleAlpha = 0.0f
        var localTabVisibility = 0
        var midToolbarMargin = 0
        var titleBarAlpha = 0.0f
        var latestPageIndex = 0
        var latestBadges: SparseBooleanArray? = null
        var title: String? = null
        var latestErrorFlag = false
        var latestPrevCount = 0L
        var latestNextCount = 0L
        var latestTabs: List<FragmentInfo>? = null

        // Snapshot and reset happen under the lock, so changes made during this pass schedule
        // another one.
        synchronized(lock = this) {
            dirtyFields = dirtyFlags
            dirtyFlags = 0L
        }
        val model: TabScreenState? = viewModel
        if (dirtyFields and 8191L != 0L) {
            // 6145 is 4096 + 2048 + 1: the swipeRefreshEnabled slot, a new model or a full
            // invalidation.
            if (dirtyFields and 6145L != 0L) {
                val linkedLiveData = model?.swipeRefreshEnabled
                updateLiveDataRegistration(0, linkedLiveData)
                val tabVisible: Boolean = linkedLiveData?.value ?: false
                if (tabVisible) {
                    dirtyFields = dirtyFields or 16384L
                }
                else dirtyFields = dirtyFields or 8192L
                // A null or missing value hides the tabs.
                localTabVisibility = if (!tabVisible) View.GONE else View.VISIBLE
            }
            if (dirtyFields and 6146L != 0L) {
                val alphaLiveData = model?.contentPadding
                updateLiveDataRegistration(1, alphaLiveData)
                latestTitleAlpha = alphaLiveData?.value ?: 0f
            }
            if (dirtyFields and 6148L != 0L) {
                val nextCountLiveData = model?.pageTitle
                updateLiveDataRegistration(2, nextCountLiveData)
                latestNextCount = nextCountLiveData?.value ?: 0L
            }
            if (dirtyFields and 6152L != 0L) {
                val toolbarMarginLiveData = model?.topPadding
                updateLiveDataRegistration(3, toolbarMarginLiveData)
                midToolbarMargin = toolbarMarginLiveData?.value ?: 0
            }
            if (dirtyFields and 6160L != 0L) {
                val titleBarAlphaLiveData = model?.titleBackgroundAlpha
                updateLiveDataRegistration(4, titleBarAlphaLiveData)
                titleBarAlpha = titleBarAlphaLiveData?.value ?: 0f
            }
            if (dirtyFields and 6176L != 0L) {
                val tabResetsLiveData = model?.titleFlow
                updateLiveDataRegistration(5, tabResetsLiveData)
                latestBadges = tabResetsLiveData?.value
            }
            if (dirtyFields and 6208L != 0L) {
                val prevCountLiveData = model?.notificationBadgeCount
                updateLiveDataRegistration(6, prevCountLiveData)
                latestPrevCount = prevCountLiveData?.value ?: 0L
            }
            if (dirtyFields and 6272L != 0L) {
                val titleText = model?.title
                updateLiveDataRegistration(7, titleText)
                title = titleText?.value
            }
            // 7424 is 4096 + 2048 + 256 + 1024: selectedTabIndex (slot 8) and tabs (slot 10) share
            // one branch, so a change to either re-reads both and bindItems gets the list and
            // index from the same pass.
            if (dirtyFields and 7424L != 0L) {
                val pageIndexLiveData = model?.selectedTabIndex
                val tabLiveData: LiveData<List<FragmentInfo>>? =
                    model?.tabs
                updateLiveDataRegistration(8, pageIndexLiveData)
                updateLiveDataRegistration(10, tabLiveData)
                val newIndex: Int? = pageIndexLiveData?.value
                latestTabs = tabLiveData?.value
                // safeUnbox turns a null index into 0.
                latestPageIndex = ViewDataBinding.safeUnbox(
                    newIndex
                )
            }
            if (dirtyFields and 6656L != 0L) {
                val errorFlagLiveData = model?.commandEvents
                updateLiveDataRegistration(9, errorFlagLiveData)
                latestErrorFlag = errorFlagLiveData?.value ?: false
            }
        }
        // Listeners are attached once, after invalidateAll()
        if (dirtyFields and 4096L != 0L) {
            SwipeRefreshBindings.setSwipeRefreshListener(
                refreshLayout,
                MCallback4
            )
            TitleBarBindings.setTitleBarLeftClick(
                titleBar,
                mboundView2
            )
            TitleBarBindings.setTitleBarRightClick(
                titleBar,
                mCallback3
            )
            TitleBarBindings.setTitleBarRight2Click(
                titleBar,
                mboundView1
            )
            LayoutTransitions.enableChangingTransition(
                viewSwitcher
            )
            PageBindingAdapter.bindChangeListener(
                viewSwitcher,
                MCallback5
            )
        }
        // The refresh indicator follows commandEvents' value and is false when the LiveData or the
        // model is missing.
        if (dirtyFields and 6656L != 0L) {
            SwipeRefreshBindings.setSwipeRefreshing(
                refreshLayout,
                latestErrorFlag
            )
        }
        if (dirtyFields and 6145L != 0L) {
            tabLayout.setVisibility(localTabVisibility)
        }
        if (dirtyFields and 6176L != 0L) {
            // A null badge set is replaced by an empty SparseBooleanArray, so setBadge is never
            // given null.
            if (latestBadges != null) tabLayout.setBadge(latestBadges)
            else tabLayout.setBadge(SparseBooleanArray())
        }
        if (dirtyFields and 6160L != 0L) {
            TitleBarBindings.setTitleBarAlpha(
                titleBar,
                titleBarAlpha
            )
        }
        if (dirtyFields and 6208L != 0L) {
            // Both counts default to 0 when the LiveData or its value is missing.
            titleBar.setRight2Count(latestPrevCount)
        }
        if (dirtyFields and 6148L != 0L) {
            TitleBarBindings.setTitleBarRightCount(
                titleBar,
                latestNextCount
            )
        }
        if (dirtyFields and 6272L != 0L) {
            TitleBarBindings.setTitleBarTitle(
                titleBar,
                title
            )
        }
        if (dirtyFields and 6146L != 0L) {
            titleBar.setTitleAlpha(latestTitleAlpha)
        }
        if (dirtyFields and 6152L != 0L) {
            // The top margin is applied only when the pager's layout params support margins;
            // otherwise the topPadding value is dropped and no layout is requested.
            val params: ViewGroup.MarginLayoutParams? =
                viewSwitcher.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.topMargin = midToolbarMargin
            }
            if (params != null) {
                viewSwitcher.requestLayout()
            }
        }
        if (dirtyFields and 7424L != 0L) {
            // Gets the tab list, which may be null, together with the index read in the same pass.
            PageBindingAdapter.bindItems(
                viewSwitcher,
                latestTabs,
                latestPageIndex
            )
        }
    }

    // Called through the refresh layout's adapter; it dispatches the model's tabNavigator handler,
    // or does nothing when no model is set.
    override fun onRefreshRequested() {
        viewModel?.let { ActionDispatcher.dispatch(it.tabNavigator) }
    }

    // Called through the pager's change adapter with the new index, which is passed on to
    // navigationEvents.
    override fun onIndexSelected(index: Int) {
        viewModel?.let {
            ActionDispatcher.dispatchWith(
                it.navigationEvents,
                index
            )
        }
    }
}
