/*
 * Binds a settings screen's title bar, two switch items and an arrow item to a LoadingContract
 * view model, and tracks what needs updating in a Long bit mask of dirty flags. Each LiveData
 * getter is registered in a numbered slot. When one of them changes, onFieldChange turns the slot
 * into a bit, and executeBindings later re-reads only the values whose bits are set and pushes
 * them into the views. Clicks come back through four ClickAdapter ids, which onItemClick turns
 * into view-model calls. setViewModel or invalidateAll must mark bits before a rebind does any
 * work.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding6.SettingsArrowBindings
import app.binding6.SettingsSwitchBindings
import app.binding6.TitleBarBindings
import app.listeners.ClickAdapter
import app.ui.contract.LoadingContract
import show.grip.presentation.shared.view.TitleBar
import show.grip.presentation.shared.view.settings.SettingsArrowItemView
import show.grip.presentation.shared.view.settings.SettingsSwitchItemView

// os holds the mapped views: 0 root, 1 title bar, 2 and 3 switches, 4 arrow item
class SettingsBinding7 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : SettingsBinding6(
    bindingComponent,
    root,
    os[4] as SettingsArrowItemView?,
    os[3] as SettingsSwitchItemView?,
    os[2] as SettingsSwitchItemView?,
    os[1] as TitleBar?
),
    ClickAdapter.Callback {

    /**
     * mapBindings fills a six-entry array from the inflated tree; index 5 comes from the single id
     * in sViewsWithIds and is not passed on to the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent,
            root,
            6,
            null,
            sViewsWithIds)
    )

    // region ##################################### 字段 ##########################################

    var mDirtyFlags: Long = -1L

    /**
     * Each listener carries the id that ClickAdapter hands back to onItemClick: 3 for the primary
     * switch, 1 for the title bar's left click and 4 for the arrow item.
     */
    val switchListener: ClickAdapter
    val rootListener: ClickAdapter
    val arrowListener: ClickAdapter

    /**
     * Id 2 is attached to the secondary switch, and onItemClick routes it to onSecondaryClick.
     */
    val trailingListener: ClickAdapter

    // endregion

    // region ##################################### 初始化方法 #####################################

    init {
        (os[0] as ConstraintLayout).setTag(null)
        // Clears the binding tags that mapBindings used to locate these views.
        arrowItem.setTag(null)
        primarySwitch.setTag(null)
        secondarySwitch.setTag(null)
        titleBar.setTag(null)

        // The listeners must exist before invalidateAll, because the first pass, with flag 0x40
        // set, attaches them to the views.
        switchListener = ClickAdapter(this, 3)
        rootListener = ClickAdapter(this, 1)
        arrowListener = ClickAdapter(this, 4)

        trailingListener = ClickAdapter(this, 2)

        setRootTag(root)
        // Sets the flags to 0x40 alone; every mask in executeBindings includes that bit, so the
        // first pass reads all four values and also wires the listeners.
        invalidateAll()
    }

    // endregion

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Only this binding's own flags count, because it holds no included child bindings.
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    // region ###################################### 方法 #########################################

    override fun executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit for the next pass. Bits: 0x1 secondary checked (slot 0), 0x2
        // primary checked (slot 1), 0x4 description (slot 2), 0x8 status icon (slot 3), 0x20 new
        // view model, 0x40 full invalidate.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // region ##################################### 局部变量 #########################################
        var settingsDescVideo: String? = null
        var primarySwitchValueVideoCast = false
        var secondarySwitchValueBgVideoPlay = false
        var statusIconValueInt = 0
        // endregion ##################################### 局部变量 #########################################

        // region ###################################### 获取变量 #########################################
        // ------------------- 获取 value, 并求最终结果 -------------------
        if (dirtyFlags and 0x6fL != 0L) {
            // Each getter is read when its own bit, 0x20 or 0x40 is set. For example, after
            // setViewModel the flags are 0x20, so 0x64, 0x62, 0x61 and 0x68 all match and every
            // value is re-registered against the new model. A lone description change (0x4)
            // re-reads only this block.
            if (dirtyFlags and 0x64L != 0L) {
                val data = viewModel?.getSettingsDesc()
                // Registration slot 2 must match the localFieldId that onFieldChange maps to
                // onChangeViewModelSettingsDesc, or changes would set the wrong dirty bit.
                updateLiveDataRegistration(2, data)
                settingsDescVideo = data?.value
            }
            if (dirtyFlags and 0x62L != 0L) {
                val data = viewModel?.getPrimaryChecked()
                updateLiveDataRegistration(1, data)
                // safeUnbox turns a null view model or a null value into false, so the switch is
                // shown unchecked.
                primarySwitchValueVideoCast = ViewDataBinding.safeUnbox(data?.value)
            }
            if (dirtyFlags and 0x61L != 0L) {
                val data = viewModel?.getSecondaryChecked()
                updateLiveDataRegistration(0, data)
                secondarySwitchValueBgVideoPlay = ViewDataBinding.safeUnbox(data?.value)
            }
            if (dirtyFlags and 0x68L != 0L) {
                val data = viewModel?.getStatusIcon()
                updateLiveDataRegistration(3, data)
                // A null icon value becomes 0 through safeUnbox and is passed to setStatusIcon as
                // it is.
                statusIconValueInt = ViewDataBinding.safeUnbox(data?.value)
            }
        }
        // endregion ###################################### 获取变量 #########################################
        if (dirtyFlags and 0x40L != 0L) {

            // Listeners are attached only on full invalidation (0x40) and not on a view-model
            // swap; onItemClick reads viewModel at click time, so they need no rebinding.
            arrowItem.setOnClickListener(arrowListener)

            primarySwitch.setOnClickListener(switchListener)
            secondarySwitch.setOnClickListener(trailingListener)

            // The title bar's left click carries id 1, which onItemClick turns into onBackClick.
            TitleBarBindings.setTitleBarLeftClick(titleBar, rootListener)
        }


        if ((dirtyFlags and 0x64L) != 0L) {
            SettingsArrowBindings.setSettingsDesc(arrowItem, settingsDescVideo)
        }


        if (dirtyFlags and 0x68L != 0L) {
            arrowItem.setStatusIcon(statusIconValueInt)
        }


        if (dirtyFlags and 0x62L != 0L) {
            SettingsSwitchBindings.setSettingsChecked(
                primarySwitch,
                primarySwitchValueVideoCast)
        }


        if (dirtyFlags and 0x61L != 0L) {
            SettingsSwitchBindings.setSettingsChecked(
                secondarySwitch,
                secondarySwitchValueBgVideoPlay)
        }

    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites the flags instead of ORing them, because 0x40 alone already forces every
            // block in executeBindings to run.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot number that was given to updateLiveDataRegistration; any other id
     * reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelSecondaryChecked( `object` as LiveData<Boolean>? , fieldId)
            1 -> return onChangeViewModelPrimaryChecked( `object` as LiveData<Boolean>? , fieldId)
            2 -> return onChangeViewModelSettingsDesc( `object` as LiveData<String>? , fieldId)
            3 -> return onChangeViewModelStatusIcon( `object` as LiveData<Int>? , fieldId)
        }
        return false
    }

    private fun onChangeViewModelPrimaryChecked(
        viewModelPrimaryChecked: LiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        // Only a whole-object change (BR._all) sets the bit and returns true, and that result lets
        // ViewDataBinding schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSecondaryChecked(
        viewModelSecondaryChecked: LiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSettingsDesc(
        viewModelSettingsDesc: LiveData<String>?,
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

    private fun onChangeViewModelStatusIcon(
        viewModelStatusIcon: LiveData<Int>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        setViewModel(variable as LoadingContract?)
        return true
    }

    override fun setViewModel(viewModel: LoadingContract?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read every LiveData from the new model but leaves
            // the listeners as they are.
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    /**
     * The ids match the ClickAdapter instances built in init. With a null view model every click
     * does nothing, and unknown ids are ignored.
     */
    override fun onItemClick(i: Int, view: View) {
        when (i) {
            1 -> {
                viewModel?.onBackClick()
            }

            2 -> {
                viewModel?.onSecondaryClick()
            }

            3 -> {
                viewModel?.onPrimaryClick()
            }

            4 -> {
                viewModel?.onArrowClick()
            }
        }
    }

    // endregion

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Registers one view id at mapping index 5, which is why mapBindings is asked for six
            // entries.
            sViewsWithIds.put(2131364615, 5)
        }
    }
}
