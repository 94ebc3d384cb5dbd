/*
 * Binds a VideoBannerState to a banner pager with a circle page indicator and a flipper that
 * advances pages. The LiveData values currentPage, bannerPosition and isLoading are observed, and
 * each marks its bit in dirtyFlags when it changes. banners, bannerCount and isAutoScrolling are
 * plain properties, read only when the model is replaced or everything is invalidated.
 * executeBindings takes and clears the bits and updates the matching views, while page events from
 * the pager go back to the model through ActionDispatcher.
 */
package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import app.binding6.BindingAdapters
import app.binding6.ViewBindingAdapter
import app.lifecycle3.ActionDispatcher
import app.listeners.PageSelectionAdapter
import app.listeners.PositionPairForwarder
import app.model4.VideoBannerState
import app.welrivia.WelriViaAdapter
import me.relex.circleindicator.CircleIndicator
import show.grip.domain.model.WelriViaModel
import show.grip.presentation.shared.widget.viewpager.ViewPager2Flipper

/**
 * View indices from mapBindings are 3 for the indicator, 2 for the pager, 1 for the flipper and 0
 * for the root ConstraintLayout.
 */
class VideoBannerBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : TabPagerBinding(component, view, bindings[3] as CircleIndicator, bindings[2] as ViewPager2),
    PositionPairForwarder.PositionPairCallback, PageSelectionAdapter.Callback {

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    /**
     * Bits are 0x1 for currentPage, 0x2 for bannerPosition, 0x4 for isLoading, 0x8 for a new model
     * and 0x10 for a full invalidation. init replaces the starting -1 with 16.
     */
    var dirtyFlags: Long = -1L
    val bannerFlipper: ViewPager2Flipper = bindings[1] as ViewPager2Flipper

    val pageChangeListener: PositionPairForwarder
    val scrollListener: PageSelectionAdapter

    init {
        indicator.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        bannerFlipper.tag = null
        pager.tag = null
        setRootTag(view)
        pageChangeListener = PositionPairForwarder(this, 2)
        scrollListener = PageSelectionAdapter(this, 1)
        invalidateAll()
    }

    /**
     * Dispatches the selected page index as the value of the model's headerSource action, and does
     * nothing without a model.
     */
    override fun onPageSelected(position: Int) {
        model?.let { ActionDispatcher.dispatchValue(it.headerSource, position) }
    }

    /**
     * The first Int is ignored, and the second is dispatched as the value of the model's
     * dataSource action.
     */
    override fun onPositionPairChanged(selectionArgs: Int, errorCode: Int) {
        model?.let { ActionDispatcher.dispatchValue(it.dataSource, errorCode) }
    }

    override fun executeBindings() {
        var index = 0
        var size = 0
        var pos: Int? = null
        var banners: List<WelriViaModel>? = null
        var isScrolling = false
        var isLoading = false

        val flag: Long
        synchronized(this) { flag = dirtyFlags; dirtyFlags = 0L }
        val h = model
        // Every mask contains 0x18, so a model change or invalidateAll refreshes all views. For
        // example, a change to currentPage gives flag 0x1, which matches only 0x19 and redraws the
        // indicator with the current bannerCount and the new page.
        if (flag and 0x1FL != 0L) {
            if (flag and 0x19L != 0L) {
                val live = h?.currentPage
                size = h?.bannerCount ?: 0
                updateLiveDataRegistration(0, live)
                // A null page or model gives index 0, and a null model also gives size 0.
                index = ViewDataBinding.safeUnbox(live?.value)
            }
            if (flag and 0x1AL != 0L) {
                val live = h?.bannerPosition
                updateLiveDataRegistration(1, live)
                pos = live?.value
            }
            if (flag and 0x18L != 0L) {
                // These are not LiveData, so changes to banners or isAutoScrolling reach the views
                // only after setVariable or invalidateAll.
                banners = h?.banners
                isScrolling = h?.isAutoScrolling ?: false
            }
            if (flag and 0x1CL != 0L) {
                val live = h?.isLoading
                updateLiveDataRegistration(2, live)
                isLoading = ViewDataBinding.safeUnbox(live?.value)
            }
        }
        // The pager's adapter must be a WelriViaAdapter, because a missing adapter or one of
        // another type makes the cast throw. A null banner list is passed on as empty.
        if (flag and 0x18L != 0L) {
            ViewBindingAdapter.setVisibleFlag(indicator, isScrolling)
            (pager.adapter as WelriViaAdapter).bannerItems = banners ?: emptyList()
        }
        if (flag and 0x19L != 0L) {
            indicator.createIndicators(size, index)
        }
        if (flag and 0x1CL != 0L) {
            // isLoading decides whether the flipper is attached, and updateFlipping(true) is
            // called in both branches.
            if (isLoading) { bannerFlipper.attached = true; bannerFlipper.updateFlipping(true) }
            else { bannerFlipper.attached = false; bannerFlipper.updateFlipping(true) }
        }
        if (flag and 0x1AL != 0L) {
            val pager = pager
            // A null position jumps to the first page without animation. Otherwise the pager moves
            // only when it shows another page, so rebinding the current page starts no new
            // selection. It animates once laid out and jumps before that.
            if (pos == null) {
                pager.setCurrentItem(0, false)
            } else if (pager.currentItem != pos) {
                if (pager.isLaidOut) pager.setCurrentItem(pos) else pager.setCurrentItem(pos, false)
            }
        }
        // Listeners are attached only under bit 0x10, so setVariable alone never attaches them.
        if (flag and 0x10L != 0L) {
            BindingAdapters.bindScrollStateListener(pager, scrollListener)
            BindingAdapters.bindPageChangeCallback(pager, pageChangeListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 16L }
        requestRebind()
    }

    /**
     * Only BR._all changes count, and returning true lets the library schedule the rebind for bit
     * 1 shl localFieldId.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> { val live = obj as LiveData<*>?; if (fieldId != BR._all) false else onChangeCurrentPage(live, 0x1L) }
        1 -> { val live = obj as LiveData<*>?; if (fieldId != BR._all) false else onChangeBannerPosition(live, 0x2L) }
        2 -> { val live = obj as LiveData<*>?; if (fieldId != BR._all) false else onChangeIsLoading(live, 0x4L) }
        else -> false
    }

    /**
     * The LiveData argument is unused, and each of the three handlers only ORs in its own bit.
     */
    private fun onChangeIsLoading(live: LiveData<*>?, localFieldId2: Long): Boolean {
        synchronized(this) { dirtyFlags = dirtyFlags or localFieldId2 }
        return true
    }

    private fun onChangeCurrentPage(live: LiveData<*>?, localFieldId2: Long): Boolean {
        synchronized(this) { dirtyFlags = dirtyFlags or localFieldId2 }
        return true
    }

    private fun onChangeBannerPosition(live: LiveData<*>?, localFieldId2: Long): Boolean {
        synchronized(this) { dirtyFlags = dirtyFlags or localFieldId2 }
        return true
    }

    /**
     * Unlike RefreshRecyclerBinding, the id is not checked. Every call casts obj to
     * VideoBannerState, replaces the model, marks bit 0x8 and returns true, and an object of
     * another type makes the cast throw.
     */
    override fun setVariable(localFieldId: Int, obj: Any?): Boolean {
        model = obj as VideoBannerState?
        synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
        notifyPropertyChanged(7)
        requestRebind()
        return true
    }
}
