/*
 * Drives a custom category TabLayout and an ImageView from a ContentPlayerControlModel, and sends
 * tab and click events back to it. Replacing the view model, or a change in the selected-index or
 * scroll-x LiveData, ORs a bit into _dirtyFlags. executeBindings clears the bits and rebuilds
 * tabs, selects a tab or scrolls the strip only where its mask matches. Four forwarders, each with
 * its own source id, are made in init and handed to the tab layout and the image view. Their
 * callbacks into this binding do nothing while no view model is set.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding6.ScrollListenerAdapter
import app.binding6.TabLayoutBindings
import app.listeners.ClickAdapter
import app.listeners.PositionSelectAdapter
import app.listeners.PurchaseLongTickForwarder
import app.listeners.PurchaseTimerForwarder
import app.model4.ContentPlayerControlModel
import app.model7.HomeProductCategoryModel
import com.google.android.material.tabs.TabLayout
import show.grip.presentation.shared.widget.tablayout.HomeProductCategoryTabLayout

/**
 * 홈 카테고리 탭 바인딩
 */
class HomeCategoryTabsBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : AvatarBinding(component, view, bindings[2] as ImageView),
    PositionSelectAdapter.Callback, PurchaseTimerForwarder.PurchaseTimerCallback, ClickAdapter.Callback,
    PurchaseLongTickForwarder.PurchaseLongTickCallback {
    /**
     * Bits: 0x1 means the selected-index LiveData changed, 0x2 the scroll-x LiveData changed, 0x4
     * the view model was replaced, and 0x8 is the full refresh set by invalidateAll.
     */
    @JvmField
    var _dirtyFlags: Long = -1L

    @JvmField
    val tabLayout: HomeProductCategoryTabLayout

    @JvmField
    val mCallback1: PositionSelectAdapter

    @JvmField
    val mCallback3: PurchaseTimerForwarder

    @JvmField
    val mCallback4: ClickAdapter

    @JvmField
    val mCallback2: PurchaseLongTickForwarder

    constructor(component: DataBindingComponent?, @androidx.annotation.NonNull root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 3, null, null)
    ) {
    }

    /**
     * Slot 0 is the root, slot 1 the tab layout and slot 2 the image view passed to the
     * superclass. The tab layout field is assigned here because the superclass call does not
     * receive it.
     */
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        tabLayout = bindings[1] as HomeProductCategoryTabLayout
        tabLayout.setTag(null)
        imageView.setTag(null)
        setRootTag(view)
        mCallback1 = PositionSelectAdapter(this, 3)
        mCallback3 = PurchaseTimerForwarder(this, 2)
        mCallback4 = ClickAdapter(this, 4)
        mCallback2 = PurchaseLongTickForwarder(this, 1)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val viewModel: ContentPlayerControlModel? = viewModel
        var categoryArrModelCategoriesList: List<HomeProductCategoryModel>? = null
        var tabLayoutSelectPosition: Int = 0
        var categoryArrModelCategoriesCategoryPositionVar: Int = 0
        // Example: after setVariable, flags = 0x4, which hits 0xc, 0xd and 0xe. Tabs are therefore
        // rebuilt, then selected, then scrolled, in that order below. A lone selected-index change
        // (0x1) only reselects.
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0xcL != 0L) {
                if (viewModel != null) {
                    categoryArrModelCategoriesList = viewModel.tabs
                }
            }
            if (dirtyFlags and 0xdL != 0L) {
                var categoryArrModelCategoriesCategoryPosition: LiveData<Int>? = null
                if (viewModel != null) {
                    categoryArrModelCategoriesCategoryPosition = viewModel.selectedIndexLiveData
                }
                // Slot 0 feeds onFieldChange case 0, which sets 0x1, the bit in mask 0xd that
                // reruns this block.
                updateLiveDataRegistration(0, categoryArrModelCategoriesCategoryPosition)

                // A null LiveData or value unboxes to 0, so the first tab is targeted.
                categoryArrModelCategoriesCategoryPositionVar =
                    ViewDataBinding.safeUnbox(categoryArrModelCategoriesCategoryPosition?.value)
            }
            if (dirtyFlags and 0xeL != 0L) {
                var viewModelTabLayoutSelectPosition: LiveData<Int>? = null
                if (viewModel != null) {
                    viewModelTabLayoutSelectPosition = viewModel.scrollXLiveData
                }
                updateLiveDataRegistration(1, viewModelTabLayoutSelectPosition)

                tabLayoutSelectPosition = ViewDataBinding.safeUnbox(viewModelTabLayoutSelectPosition?.value)
            }
        }
        if (dirtyFlags and 0xcL != 0L) {
            // With no view model the list stays null, and the existing tabs are left as they are.
            if (categoryArrModelCategoriesList != null) {
                tabLayout.bindTabItems(categoryArrModelCategoriesList, mCallback2, mCallback3)
            }
        }
        if (dirtyFlags and 0xdL != 0L) {
            // Select the tab only when it is not selected yet
            val tabAt: TabLayout.Tab? = tabLayout.getTabAt(categoryArrModelCategoriesCategoryPositionVar)
            if (tabAt != null && !tabAt.isSelected) {
                tabAt.select()
            }
        }
        if (dirtyFlags and 0xeL != 0L) {
            TabLayoutBindings.scrollTabLayoutTo(tabLayout, tabLayoutSelectPosition)
        }
        // Runs only on a full refresh, after the scroll step above, so on the first pass
        // scrollTabLayoutTo runs before the scroll listener is set.
        if (dirtyFlags and 0x8L != 0L) {
            this.tabLayout.setOnScrollChangeListener(ScrollListenerAdapter(mCallback1))
            imageView.setOnClickListener(mCallback4)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Case 0 is the selected-index LiveData and case 1 the scroll-x LiveData, matching the
     * registration slots in executeBindings. Returning true makes ViewDataBinding request a
     * rebind.
     */
    override fun onFieldChange(switchId: Int, `object`: Any?, localFieldId: Int): Boolean {
        when (switchId) {
            0 -> return onChangeViewModelTabLayoutSelectPosition(`object` as LiveData<*>?, localFieldId)
            1 -> return onChangeViewModelCategoryArrModel(`object` as LiveData<*>?, localFieldId)
        }
        return false
    }

    private fun onChangeViewModelTabLayoutSelectPosition(viewModelTabLayoutSelectPosition: LiveData<*>?, localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelCategoryArrModel(viewModelCategoryArrModel: LiveData<*>?, localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Any variableId installs the argument as the view model, and the cast throws on another type.
     * Bit 0x4 marks every data block for the next pass.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        viewModel = variable as ContentPlayerControlModel?
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x4L
        }
        notifyPropertyChanged(7)
        requestRebind()
        return true
    }

    /**
     * The tab layout received this forwarder through bindTabItems. sourceId and the Long argument
     * go straight to onVisibleTabChanged.
     */
    public override fun onPurchaseTimerTick(sourceId: Int, callbackArg: Long) {
        val viewModel: ContentPlayerControlModel? = viewModel
        if (viewModel != null) {
            viewModel.onVisibleTabChanged(sourceId, callbackArg)
        }
    }

    public override fun onPurchaseLongTick(sourceId: Int, callbackArg: Long) {
        val viewModel: ContentPlayerControlModel? = viewModel
        if (viewModel != null) {
            viewModel.onTabClicked(sourceId, callbackArg)
        }
    }

    /**
     * The scroll listener's value reaches the view model as the new scroll x.
     */
    public override fun onPageTabSelected(positionValue: Int) {
        val viewModel: ContentPlayerControlModel? = viewModel
        if (viewModel != null) {
            viewModel.onTabScrollXChanged(positionValue)
        }
    }

    /**
     * The clicked view is ignored; any image click asks the view model to unfold.
     */
    public override fun onItemClick(sourceId: Int, callbackArg: View) {
        val viewModel: ContentPlayerControlModel? = viewModel
        if (viewModel != null) {
            viewModel.onUnfoldClicked()
        }
    }
}
