/*
 * Binds a list screen's state to a layout holding a countdown, a list, an image and a title, and
 * turns view events back into dispatched view-model events. Changes arrive through setVariable or
 * through the four observed LiveData fields. Each of these ORs a bit into dirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * bits are set. The list listeners are attached in that same pass, and only when the
 * full-invalidate bit is present. Click, scroll, visible-range and state-restore callbacks come
 * back through onItemClick, onItemEvent and onStateRestored, which forward them only while a view
 * model is set.
 */
package app.ui.binding

import show.grip.R
import android.os.Parcelable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.binding6.ImageViewBindings
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.listeners.ItemEventForwarder
import app.listeners.StateRestoreAdapter
import app.model4.ListScreenState
import kotlin.ranges.IntProgression as SelectionEvent
import co.dalleno.common.ui.model.ImageType
import recyclerbinding.addScrollCallback
import recyclerbinding.addVisibleRangeCallback
import recyclerbinding.bindSaveStateOnScroll
import recyclerbinding.hasFixedSize as enableFixedSize
import recyclerbinding.restoreLayoutState
import recyclerbinding.setupList as submitListSafely
import show.grip.presentation.shared.widget.CountDownView

class CountDownListBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : CountDownItemBinding2(component, view, os[3] as CountDownView?, os[4] as RecyclerView?, os[1] as ImageView?, os[2] as TextView?), ItemEventForwarder.ItemEventCallback, ClickAdapter.Callback, StateRestoreAdapter.Callback {
    /**
     * Bit set of pending work: 0x1 payload, 0x2 title text, 0x4 timestamp, 0x8 subtitle text, 0x10
     * a new view model and 0x20 a full invalidate. It is read and written under this object's
     * lock, and invalidateAll in init replaces the -1 start value.
     */
    var dirtyFlags: Long = -1L

    val rootLayout: ConstraintLayout

    val callbackThree: ItemEventForwarder

    val callbackOne: ClickAdapter

    val callbackFour: StateRestoreAdapter

    val callbackTwo: ItemEventForwarder

    init {
        this.countDownView.tag = null
        this.rootLayout = os[0] as ConstraintLayout
        this.rootLayout.tag = null
        this.recyclerView.tag = null
        this.imageView.tag = null
        this.titleView.tag = null
        setRootTag(view)
        // The number given to each adapter comes back as where, so onItemEvent can tell the
        // visible-range forwarder (2) from the scroll forwarder (3).
        this.callbackThree = ItemEventForwarder(this, 3)
        this.callbackOne = ClickAdapter(this, 1)
        this.callbackFour = StateRestoreAdapter(this, 4)
        this.callbackTwo = ItemEventForwarder(this, 2)
        // Marks everything dirty so the first executeBindings attaches the listeners and reads
        // every field.
        invalidateAll()
    }

    /**
     * mapBindings fills a nine-slot array with the layout's views, and the private constructor
     * takes the bound ones from slots 0 to 4.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds) as Array<Any?>)

    override fun invalidateAll() {
        synchronized(this) {
            // Only 0x20 is set, yet every field mask in executeBindings includes 0x20, so all
            // views are refreshed and the listeners are attached.
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable 7 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (variableId != 7) {
            return false
        }
        this.viewModel = variable as ListScreenState?
        synchronized(this) {
            // 0x10 is in every field mask but not in the listener mask, so a new view model
            // re-reads all fields without attaching the listeners again.
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(7)
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // The local field id is the slot passed to updateLiveDataRegistration in executeBindings,
        // running from 0 for payload to 3 for subtitle text. An unknown id returns false.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelPayload(observable as LiveData<*>, fieldId)
            }
            1 -> {
                return onChangeViewModelTitleText(observable as LiveData<*>, fieldId)
            }
            2 -> {
                return onChangeViewModelTimestamp(observable as LiveData<*>, fieldId)
            }
            3 -> {
                return onChangeViewModelSubtitleText(observable as LiveData<*>, fieldId)
            }
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        var viewModelPayloadValue: Parcelable? = null
        var viewModelTitleTextValue: String? = null
        var viewModelTimestampValue = 0L
        var viewModelSubtitleTextValue: String? = null
        var viewModelItems: List<*>? = null
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel: ListScreenState? = this.viewModel
        // The first phase only reads values and re-registers observers, and the views are written
        // afterwards. Example: after setVariable the bits are 0x10, which overlaps 0x31, 0x30,
        // 0x32, 0x34 and 0x38, so all five values are read.
        if (dirtyFlags and 0x3F != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                val viewModelPayload = viewModel?.payload
                // Re-registering on each read moves the observer to whichever LiveData the current
                // view model holds; with no view model, null is passed.
                updateLiveDataRegistration(0, viewModelPayload)
                viewModelPayloadValue = viewModelPayload?.value
            }
            if (dirtyFlags and 0x30L != 0L) {
                viewModelItems = viewModel?.items
            }
            if (dirtyFlags and 0x32L != 0L) {
                val viewModelTitleText = viewModel?.titleText
                updateLiveDataRegistration(1, viewModelTitleText)
                val viewModelTitleTextArgs = viewModelTitleText?.value
                // The title always goes through the string resource, so the title view gets
                // formatted resource text even when the LiveData value is missing.
                viewModelTitleTextValue = titleView.resources.getString(R.string.dynamic_templates_picture_rc_countdown_title, viewModelTitleTextArgs)
            }
            if (dirtyFlags and 0x34L != 0L) {
                val viewModelTimestamp = viewModel?.timestamp
                updateLiveDataRegistration(2, viewModelTimestamp)
                // safeUnbox turns a missing timestamp into 0L before it reaches the countdown.
                viewModelTimestampValue = ViewDataBinding.safeUnbox(viewModelTimestamp?.value)
            }
            if (dirtyFlags and 0x38L != 0L) {
                val viewModelSubtitleText = viewModel?.subtitleText
                updateLiveDataRegistration(3, viewModelSubtitleText)
                viewModelSubtitleTextValue = viewModelSubtitleText?.value
            }
        }
        if (dirtyFlags and 0x34L != 0L) {
            this.countDownView.setFinishTimeMillis(viewModelTimestampValue)
        }
        // Listener setup runs only on the full-invalidate bit, which means once after init and
        // again after any later invalidateAll.
        if (dirtyFlags and 0x20L != 0L) {
            this.rootLayout.setOnClickListener(this.callbackOne)
            recyclerView.enableFixedSize()
            recyclerView.addScrollCallback(this.callbackThree)
            recyclerView.bindSaveStateOnScroll(this.callbackFour)
            recyclerView.addVisibleRangeCallback(this.callbackTwo, null)
        }
        if (dirtyFlags and 0x30L != 0L) {
            // The list is submitted before the saved layout state is applied, so when both run in
            // one pass the restore acts on the new items.
            recyclerView.submitListSafely(viewModelItems)
        }
        if (dirtyFlags and 0x31L != 0L) {
            recyclerView.restoreLayoutState(viewModelPayloadValue)
        }
        if (dirtyFlags and 0x38L != 0L) {
            // The subtitle text is used as the image source and is loaded at the 130 by 130 image
            // type.
            ImageViewBindings.loadImage(this.imageView, viewModelSubtitleTextValue, ImageType.F_W130_H130, false, false)
        }
        if (dirtyFlags and 0x32L != 0L) {
            TextBindingAdapter.setText(this.titleView, viewModelTitleTextValue)
        }
    }

    /**
     * where is the number each ItemEventForwarder was built with: 2 sends the range to alert and 3
     * sends it to navigationEvents. Other values are ignored, and so are events that arrive while
     * no view model is set.
     */
    override fun onItemEvent(where: Int, success: SelectionEvent?) {
        when (where) {
            2 -> {
                val viewModel: ListScreenState? = this.viewModel
                if (viewModel != null) {
                    ActionDispatcher.dispatchMultipleEvents(viewModel.alert, success)
                }
            }
            3 -> {
                val viewModel: ListScreenState? = this.viewModel
                if (viewModel != null) {
                    ActionDispatcher.dispatchMultipleEvents(viewModel.navigationEvents, success)
                }
            }
        }
    }

    /**
     * Only the root layout has a ClickAdapter, so where is not checked and every click dispatches
     * events.
     */
    override fun onItemClick(where: Int, source: View?) {
        val viewModel: ListScreenState? = this.viewModel
        if (viewModel != null) {
            ActionDispatcher.dispatchSingleEvent(viewModel.events)
        }
    }

    private fun `onChangeViewModelPayload`(localFieldId: LiveData<*>, variableId: Int): Boolean {
        // Only a whole-object change marks the payload dirty; any other field id returns false and
        // schedules nothing. The three handlers below follow the same rule with bits 0x2, 0x4 and
        // 0x8.
        if (variableId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun `onChangeViewModelTitleText`(localFieldId: LiveData<*>, variableId: Int): Boolean {
        if (variableId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun `onChangeViewModelTimestamp`(localFieldId: LiveData<*>, variableId: Int): Boolean {
        if (variableId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun `onChangeViewModelSubtitleText`(localFieldId: LiveData<*>, variableId: Int): Boolean {
        if (variableId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Called from the StateRestoreAdapter built with 4; the restored state is forwarded to result
     * unchanged.
     */
    override fun onStateRestored(state: Parcelable?) {
        val viewModel: ListScreenState? = this.viewModel
        if (viewModel != null) {
            ActionDispatcher.dispatchMultipleEvents(viewModel.result, state)
        }
    }

    companion object {
        /**
         * Maps four view ids to slots 5 to 8 of the array that mapBindings fills.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply{
            put(R.id.countDownView, 5)
            put(R.id.recyclerView, 6)
            put(R.id.titleView, 7)
            put(R.id.imageView, 8)
        }
    }
}
