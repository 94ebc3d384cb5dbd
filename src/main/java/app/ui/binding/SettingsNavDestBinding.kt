/*
 * Binds a settings screen's views to a view model and a fragment. LiveData from the view model
 * drives a switch item's checked state, the visibility of the category view and two arrow items,
 * the content layout and progress bar, and the texts of two arrow items. Fifteen click listeners
 * route taps back to the view model or the fragment. The setters and onFieldChange record changes
 * as bits in dirtyFlags, and requestRebind later leads to executeBindings, which clears the flags
 * under a lock and updates only the views whose bits are set. The fragment is read only when a
 * click arrives.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.lifecycle3.ActionDispatcher
import app.binding6.SettingsArrowBindings
import app.binding6.SettingsSwitchBindings
import app.binding6.TextViewStyleBindings
import app.binding6.TitleBarBindings
import app.binding6.ViewBindingAdapter
import app.binding6.VisibilityBindingAdapter
import app.ui.contract.ActionBarContract
import app.listeners.ClickAdapter
import show.grip.R
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.shared.view.TitleBar
import show.grip.presentation.shared.view.settings.SettingsArrowItemView
import show.grip.presentation.shared.view.settings.SettingsCategoryView
import show.grip.presentation.shared.view.settings.SettingsSwitchItemView

/**
 * The primary constructor takes the view array filled by mapBindings and hands fixed slots to
 * SettingsScreenBinding. Each index must match the slot the layout gives that view, or the cast
 * fails with a ClassCastException. Slot 0 is the root ConstraintLayout and slots 16 to 18 are kept
 * in fields below.
 */
class SettingsNavDestBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : SettingsScreenBinding(
    bindingComponent, view,
    os[9] as SettingsCategoryView,
    os[8] as SettingsSwitchItemView,
    os[5] as SettingsArrowItemView,
    os[10] as SettingsArrowItemView,
    os[2] as SettingsArrowItemView,
    os[15] as SettingsArrowItemView,
    os[4] as SettingsArrowItemView,
    os[14] as SettingsArrowItemView,
    os[6] as SettingsArrowItemView,
    os[7] as SettingsArrowItemView,
    os[3] as SettingsArrowItemView,
    os[11] as SettingsArrowItemView,
    os[1] as TitleBar,
    os[13] as SettingsArrowItemView,
    os[12] as SettingsArrowItemView
), ClickAdapter.Callback {
    // Bits 0x1-0x80 mark the observed LiveData fields, 0x100 the fragment,
    // 0x200 the view model and 0x400 a full rebind.
    var dirtyFlags: Long = -1L
    /**
     * Held only in this class, not in SettingsScreenBinding. Taken from slots 16 to 18 of the view
     * array in init.
     */
    val subtitleView: TextView
    val contentLayout: ConstraintLayout
    val progressBar: ContentLoadingProgressBar
    /**
     * Each ClickAdapter here is built in init with a source id, and onItemClick switches on that
     * same id; for example, id 5 routes to onFirstItemClick.
     */
    val firstArrowItemClickListener: ClickAdapter
    val sixthArrowItemClickListener: ClickAdapter
    val titleBarClickListener: ClickAdapter
    val secondArrowItemClickListener: ClickAdapter
    val fourthArrowItemClickListener: ClickAdapter
    val seventhArrowItemClickListener: ClickAdapter
    val thirdArrowItemClickListener: ClickAdapter
    val tenthArrowItemClickListener: ClickAdapter
    val ninthArrowItemClickListener: ClickAdapter
    val subtitleClickListener: ClickAdapter
    val twelfthArrowItemClickListener: ClickAdapter
    val eighthArrowItemClickListener: ClickAdapter
    val fifthArrowItemClickListener: ClickAdapter
    val eleventhArrowItemClickListener: ClickAdapter
    val switchItemClickListener: ClickAdapter

    /**
     * Clears the tags that mapBindings used to find each view, so the views are left with no
     * binding markers once the array has been read.
     */
    init {
        this.categoryView.tag = null
        this.switchItem.tag = null
        this.firstArrowItem.tag = null
        this.secondArrowItem.tag = null
        this.thirdArrowItem.tag = null
        this.fourthArrowItem.tag = null
        this.fifthArrowItem.tag = null
        this.sixthArrowItem.tag = null
        (os[0] as ConstraintLayout).tag = null
        subtitleView = os[16] as TextView
        subtitleView.tag = null
        contentLayout = os[17] as ConstraintLayout
        contentLayout.tag = null
        progressBar = os[18] as ContentLoadingProgressBar
        progressBar.tag = null
        this.seventhArrowItem.tag = null
        this.eighthArrowItem.tag = null
        this.ninthArrowItem.tag = null
        this.tenthArrowItem.tag = null
        this.titleBar.tag = null
        this.eleventhArrowItem.tag = null
        this.twelfthArrowItem.tag = null
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view)
        // These ids must stay in step with the cases in onItemClick: 13 calls onSixthItemClick, 1
        // the title bar's left click, 8 dispatches the switch action, and 11 starts the fragment's
        // update flow.
        firstArrowItemClickListener = ClickAdapter(this, 5)
        sixthArrowItemClickListener = ClickAdapter(this, 13)
        titleBarClickListener = ClickAdapter(this, 1)
        secondArrowItemClickListener = ClickAdapter(this, 9)
        fourthArrowItemClickListener = ClickAdapter(this, 14)
        seventhArrowItemClickListener = ClickAdapter(this, 6)
        thirdArrowItemClickListener = ClickAdapter(this, 2)
        tenthArrowItemClickListener = ClickAdapter(this, 10)
        ninthArrowItemClickListener = ClickAdapter(this, 3)
        subtitleClickListener = ClickAdapter(this, 15)
        twelfthArrowItemClickListener = ClickAdapter(this, 11)
        eighthArrowItemClickListener = ClickAdapter(this, 7)
        fifthArrowItemClickListener = ClickAdapter(this, 4)
        eleventhArrowItemClickListener = ClickAdapter(this, 12)
        switchItemClickListener = ClickAdapter(this, 8)
        // Replaces the starting value of -1 with 0x400, so the first executeBindings does a full
        // bind and attaches all click listeners.
        invalidateAll()
    }

    /**
     * Builds the view array from the inflated root: mapBindings fills 23 slots, using
     * viewIdToIndex for views matched by id, and then the primary constructor takes it.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 23, null, viewIdToIndex)
    )

    /**
     * Reads dirtyFlags under the same lock the setters use. Any set bit, including a lone fragment
     * bit 0x100, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigns rather than ORs. This is safe because 0x400 is inside every mask that
     * executeBindings tests, so all fields are reread and every view is written anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1024L
        }
        requestRebind()
    }

    /**
     * Local ids 0 to 7 are the slots passed to updateLiveDataRegistration in executeBindings, and
     * each one sets the matching bit 0x1 to 0x80. An unknown id returns false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeSeventhItemVisible(
                data as LiveData<*>?,
                fieldId
            )
            1 -> onChangeSwitchItemChecked(
                data as LiveData<*>?,
                fieldId
            )
            2 -> onChangeEighthItemVisible(
                data as LiveData<*>?,
                fieldId
            )
            3 -> onChangeTwelfthItemDescription(
                data as LiveData<*>?,
                fieldId
            )
            4 -> onChangeCategoryVisible(
                data as LiveData<*>?,
                fieldId
            )
            5 -> onChangeContentLoading(
                data as LiveData<*>?,
                fieldId
            )
            6 -> onChangeEleventhItemDescription(
                data as LiveData<*>?,
                fieldId
            )
            7 -> onChangeTwelfthItemTitle(
                data as LiveData<*>?,
                fieldId
            )
            else -> false
        }
    }

    /**
     * Only a whole-object change (fieldId equal to BR._all) marks bit 0x1 and returns true; any
     * other field id is ignored. The value itself is read again later, in executeBindings.
     */
    private fun onChangeSeventhItemVisible(data: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeSwitchItemChecked(data: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeEighthItemVisible(data: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeTwelfthItemDescription(data: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeCategoryVisible(data: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x20 drives two views at once, the content layout and the progress bar, since both read
     * the same contentLoading value.
     */
    private fun onChangeContentLoading(data: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeEleventhItemDescription(data: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeTwelfthItemTitle(data: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Id 7 sets the view model and id 23 the fragment; any other id reports false. A wrong type
     * fails with a ClassCastException.
     */
    override fun setVariable(variableId: Int, data: Any?): Boolean {
        var variableSet = true
        if (7 == variableId) {
            this.setViewModel(data as ActionBarContract?)
        } else if (23 == variableId) {
            this.setFragment(data as SettingsNavDestFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x200 is in every LiveData mask, so the next pass rereads all eight fields. It also
     * moves each registration onto the new view model's LiveData, or drops them if the view model
     * is null. The id 7 passed to notifyPropertyChanged matches the id that setVariable accepts
     * for the view model.
     */
    override fun setViewModel(viewModel: ActionBarContract?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Bit 0x100 appears in no mask in executeBindings, so setting the fragment changes no view.
     * The fragment is read only when a click with source id 11 arrives.
     */
    override fun setFragment(fragment: SettingsNavDestFragment?) {
        this.fragment = fragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * Reads the LiveData selected by the snapshot of dirtyFlags first, then writes only the views
     * whose bits are set. For example, a contentLoading change alone gives flags 0x20, so only the
     * 0x620 read and write blocks run.
     */
    override fun executeBindings() {
        // Copies and zeroes the flags under the lock, so any change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var switchItemChecked = false
        var contentLayoutLoading = false
        var categoryVisibility = 0
        var progressBarLoading = false
        var eleventhItemDescription: String? = null
        var twelfthItemTitle: String? = null
        var twelfthItemDescription: String? = null
        var seventhItemVisibility = 0
        var eighthItemVisibility = 0
        // 0x6ff covers the eight LiveData bits plus the view-model bit 0x200 and the full-rebind
        // bit 0x400. A flag set holding only 0x100 skips all reads.
        if (dirtyFlags and 0x6ffL != 0L) {
            if (dirtyFlags and 0x601L != 0L) {
                val data = viewModel?.seventhItemVisible()
                // Registering under local id 0 ties this LiveData to onFieldChange case 0. A later change
                // then sets bit 0x1 and the next executeBindings reads only this field again. The
                // slot ids 0 to 7 must keep matching both onFieldChange and the bit order 0x1 to 0x80.
                this.updateLiveDataRegistration(0, data)
                val seventhItemVisible = ViewDataBinding.safeUnbox(data?.getValue() as Boolean?)
                if (dirtyFlags and 0x601L != 0L) {
                    dirtyFlags = dirtyFlags or (if (seventhItemVisible) 4096 else 2048).toLong()
                }
                // A false or missing value removes the
                // item from layout rather than leaving blank space.
                seventhItemVisibility = if (!seventhItemVisible) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x602L != 0L) {
                val data = viewModel?.switchItemChecked()
                this.updateLiveDataRegistration(1, data)
                // safeUnbox turns a null view model, a null LiveData or a null value into false,
                // which leaves the switch unchecked.
                switchItemChecked = ViewDataBinding.safeUnbox(data?.getValue() as Boolean?)
            }
            if (dirtyFlags and 0x604L != 0L) {
                val data = viewModel?.eighthItemVisible()
                this.updateLiveDataRegistration(2, data)
                val eighthItemVisible = ViewDataBinding.safeUnbox(data?.getValue() as Boolean?)
                if (dirtyFlags and 0x604L != 0L) {
                    dirtyFlags = dirtyFlags or (if (eighthItemVisible) 16384 else 8192).toLong()
                }
                eighthItemVisibility = if (!eighthItemVisible) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x608L != 0L) {
                val data = viewModel?.twelfthItemDescription()
                this.updateLiveDataRegistration(3, data)
                // A missing value stays null and is passed on as-is to setSettingsDesc.
                twelfthItemDescription = data?.getValue() as String?
            }
            if (dirtyFlags and 0x610L != 0L) {
                val data = viewModel?.categoryVisible()
                this.updateLiveDataRegistration(4, data)
                val categoryVisible = ViewDataBinding.safeUnbox(data?.getValue() as Boolean?)
                if (dirtyFlags and 0x610L != 0L) {
                    dirtyFlags = dirtyFlags or (if (categoryVisible) 65536 else 32768).toLong()
                }
                // The branch order differs from the seventh and eighth items, but the mapping is
                // the same: true gives VISIBLE and false or missing gives GONE.
                categoryVisibility = if (categoryVisible) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x620L != 0L) {
                val data = viewModel?.contentLoading()
                this.updateLiveDataRegistration(5, data)
                // A null value unboxes to false for both views.
                val contentLoading = data?.getValue() as Boolean?
                contentLayoutLoading = ViewDataBinding.safeUnbox(contentLoading)
                progressBarLoading = ViewDataBinding.safeUnbox(contentLoading)
            }
            if (dirtyFlags and 0x640L != 0L) {
                val data = viewModel?.eleventhItemDescription()
                this.updateLiveDataRegistration(6, data)
                eleventhItemDescription = data?.getValue() as String?
            }
            if (dirtyFlags and 0x680L != 0L) {
                val data = viewModel?.twelfthItemTitle()
                this.updateLiveDataRegistration(7, data)
                twelfthItemTitle = data?.getValue() as String?
            }
        }
        // Each write uses the same mask as its read above, so a view is written only in a pass
        // where its value was just computed.
        if (dirtyFlags and 0x610L != 0L) {
            this.categoryView.visibility = categoryVisibility
        }
        // Listeners and the underline are applied only on a full rebind (0x400), which
        // invalidateAll sets. They are not reapplied when the view model changes, because the
        // listeners read this.viewModel at click time.
        if (dirtyFlags and 0x400L != 0L) {
            this.switchItem.setOnClickListener(this.switchItemClickListener)
            this.firstArrowItem.setOnClickListener(this.firstArrowItemClickListener)
            this.secondArrowItem.setOnClickListener(this.secondArrowItemClickListener)
            this.thirdArrowItem.setOnClickListener(this.thirdArrowItemClickListener)
            this.fourthArrowItem.setOnClickListener(this.fourthArrowItemClickListener)
            this.fifthArrowItem.setOnClickListener(this.fifthArrowItemClickListener)
            this.sixthArrowItem.setOnClickListener(this.sixthArrowItemClickListener)
            this.subtitleView.setOnClickListener(this.subtitleClickListener)
            TextViewStyleBindings.setUnderline(this.subtitleView)
            this.seventhArrowItem.setOnClickListener(this.seventhArrowItemClickListener)
            this.eighthArrowItem.setOnClickListener(this.eighthArrowItemClickListener)
            this.ninthArrowItem.setOnClickListener(this.ninthArrowItemClickListener)
            this.tenthArrowItem.setOnClickListener(this.tenthArrowItemClickListener)
            // The title bar takes its listener through TitleBarBindings as a left-side click,
            // rather than through setOnClickListener like the other items.
            TitleBarBindings.setTitleBarLeftClick(this.titleBar, this.titleBarClickListener)
            this.eleventhArrowItem.setOnClickListener(this.eleventhArrowItemClickListener)
            this.twelfthArrowItem.setOnClickListener(this.twelfthArrowItemClickListener)
        }
        if (dirtyFlags and 0x602L != 0L) {
            SettingsSwitchBindings.setSettingsChecked(this.switchItem,
                switchItemChecked
            )
        }
        // Both views receive the same flag. How each adapter shows or hides its view for that flag
        // is decided inside ViewBindingAdapter and VisibilityBindingAdapter.
        if (dirtyFlags and 0x620L != 0L) {
            ViewBindingAdapter.setVisibleFlag(this.contentLayout,
                contentLayoutLoading
            )
            VisibilityBindingAdapter.setProgressVisible(this.progressBar,
                progressBarLoading
            )
        }
        if (dirtyFlags and 0x601L != 0L) {
            this.seventhArrowItem.setVisibility(seventhItemVisibility)
        }
        if (dirtyFlags and 0x604L != 0L) {
            this.eighthArrowItem.setVisibility(eighthItemVisibility)
        }
        if (dirtyFlags and 0x640L != 0L) {
            SettingsArrowBindings.setSettingsDesc(
                this.eleventhArrowItem,
                eleventhItemDescription
            )
        }
        // The twelfth item's description (slot 3, bit 0x8) and its title (slot 7, bit 0x80) are
        // tracked separately, so a change to one leaves the other untouched.
        if (dirtyFlags and 0x608L != 0L) {
            SettingsArrowBindings.setSettingsDesc(
                this.twelfthArrowItem,
                twelfthItemDescription
            )
        }
        if (dirtyFlags and 0x680L != 0L) {
            this.twelfthArrowItem.setTitleText(twelfthItemTitle)
        }
    }

    /**
     * Every case except 11 reads the current view model at click time, and a null view model makes
     * the tap do nothing. An id outside 1 to 15 matches no case and is ignored.
     */
    override fun onItemClick(sourceId: Int, view: View?) {
        var viewModel: ActionBarContract?
        when (sourceId) {
            1 -> {
                viewModel = this.viewModel
                viewModel?.onTitleBarLeftClick()
            }
            2 -> {
                viewModel = this.viewModel
                viewModel?.onThirdItemClick()
            }
            3 -> {
                viewModel = this.viewModel
                viewModel?.onNinthItemClick()
            }
            4 -> {
                viewModel = this.viewModel
                viewModel?.onFifthItemClick()
            }
            5 -> {
                viewModel = this.viewModel
                viewModel?.onFirstItemClick()
            }
            6 -> {
                viewModel = this.viewModel
                viewModel?.onSeventhItemClick()
            }
            7 -> {
                viewModel = this.viewModel
                viewModel?.onEighthItemClick()
            }
            8 -> {
                viewModel = this.viewModel
                if (viewModel != null) {
                    // Cases 8 and 12 do not call a handler; they take an action object from the
                    // view model and pass it to ActionDispatcher.
                    ActionDispatcher.dispatch(viewModel.switchItemAction())
                }
            }
            9 -> {
                viewModel = this.viewModel
                viewModel?.onSecondItemClick()
            }
            10 -> {
                viewModel = this.viewModel
                viewModel?.onTenthItemClick()
            }
            11 -> {
                // Case 11 uses the fragment instead of the view model. With no fragment or no
                // appUpdateInfo nothing happens. Otherwise the update helper either starts the
                // update, when the update type is allowed, or handles the refusal.
                val fragment = this.fragment
                if (fragment != null) {
                    val appUpdateInfo = fragment.appUpdateInfo
                    if (appUpdateInfo != null) {
                        val updateHelper = fragment.updateHelper
                        if (updateHelper.value.isUpdateTypeAllowed(appUpdateInfo)) {
                            updateHelper.value.startUpdate(fragment, appUpdateInfo)
                        } else {
                            updateHelper.value.handleUpdateNotAllowed()
                        }
                    }
                }
            }
            12 -> {
                viewModel = this.viewModel
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.eleventhItemAction())
                }
            }
            13 -> {
                viewModel = this.viewModel
                viewModel?.onSixthItemClick()
            }
            14 -> {
                viewModel = this.viewModel
                viewModel?.onFourthItemClick()
            }
            15 -> {
                viewModel = this.viewModel
                viewModel?.onSubtitleClick()
            }
        }
    }

    companion object {
        /**
         * Maps four view ids to slots 19 to 22 of the 23-slot array that mapBindings fills, for
         * views found by id rather than by tag.
         */
        val viewIdToIndex = SparseIntArray()

        init {
            viewIdToIndex.put(R.id.bg_ic_setting_about, 19)
            viewIdToIndex.put(R.id.arrow_l_item_settings, 20)
            viewIdToIndex.put(R.id.bg_overlayClass_setting_about, 21)
            viewIdToIndex.put(R.id.arrow_n_item_settings, 22)
        }
    }
}
