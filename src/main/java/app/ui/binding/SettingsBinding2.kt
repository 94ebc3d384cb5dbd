/*
 * Binds a screen of seven SettingsArrowItemView rows and a TitleBar to a NavigationCallbacks
 * object. Three LiveData of that object drive the first row's badge visibility, the third row's
 * comment text and the sixth row's visibility. Each LiveData has its own observer slot and dirty
 * bit (1 icon, 2 subtitle, 4 title), with 8 for a new callbacks object and 16 for a full
 * invalidate. executeBindings takes and clears the bits under the lock, re-reads only the LiveData
 * that need it, and attaches the click listeners only on a full invalidate. Every click passes
 * through a ClickAdapter into onItemClick, which calls one navigation method on the current
 * callbacks object.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.binding6.TitleBarBindings
import app.binding6.ViewBindingAdapter
import app.listeners.ClickAdapter
import app.ui.contract.NavigationCallbacks
import show.grip.presentation.shared.view.TitleBar
import show.grip.presentation.shared.view.settings.SettingsArrowItemView

class SettingsBinding2 internal constructor(c: DataBindingComponent?, view: View, os: Array<Any?>) :
    SettingsBinding(c, view, os[5] as SettingsArrowItemView, os[8] as SettingsArrowItemView, os[3] as SettingsArrowItemView, os[6] as SettingsArrowItemView, os[4] as SettingsArrowItemView, os[2] as SettingsArrowItemView, os[7] as SettingsArrowItemView, os[1] as TitleBar), ClickAdapter.Callback {

    /**
     * Starts with every bit set so that nothing counts as clean until invalidateAll() sets the initial state.
     */
    var mDirtyFlags = -1L

    val mCallback10: ClickAdapter
    val mCallback8: ClickAdapter
    val mCallback6: ClickAdapter
    val mCallback12: ClickAdapter
    val mCallback2: ClickAdapter
    val mCallback4: ClickAdapter
    val mCallback14: ClickAdapter

    /**
     * mapBindings collects the tree's views into a 10-slot array, with sViewsWithIds locating one
     * of them by resource id.
     */
    constructor(c: DataBindingComponent?, view: View) : this(c, view, ViewDataBinding.mapBindings(c, view, 10, null, sViewsWithIds))

    init {

        firstItem.setTag(null)
        secondItem.setTag(null)
        thirdItem.setTag(null)
        fourthItem.setTag(null)
        fifthItem.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        sixthItem.setTag(null)

        seventhItem.setTag(null)
        titleBar.setTag(null)
        // Tags must be cleared before setRootTag(view), and the click adapters exist before invalidateAll() asks for
        // the first rebind.
        setRootTag(view)
        // Source ids and where they lead: 1 title bar left button to onClose, 2 sixthItem to
        // onReload, 3 fifthItem to onPrevious, 4 firstItem to onBack, 5 fourthItem to onNext, 6
        // seventhItem to onFinish, 7 secondItem to onHome; thirdItem gets no listener.
        this.mCallback10 = ClickAdapter(this, 3)
        this.mCallback8 = ClickAdapter(this, 1)
        this.mCallback6 = ClickAdapter(this, 7)
        this.mCallback12 = ClickAdapter(this, 5)
        this.mCallback2 = ClickAdapter(this, 4)
        this.mCallback4 = ClickAdapter(this, 2)
        this.mCallback14 = ClickAdapter(this, 6)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        // With null callbacks every LiveData is null, so the text becomes null and both booleans
        // false, which hides the badge.
        val viewModel = this.mNavigationCallbacks
        var viewModelIconCharSequence: CharSequence? = null
        var viewModelSubtitleBoolean = false
        var viewModelTitleBoolean = false
        // 0x1f is any of the five bits; without one of them no LiveData is re-read.
        if ((0x1fL and dirtyFlags) != 0L) {

            // 0x19 is bit 1 (icon change), bit 8 (new callbacks) or bit 16 (invalidate). Example:
            // a new icon value alone gives flags 0x1, so only this block and the comment-text
            // update run, and the other rows keep their state.
            if ((dirtyFlags and 0x19L) != 0L) {
                val viewModelIconLiveData = viewModel?.iconLiveData
                // updateLiveDataRegistration moves observer slot 0 to the current LiveData, so a later change reaches onFieldChange
                // with localFieldId 0.
                updateLiveDataRegistration(0, viewModelIconLiveData)
                viewModelIconCharSequence = viewModelIconLiveData?.value as CharSequence?
            }
            // 0x1a pairs the subtitle bit 2 with bits 8 and 16.
            if ((dirtyFlags and 0x1aL) != 0L) {
                val viewModelSubtitleLiveData = viewModel?.subtitleLiveData
                updateLiveDataRegistration(1, viewModelSubtitleLiveData)
                // A null LiveData or a null value becomes false through safeUnbox.
                viewModelSubtitleBoolean = ViewDataBinding.safeUnbox(viewModelSubtitleLiveData?.value as Boolean?)
            }
            // 0x1c pairs the title bit 4 with bits 8 and 16.
            if ((dirtyFlags and 0x1cL) != 0L) {
                val viewModelTitleLiveData = viewModel?.titleLiveData
                updateLiveDataRegistration(2, viewModelTitleLiveData)
                viewModelTitleBoolean = ViewDataBinding.safeUnbox(viewModelTitleLiveData?.value as Boolean?)
            }
        }
        // Listeners are attached only on bit 16. The adapters read mNavigationCallbacks at click
        // time, so a later setNavigationCallbacks needs no reattachment.
        if ((dirtyFlags and 0x10L) != 0L) {
            this.firstItem.setOnClickListener(this.mCallback2)
            this.secondItem.setOnClickListener(this.mCallback6)
            this.fourthItem.setOnClickListener(this.mCallback12)
            this.fifthItem.setOnClickListener(this.mCallback10)
            this.sixthItem.setOnClickListener(this.mCallback4)
            this.seventhItem.setOnClickListener(this.mCallback14)
            TitleBarBindings.setTitleBarLeftClick(this.titleBar, this.mCallback8)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            // Reaches through the row's own binding to its badge root: a true title value shows
            // the badge, while false or null gives GONE.
            this.firstItem.binding.badge.root.visibility = if (viewModelTitleBoolean) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            // A null value is passed on as well, so the row's comment text follows the LiveData
            // even when it empties.
            this.thirdItem.setCommentText(viewModelIconCharSequence)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            ViewBindingAdapter.setViewObservableVisibilityDelayed(this.sixthItem, viewModelSubtitleBoolean)
        }

    }

    /**
     * Pending while any bit is set; executeBindings clears all of them at once.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This overwrites all earlier bits; bit 16 on its own re-reads every LiveData and
            // reattaches the listeners.
            this.mDirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * Slot n sets bit 1 shl n, matching the updateLiveDataRegistration slots; only BR._all counts.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        this.mDirtyFlags = mDirtyFlags or 1L
                    }
                    return true
                }
                return false
            }

            1 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        this.mDirtyFlags = mDirtyFlags or 2L
                    }
                    return true
                }
                return false
            }

            2 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        this.mDirtyFlags = mDirtyFlags or 4L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }

    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // variableId is not checked: every variable is cast to NavigationCallbacks and passed to
        // setNavigationCallbacks.
        setNavigationCallbacks(variable as NavigationCallbacks?)

        return true
    }

    override fun setNavigationCallbacks(viewModel: NavigationCallbacks?) {

            // The object is stored before bit 8 is set, so the requested rebind registers the new
            // object's three LiveData.
            this.mNavigationCallbacks = viewModel

        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    /**
     * With no callbacks object bound, the safe calls make every click do nothing.
     */
    override fun onItemClick(sourceId: Int, callbackArg: View?) {
        var source: NavigationCallbacks?
        when (sourceId) {
            1 -> {

                source = this.mNavigationCallbacks
                source?.onClose()
            }
            2 -> {
                source = this.mNavigationCallbacks
                source?.onReload()
            }
            3 -> {
                source = this.mNavigationCallbacks
                source?.onPrevious()
            }
            4 -> {
                source = this.mNavigationCallbacks
                source?.onBack()
            }
            5 -> {
                source = this.mNavigationCallbacks
                source?.onNext()
            }
            6 -> {
                source = this.mNavigationCallbacks
                source?.onFinish()
            }
            7 -> {
                source = this.mNavigationCallbacks
                source?.onHome()
            }
        }

    }

    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131364615, 9)
        }
    }
}
