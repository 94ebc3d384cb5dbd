/*
 * Binds an ExhibitionViewState to a collapsing header: seven LiveData values of the model drive
 * the banner's ratio, image and visibility, the refresh spinner and the title bar's title, count
 * and alpha, while four listener adapters route refresh, app bar offset and title bar clicks back
 * to the model. Setters and LiveData callbacks only OR bits into dirtyFlags under the lock and
 * request a rebind. executeBindings then takes and clears the flags and applies only the sections
 * whose masks match. The included grid binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding6.ImageViewBindings
import app.binding6.SwipeRefreshBindings
import app.binding6.TitleBarBindings
import app.binding6.ToolbarBindingAdapter
import app.binding6.ViewBindingAdapter
import app.listeners.AppBarOffsetForwarder
import app.listeners.ClickAdapter
import app.listeners.RefreshAdapter
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import show.grip.presentation.contentexhibition.ExhibitionViewState
import show.grip.presentation.shared.view.TitleBar

/**
 * Data binding of layout content_exhibition_view (DataBinderMapperImpl maps it to this class): the
 * exhibition header (cover, title bar) over the included content grid (content_grid_view).
 * Dirty bits 0x01..0x40 are the seven ExhibitionViewState values in slot order, 0x80 the included
 * grid, 0x100 a new model and 0x200 the one-time setup after invalidateAll.
 */
class MainPageBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CollapsingHeaderBinding(
    bindingComponent, root,
    bindings[1] as AppBarLayout,
    bindings[2] as CollapsingToolbarLayout,
    bindings[6] as IconHeaderView,
    bindings[3] as ImageView,
    bindings[0] as NestedSwipeRefreshLayout,
    bindings[4] as TitleBar,
), RefreshAdapter.Callback, ClickAdapter.Callback, AppBarOffsetForwarder.AppBarOffsetCallback {

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null))

    /**
     * Starts at -1 so every bit is set until init's invalidateAll replaces it with 0x200.
     */
    var dirtyFlags: Long = -1L

    val refreshListener: RefreshAdapter
    val appBarListener: AppBarOffsetForwarder
    val backClickListener: ClickAdapter
    val cartClickListener: ClickAdapter

    init {
        // Makes the included grid a child of this binding, so its rebinds run through
        // executeBindingsOn at the end of each pass.
        setContainedBinding(content)
        appBar.tag = null
        collapsingToolbar.tag = null
        banner.tag = null
        refreshLayout.tag = null
        titleBar.tag = null
        (bindings[5] as View).tag = null
        setRootTag(root)
        // The numbers are source ids handed back to the callbacks; onItemClick only acts on 3 and
        // 4, the two title bar listeners.
        refreshListener = RefreshAdapter(this, 1)
        appBarListener = AppBarOffsetForwarder(this, 2)
        backClickListener = ClickAdapter(this, 3)
        cartClickListener = ClickAdapter(this, 4)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: pending per-value bits can be dropped, because 0x200 sits
            // in every section mask and rebinds all of them anyway.
            dirtyFlags = 0x200L
        }
        content.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return content.hasPendingBindings()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Hands the same owner to the grid so its LiveData is observed on the same lifecycle.
        content.lifecycleOwner = lifecycleOwner
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 7 is accepted; a value of another type fails the cast with
        // ClassCastException.
        if (variableId != 7) return false
        setEvent(variable as ExhibitionViewState?)
        return true
    }

    override fun setEvent(model: ExhibitionViewState?) {
        this.model = model
        synchronized(this) {
            // 0x100 is in every section mask, so all seven LiveData are re-read and their
            // registrations moved to the new model; a null model unregisters them and leaves each
            // value at its default (null, 0, false or 0f).
            dirtyFlags = dirtyFlags or 0x100L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /** Each of the seven values (and the included grid, slot 7) marks only its own bit. */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // BR._all is the whole-value change a LiveData reports. For example, when toolbarState
        // changes it arrives as slot 1 and sets 0x2, so the next pass reruns only the 0x302
        // sections and updates just the cart count.
        if (fieldId != BR._all || localFieldId !in 0..7) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L shl localFieldId)
        }
        return true
    }

    override fun executeBindings() {
        val dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            // Taking and clearing under the lock means a change arriving mid-pass sets fresh bits
            // for another pass instead of being lost.
            dirtyFlags = 0L
        }
        val m = model
        var ratio: String? = null
        var cartCount = 0L
        var coverUrl: String? = null
        var refreshing = false
        var hasCover = false
        var title: String? = null
        var alpha = 0f
        // 0x300 (new model, full invalidate) is in every mask, so each value is registered anew.
        if (dirty and 0x301L != 0L) {
            val live = m?.appBarState
            // Registration slot matches the bit: slot 0 is 0x01, up to slot 6 for 0x40; changing
            // one without the other makes a change wake the wrong section.
            updateLiveDataRegistration(0, live)
            ratio = live?.value as String?
        }
        if (dirty and 0x302L != 0L) {
            val live = m?.toolbarState
            updateLiveDataRegistration(1, live)
            // safeUnbox turns a null or unset value into 0 here, and into false or 0f in the
            // sections below.
            cartCount = ViewDataBinding.safeUnbox(live?.value as Long?)
        }
        if (dirty and 0x304L != 0L) {
            val live = m?.collapseState
            updateLiveDataRegistration(2, live)
            coverUrl = live?.value as String?
        }
        if (dirty and 0x308L != 0L) {
            val live: LiveData<*>? = m?.offsetCommand
            updateLiveDataRegistration(3, live)
            refreshing = ViewDataBinding.safeUnbox(live?.value as Boolean?)
        }
        if (dirty and 0x310L != 0L) {
            val live = m?.expandState
            updateLiveDataRegistration(4, live)
            hasCover = ViewDataBinding.safeUnbox(live?.value as Boolean?)
        }
        if (dirty and 0x320L != 0L) {
            val live = m?.offsetState
            updateLiveDataRegistration(5, live)
            title = live?.value as String?
        }
        if (dirty and 0x340L != 0L) {
            val live = m?.scrollState
            updateLiveDataRegistration(6, live)
            alpha = ViewDataBinding.safeUnbox(live?.value as Float?)
        }
        // Listeners are attached on the full-invalidate pass only.
        if (dirty and 0x200L != 0L) {
            ToolbarBindingAdapter.bindOffsetChangedListener(appBar, appBarListener)
            SwipeRefreshBindings.setSwipeRefreshListener(refreshLayout, refreshListener)
            TitleBarBindings.setTitleBarLeftClick(titleBar, backClickListener)
            TitleBarBindings.setTitleBarRightClick(titleBar, cartClickListener)
        }
        if (dirty and 0x301L != 0L) {
            ViewBindingAdapter.setDimensionRatio(banner, ratio)
        }
        if (dirty and 0x302L != 0L) {
            TitleBarBindings.setTitleBarRightCount(titleBar, cartCount)
        }
        if (dirty and 0x304L != 0L) {
            ImageViewBindings.loadImage(banner, coverUrl, ImageType.W_W560, false, false)
        }
        if (dirty and 0x308L != 0L) {
            SwipeRefreshBindings.setSwipeRefreshing(refreshLayout, refreshing)
        }
        if (dirty and 0x310L != 0L) {
            ViewBindingAdapter.setVisibleFlag(banner, hasCover)
        }
        if (dirty and 0x320L != 0L) {
            TitleBarBindings.setTitleBarTitle(titleBar, title)
        }
        if (dirty and 0x340L != 0L) {
            TitleBarBindings.setTitleBarAlpha(titleBar, alpha)
            // The alpha goes both through the adapter and directly to the title bar's title.
            titleBar.setTitleAlpha(alpha)
        }
        // Runs on every pass, so the grid's own dirty state is flushed even when only bit 0x80 was
        // set.
        executeBindingsOn(content)
    }

    /** Pull to refresh reloads the exhibition. */
    override fun onRefreshRequested() {
        model?.onBackPressed()
    }

    /** Id 3 is the title bar's left (back) button, id 4 its right (cart) button. */
    override fun onItemClick(sourceId: Int, view: View?) {
        val m = model ?: return
        when (sourceId) {
            // Calls onResume for 3 and onPause for 4; any other id does nothing.
            3 -> m.onResume()
            4 -> m.onPause()
        }
    }

    override fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Runs on every offset change; verticalOffset is not passed on, only the layout itself.
        model?.bindAppBar(appBarLayout)
    }

    companion object {
        /** The grid (slot 6) is included in the frame of slot 5. */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(7).apply {
            // The last array holds the included file's layout resource id, in the same order as
            // the names.
            setIncludes(5, arrayOf("content_grid_view"), intArrayOf(6), intArrayOf(2131558719))
        }
    }
}
