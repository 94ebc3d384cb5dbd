/*
 * Binds an ExportContract view model to a tab row, a divider and a ViewPager used as a page
 * switcher. Seven LiveData values of the view model are observed in slots 0 to 6. onFieldChange
 * only ORs their bits into mDirtyFlags, and executeBindings later clears the mask, rereads the
 * affected values and updates only the matching views. Tab clicks and reselections go back through
 * two adapters that are attached on a full rebind. Tab selection depends on the tab items being
 * present, so the two share a mask.
 */
package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager as ViewSwitcher
import app.binding6.LayoutTransitions
import app.binding6.PageBindingAdapter
import app.binding6.ViewBindingAdapter
import androidx.core.view.forEach
import app.listeners.ReceiverAdapter14 as TabReselectAdapter
import app.listeners.ReceiverAdapter13 as TabSelectAdapter
import timber.log.Timber as Logger
import app.ui.contract.ExportContract as ViewModelContract
import ui.widget.PagerListAdapter
import show.grip.presentation.shared.view.BindingModelListTabView

/**
 * Binding for a tab list above a page switcher.
 */
class TabListBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TabHostBinding(component, root, bindings[3] as View, bindings[2] as BindingModelListTabView, bindings[1] as ViewSwitcher),
    TabSelectAdapter.Callback, TabReselectAdapter.Callback {

    /**
     * Four slots: root layout, switcher, tab view and divider, with no included layouts and no
     * extra ids.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 4,
            null, null))

    /**
     * Bits 0x1 to 0x40 are the seven observed fields in onFieldChange slot order, 0x80 is the view model and
     * 0x100 is a full rebind.
     */
    var mDirtyFlags = -1L

    val mCallback1: TabSelectAdapter
    val mCallback2: TabReselectAdapter

    init {
        dividerView.setTag(null)
        tabView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        viewSwitcher.setTag(null)
        setRootTag(root)
        // Built before invalidateAll so the full-rebind pass can hand them to the tab view.
        mCallback1 = TabSelectAdapter(this)
        mCallback2 = TabReselectAdapter(this)
        invalidateAll()
    }

    /**
     * Only a whole-object change sets this slot's bit; the six handlers below do the same for bits
     * 0x2 to 0x40.
     */
    private fun onChangeViewModelSelectedTab(liveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTabItems(liveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPages(liveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCurrentPage(liveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelScrollToTop(liveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDividerVisible(liveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTabBadges(liveData: LiveData<*>?, fieldId: Int): Boolean {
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
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x100 is in every mask below, so one pass rereads all seven
            // values.
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelSelectedTab(observable as LiveData<*>?, fieldId)
            1 -> onChangeViewModelTabItems(observable as LiveData<*>?, fieldId)
            2 -> onChangeViewModelPages(observable as LiveData<*>?, fieldId)
            3 -> onChangeViewModelCurrentPage(observable as LiveData<*>?, fieldId)
            4 -> onChangeViewModelScrollToTop(observable as LiveData<*>?, fieldId)
            5 -> onChangeViewModelDividerVisible(observable as LiveData<*>?, fieldId)
            6 -> onChangeViewModelTabBadges(observable as LiveData<*>?, fieldId)
            else -> false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The variable id is not checked, and the value must be an ExportContract or null or the
        // cast throws.
        setViewModel(variable as ViewModelContract?)
        return true
    }

    override fun setViewModel(viewModel: ViewModelContract?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    override fun executeBindings() {
        // Taken and cleared under the lock so changes that arrive during the pass keep their bits
        // for the next one.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var selectedTab: Int? = null
        var tabItems: List<*>? = null
        var pages: List<*>? = null
        var currentPage: Int? = null
        var scrollTop: Unit? = null
        var isDividerVisible = false
        var tabBadges: Map<*, *>? = null

        // 0x1ff is any bit at all, so every pass with pending work enters this block.
        if ((dirtyFlags and 0x1ffL) != 0L) {
            // The selected tab is read again when the tab items change (0x2), so a selection that
            // came before its tab is applied once the row holds it.
            if ((dirtyFlags and 0x183L) != 0L) {
                val selectedTabData = viewModel?.currentTabId
                // Each registration moves its slot's observer to the current view model's LiveData
                // so later changes reach onFieldChange.
                updateLiveDataRegistration(0, selectedTabData)
                selectedTab = selectedTabData?.value
            }
            if ((dirtyFlags and 0x182L) != 0L) {
                val tabItemsData = viewModel?.currentTabFlow
                updateLiveDataRegistration(1, tabItemsData)
                tabItems = tabItemsData?.value as List<*>?
            }
            // Pages and current page share one block, so a change to either rereads and rebinds
            // both; e.g. dirtyFlags 0x8 passes 0x18c and both values go to bindItems.
            if ((dirtyFlags and 0x18cL) != 0L) {
                val pagesData = viewModel?.tabTypes
                val currentPageData = viewModel?.tabPosition
                updateLiveDataRegistration(2, pagesData)
                updateLiveDataRegistration(3, currentPageData)
                pages = pagesData?.value
                currentPage = currentPageData?.value
            }
            if ((dirtyFlags and 0x190L) != 0L) {
                val scrollTopData = viewModel?.scrollToTopEvent
                updateLiveDataRegistration(4, scrollTopData)
                scrollTop = scrollTopData?.value
            }
            if ((dirtyFlags and 0x1a0L) != 0L) {
                val dividerData = viewModel?.bottomNavVisible
                updateLiveDataRegistration(5, dividerData)
                // safeUnbox turns a null Boolean into false, so the divider is hidden when the
                // value is missing.
                isDividerVisible = ViewDataBinding.safeUnbox(dividerData?.value)
            }
            if ((dirtyFlags and 0x1c0L) != 0L) {
                val tabBadgesData = viewModel?.tabVisibility
                updateLiveDataRegistration(6, tabBadgesData)
                tabBadges = tabBadgesData?.value
            }
        }

        if ((dirtyFlags and 0x1a0L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(dividerView, isDividerVisible)
        }
        if ((dirtyFlags and 0x100L) != 0L) {
            tabView.setOnTabClickedListener(mCallback1)
            tabView.setOnTabReselectedListener(mCallback2)
            // Listeners and the layout transition are installed only on a full rebind.
            LayoutTransitions.enableChangingTransition(viewSwitcher)
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            val adapter = tabView.adapter
            // Tab items reach the row only through a PagerListAdapter; any other adapter logs an
            // error and the items are dropped. A null list is submitted as empty.
            if (adapter is PagerListAdapter<*>) {
                @Suppress("UNCHECKED_CAST")
                (adapter as PagerListAdapter<Any?>).submitList(tabItems ?: emptyList<Any?>())
            } else {
                val logger = Logger.Forest
                logger.tag("BindingModelListTabViewBindingAdapter")
                logger.e(IllegalStateException("No matching adapter"))
            }
        }
        if ((dirtyFlags and 0x1c0L) != 0L) {
            // Null badges are sent as an empty map rather than skipped.
            tabView.setTabBadges(tabBadges ?: emptyMap<Any?, Any?>())
        }
        if ((dirtyFlags and 0x183L) != 0L) {
            // moves the selection only when the requested tab differs from the current one
            if (selectedTab != null) {
                val index: Int = selectedTab
                val current = tabView.selectedIndex
                // Example: with tab 1 selected and selectedTab 3, tab 1 is deselected and tab 3
                // selected; with selectedTab 1 nothing happens.
                if (current == null || current != index) {
                    val tab = tabView.tabViewAt(index)
                    // An index with no tab view changes nothing, and the old selection stays.
                    if (tab != null) {
                        val previous = tabView.selectedIndex
                        val previousTab = if (previous != null) tabView.tabViewAt(previous) else null
                        if (previousTab != null) {
                            tabView.setTabSelected(previousTab, false)
                        }
                        tabView.setTabSelected(tab, true)
                    }
                }
            }
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            // The scroll event is a Unit, so its presence alone resets each direct child of the
            // switcher to the top-left.
            if (scrollTop != null) {
                viewSwitcher.forEach { child -> child.scrollTo(0, 0) }
            }
        }
        if ((dirtyFlags and 0x18cL) != 0L) {
            // Either value may be null here when the view model or its LiveData is missing.
            PageBindingAdapter.bindItems(viewSwitcher, pages, currentPage)
        }
    }
}
