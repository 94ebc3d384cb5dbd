/*
 * Binds a ToolSource view model and a PagerAdapter to a layout with a countdown view, text views,
 * back and close buttons, a panel, a preview image and a pager. Any of these events ORs a bit into
 * dirtyFlags under a lock and calls requestRebind: setting either variable, a change in one of the
 * model's nine LiveData sources, or invalidateAll. executeBindings then takes and clears the bits,
 * re-reads and re-registers only the matching sources, and updates only the matching views. Clicks
 * and range events return through ClickAdapter and RangeAdapter instances into onItemClick and
 * onRangeChanged. These hand the model's actions to ActionDispatcher or call the model directly.
 */
package app.ui.binding

import show.grip.R
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager as ViewSwitcher
import androidx.viewpager.widget.PagerAdapter
import app.binding6.ImageViewBindings
import app.binding6.PageBindingAdapter
import app.binding6.ViewBindingAdapter
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.listeners.RangeAdapter
import app.ui.contract.ToolSource
import co.dalleno.common.ui.widget.RoundedConstraintLayout
import show.grip.presentation.shared.view.LiveCountDownView

/**
 * Indexes 1 to 10 of the mapped array go to the base class in the order listed, and index 0 is the
 * root ConstraintLayout. Indexes 11 to 13 are filled through sViewsWithIds and are not kept here.
 */
class LiveRoomBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : CountdownCaptureBinding(
    component,
    root,
    bindings[5] as TextView,
    bindings[10] as ImageButton,
    bindings[7] as ImageButton,
    bindings[6] as TextView,
    bindings[4] as TextView,
    bindings[3] as LiveCountDownView,
    bindings[8] as RoundedConstraintLayout,
    bindings[9] as ImageView,
    bindings[2] as View,
    bindings[1] as ViewSwitcher
), ClickAdapter.Callback, RangeAdapter.Callback {

    /**
     * Bits 0x1 to 0x100 mark LiveData sources 0 to 8, 0x200 the view model, 0x400 the pager
     * adapter and 0x800 a full rebind. The initial -1 holds every bit until init calls
     * invalidateAll.
     */
    var dirtyFlags: Long = -1L

    /**
     * Each ClickAdapter id is a position onItemClick switches on: 2 subtitle, 3 timer, 4 title, 5
     * close, 6 panel and 7 back, as wired in executeBindings.
     */
    val clickCallback2 = ClickAdapter(this, 2)

    val clickCallback6 = ClickAdapter(this, 6)

    val clickCallback3 = ClickAdapter(this, 3)

    val clickCallback7 = ClickAdapter(this, 7)

    val clickCallback4 = ClickAdapter(this, 4)

    /**
     * This is a RangeAdapter rather than a ClickAdapter. It is attached to dividerView, and its
     * events reach onRangeChanged.
     */
    val clickCallback1 = RangeAdapter(this, 1)

    val clickCallback5 = ClickAdapter(this, 5)

    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 14, null, sViewsWithIds)
    )

    init {
        this.timerText.setTag(null)
        this.backButton.setTag(null)
        this.closeButton.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.countdownView.setTag(null)
        this.panel.setTag(null)
        this.previewImage.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.dividerView.setTag(null)
        this.switcher.setTag(null)

        setRootTag(root)

        invalidateAll()
    }

    override fun executeBindings() {
        var dirty: Long
        // Flags are swapped out under the lock, so a change during this pass sets new bits for a
        // later one.
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0
        }

        // Both variables are read once into locals. With a null viewModel each source registration
        // gets null, and each value keeps its default of 0, false or null.
        val state = viewModel

        val pagerAdapter = resultState

        var maxTime = 0

        var startTime = 0

        var tabs: List<*>? = null

        var tabIndex = 0

        var subtitleResource = 0

        var isMicVisible = false

        var uri: Uri? = null

        var backButtonVisibility = 0

        var controlPanelVisibility = 0

        // 0xbff is every bit except 0x400, so replacing only the pager adapter skips all LiveData
        // reads. Each source mask is its own bit plus 0x200 and 0x800; for example, 0xa01 is
        // source 0, the model bit and the full-rebind bit.
        if (dirty and 0xbffL != 0L) {

            if (dirty and 0xa01L != 0L) {

                val maxTimeData = state?.maxProgress()
                updateLiveDataRegistration(0, maxTimeData)

                maxTime = ViewDataBinding.safeUnbox(maxTimeData?.value as Int?)
            }

            if (dirty and 0xa02L != 0L) {

                val startTimeData = state?.progress()
                updateLiveDataRegistration(1, startTimeData)

                startTime = ViewDataBinding.safeUnbox(startTimeData?.value as Int?)
            }

            if (dirty and 0xa04L != 0L) {

                val backButtonData = state?.isBackButtonVisible()
                updateLiveDataRegistration(2, backButtonData)

                val isBackButtonVisible = ViewDataBinding.safeUnbox(backButtonData?.value as Boolean?)

                if (dirty and 0xa04L != 0L) {
                    dirty = if (isBackButtonVisible) {
                        dirty or 0x8000L
                    } else {
                        dirty or 0x4000L
                    }
                }
                // View.VISIBLE is 0 and View.GONE is 8, so a false or missing value removes the
                // back button from layout. The panel below uses the same mapping.
                backButtonVisibility = if (isBackButtonVisible) 0 else 8
            }

            // Tabs and tab index share one block and one view update because bindItems takes both.
            // For example, when only tabIndex fires, dirty is 0x10, and 0x10 and 0xa18 is
            // non-zero. Both sources are then re-read, and bindItems receives the current tabs
            // with the new index.
            if (dirty and 0xa18L != 0L) {

                val tabsData = state?.tabs()
                val tabIndexData = state?.tabIndex()

                updateLiveDataRegistration(3, tabsData)
                updateLiveDataRegistration(4, tabIndexData)

                tabs = tabsData?.value as List<*>?

                tabIndex = ViewDataBinding.safeUnbox(tabIndexData?.value as Int?)
            }

            if (dirty and 0xa20L != 0L) {

                val subtitleData = state?.subtitleRes()
                updateLiveDataRegistration(5, subtitleData)

                // A missing value gives resource id 0, which clears the text instead of being
                // passed to setText.
                subtitleResource = ViewDataBinding.safeUnbox(subtitleData?.value as Int?)
            }

            if (dirty and 0xa40L != 0L) {

                val controlPanelData = state?.isPanelVisible()
                updateLiveDataRegistration(6, controlPanelData)

                val isControlPanelVisible = ViewDataBinding.safeUnbox(controlPanelData?.value as Boolean?)

                if (dirty and 0xa40L != 0L) {
                    dirty = if (isControlPanelVisible) {
                        dirty or 0x2000L
                    } else {
                        dirty or 0x1000L
                    }
                }

                controlPanelVisibility = if (isControlPanelVisible) 0 else 8
            }

            if (dirty and 0xa80L != 0L) {

                val micVisibleData = state?.isTimerVisible()
                updateLiveDataRegistration(7, micVisibleData)

                isMicVisible = ViewDataBinding.safeUnbox(micVisibleData?.value as Boolean?)
            }

            if (dirty and 0xb00L != 0L) {

                val uriData = state?.previewUri()
                updateLiveDataRegistration(8, uriData)

                uri = uriData?.value as Uri?
            }
        }

        // Listeners are attached only when bit 0x800 is set. Replacing the model leaves them in
        // place, and the callbacks read viewModel when they fire.
        if (dirty and 0x800L != 0L) {

            this.timerText.setOnClickListener(clickCallback3)

            this.backButton.setOnClickListener(clickCallback7)

            this.closeButton.setOnClickListener(clickCallback5)

            this.titleText.setOnClickListener(clickCallback4)

            this.subtitleText.setOnClickListener(clickCallback2)

            this.panel.setOnClickListener(clickCallback6)

            // The divider gets the RangeAdapter through a binding adapter rather than a click
            // listener, so its events arrive in onRangeChanged.
            ViewBindingAdapter.bindSizeChangeListenerAlt(this.dividerView, clickCallback1)
        }

        if (dirty and 0xa80L != 0L) {

            ViewBindingAdapter.setVisibleFlag(this.timerText, isMicVisible)
        }

        if (dirty and 0xa04L != 0L) {

            this.backButton.visibility = backButtonVisibility
        }

        if (dirty and 0xa20L != 0L) {

            if (subtitleResource != 0) this.subtitleText.setText(subtitleResource) else this.subtitleText.text = null
        }

        if (dirty and 0xa01L != 0L) {

            this.countdownView.maxProgress = maxTime
        }

        if (dirty and 0xa02L != 0L) {

            this.countdownView.progress = startTime
        }

        if (dirty and 0xa40L != 0L) {

            this.panel.visibility = controlPanelVisibility
        }

        if (dirty and 0xb00L != 0L) {

            ImageViewBindings.loadImageFromUri(this.previewImage, uri)
        }

        // 0xc00 is the adapter bit plus the full-rebind bit, so invalidateAll also resets the
        // adapter. This block runs before bindItems, so on a full pass the new adapter is in place
        // when items and index are applied.
        if (dirty and 0xc00L != 0L) {

            this.switcher.setAdapter(pagerAdapter)
        }

        if (dirty and 0xa18L != 0L) {

            PageBindingAdapter.bindItems(this.switcher, tabs, tabIndex)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * The flags are assigned rather than ORed, which drops pending source bits that the
     * full-rebind bit covers anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // bit 0x800 is part of every mask checked in executeBindings except the adapter one
            dirtyFlags = 2048
        }
        requestRebind()
    }

    /**
     * Dispatches the ids passed to updateLiveDataRegistration in executeBindings (0 to 8) to
     * handlers that set bit 1 shl id. Any other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {

        when (localFieldId) {

            0 -> {
                return onChangeState0(data as LiveData<*>?, fieldId)
            }

            1 -> {
                return onChangeState1(data as LiveData<*>?, fieldId)
            }

            2 -> {
                return onChangeState2(data as LiveData<*>?, fieldId)
            }

            3 -> {
                return onChangeState3(data as LiveData<*>?, fieldId)
            }

            4 -> {
                return onChangeState4(data as LiveData<*>?, fieldId)
            }

            5 -> {
                return onChangeState5(data as LiveData<*>?, fieldId)
            }

            6 -> {
                return onChangeState6(data as LiveData<*>?, fieldId)
            }

            7 -> {
                return onChangeState7(data as LiveData<*>?, fieldId)
            }

            8 -> {
                return onChangeState8(data as LiveData<*>?, fieldId)
            }
        }

        return false
    }

    private fun onChangeState0(
        inputLiveData: LiveData<*>?,
        fieldId: Int,
    ): Boolean {

        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }

        return false
    }

    private fun onChangeState1(
        inputLiveData: LiveData<*>?,
        fieldId: Int,
    ): Boolean {

        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            return true
        }

        return false
    }

    private fun onChangeState2(
        inputLiveData: LiveData<*>?,
        fieldId: Int,
    ): Boolean {

        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            return true
        }

        return false
    }

    private fun onChangeState3(
        inputLiveData: LiveData<*>?,
        fieldId: Int,
    ): Boolean {

        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
            return true
        }

        return false
    }

    private fun onChangeState4(
        inputLiveData: LiveData<*>?,
        fieldId: Int,
    ): Boolean {

        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 16L
            }
            return true
        }

        return false
    }

    private fun onChangeState5(
        inputLiveData: LiveData<*>?,
        fieldId: Int,
    ): Boolean {

        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 32L
            }
            return true
        }

        return false
    }

    private fun onChangeState6(
        inputLiveData: LiveData<*>?,
        fieldId: Int,
    ): Boolean {

        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 64L
            }
            return true
        }

        return false
    }

    private fun onChangeState7(
        inputLiveData: LiveData<*>?,
        fieldId: Int,
    ): Boolean {

        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 128L
            }
            return true
        }

        return false
    }

    private fun onChangeState8(
        inputLiveData: LiveData<*>?,
        fieldId: Int,
    ): Boolean {

        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 256L
            }
            return true
        }

        return false
    }

    /**
     * position is not used. The reported value goes to ActionDispatcher together with the model's
     * pageSelected action, and nothing is sent while viewModel is null.
     */
    override fun onRangeChanged(position: Int, value: Int) {

        val state = viewModel
        state?.let { ActionDispatcher.dispatchValue(it.pageSelected(), value) }
    }

    /**
     * Id 7 sets the view model and 72 the pager adapter, and any other id returns false. A
     * non-null value of the wrong type makes the cast throw ClassCastException.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {

        when (variableId) {
            7 -> setViewModel(value as ToolSource?)
            72 -> setResultState(value as PagerAdapter?)
            else -> return false
        }

        return true
    }

    /**
     * The field is assigned before marking bit 0x200 and scheduling, so the pass reads the new
     * model. Because 0x200 is in every source mask, all nine sources are re-read and re-registered
     * against it.
     */
    override fun setViewModel(viewModel: ToolSource?) {

        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 512L
        }

        notifyPropertyChanged(7)

        requestRebind()
    }

    /**
     * Position 4 calls onTitleClick on the model directly, while the other handled positions hand
     * the model's action to ActionDispatcher.dispatch. Unknown positions do nothing, and so does
     * any click while viewModel is null.
     */
    override fun onItemClick(position: Int, view: View?) {

        when (position) {

            2 -> {

                val state = viewModel
                state?.let { ActionDispatcher.dispatch(it.subtitleClick()) }
            }
            3 -> {

                val state = viewModel
                state?.let { ActionDispatcher.dispatch(it.timerClick()) }
            }
            4 -> {

                viewModel?.onTitleClick()
            }
            5 -> {

                val state = viewModel
                state?.let { ActionDispatcher.dispatch(it.closeClick()) }
            }
            6 -> {

                val state = viewModel
                state?.let { ActionDispatcher.dispatch(it.panelClick()) }
            }
            7 -> {

                val state = viewModel
                state?.let { ActionDispatcher.dispatch(it.backClick()) }
            }
        }
    }

    /**
     * Bit 0x400 reaches only the 0xc00 adapter block, so replacing the adapter alone re-reads no
     * LiveData.
     */
    override fun setResultState(resultState: PagerAdapter?) {

        this.resultState = resultState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1024L
        }

        notifyPropertyChanged(72)

        requestRebind()
    }

    companion object {

        /**
         * Views found by these ids fill binding slots 11 to 13, after the ten views the base class
         * receives.
         */
        val sViewsWithIds = SparseIntArray().apply {

            put(R.id.title_text, 11)
            put(R.id.status_text, 12)
            put(R.id.divider, 13)
        }
    }
}
