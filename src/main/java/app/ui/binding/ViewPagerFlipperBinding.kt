/*
 * Binds an ArrayListState model to a title TextView and a ViewPager2. The model's text LiveData
 * fills the title, and its count LiveData together with its list feed the pager's items. A full
 * rebind also attaches a refresh click to the root layout, a scroll-state listener and a
 * page-change callback. The callbacks of those listeners forward page positions to the model
 * through ActionDispatcher.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import app.lifecycle3.ActionDispatcher
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.binding6.BindingAdapters
import app.binding6.PageSelectedCallback
import app.binding6.PagerLayoutListener
import app.listeners.ClickAdapter
import app.listeners.PageSelectionAdapter
import app.listeners.PositionPairForwarder
import show.grip.presentation.shared.widget.viewpager.ViewPager2Flipper
import app.model4.ArrayListState

/**
 * Slot 3 is the title and slot 1 is the pager, both held by the parent binding; slots 4 and 5 come
 * from sViewsWithIds.
 */
public class ViewPagerFlipperBinding private constructor(component: DataBindingComponent?, view: View, os:
        Array<Any?>) : ViewPagerBinding(component, view, os[3] as TextView, os[1] as ViewPager2),
        PositionPairForwarder.PositionPairCallback, ClickAdapter.Callback, PageSelectionAdapter.Callback {
    // 1: text, 2: count, 4: model, 8: full rebind
    var dirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout
    val pageSelectedListener: PositionPairForwarder
    val clickListener: ClickAdapter
    val flipperListener: PageSelectionAdapter

    /**
     * Maps 6 view slots; this layout has no includes.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view,
            mapBindings(component, view, 6, null, sViewsWithIds))

    init {
        val flipper = os[4] as ViewPager2Flipper
        val url = os[5] as AppCompatImageView
        this.title.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.rootLayout = os[2] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.pager.setTag(null)
        setRootTag(view)
        // The numbers given to the three listeners are source ids passed back to this binding's
        // callbacks. They are not the local field ids used in onFieldChange.
        pageSelectedListener = PositionPairForwarder(this, 2)
        clickListener = ClickAdapter(this, 3)
        flipperListener = PageSelectionAdapter(this, 1)
        invalidateAll()
    }

    public override fun hasPendingBindings(): Boolean = synchronized(this@ViewPagerFlipperBinding) { dirtyFlags != 0L }

    public override fun invalidateAll() {
        synchronized(this@ViewPagerFlipperBinding) {
            // Bit 8 alone triggers a full pass, because both field masks in executeBindings
            // contain it.
            dirtyFlags = 8L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> onChangeModelText(`object` as LiveData<*>?, fieldId)
        1 -> onChangeModelCount(`object` as LiveData<*>?, fieldId)
        else -> false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The variable id is not checked: any value set here is cast to ArrayListState and stored
        // as the model. Bit 4 then makes both LiveData slots re-register on the next pass.
        model = variable as ArrayListState?
        synchronized(this@ViewPagerFlipperBinding) {
            dirtyFlags = dirtyFlags or 0b100L
        }
        notifyPropertyChanged(7)
        requestRebind()
        return true
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this@ViewPagerFlipperBinding) {
            // The flags are taken and reset in one locked step, so changes that arrive during
            // binding set new bits for a later pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = this.model
        var viewData: CharSequence? = null
        var list: ArrayList<*>? = null
        var value: Int? = null
        // Mask 0xd is bits 1, 4 and 8, and mask 0xe is bits 2, 4 and 8. A change to count alone
        // (bit 2) passes only the second test, so the items are rebound while the title is left
        // unchanged.
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0xdL != 0L) {
                val text: LiveData<CharSequence>? = model?.text
                updateLiveDataRegistration(0, text)
                viewData = text?.value
            }
            if (dirtyFlags and 0xeL != 0L) {
                val count: LiveData<Int>? = model?.count
                // The list is read directly and is not observed. A change to it shows only when
                // count changes, when the model is replaced or when everything is invalidated.
                list = model?.list
                updateLiveDataRegistration(1, count)
                value = count?.value
            }
        }
        if (dirtyFlags and 0xdL != 0L) TextBindingAdapter.setText(this.title, viewData)
        if (dirtyFlags and 8L != 0L) {
            this.rootLayout.setOnClickListener(clickListener)
            BindingAdapters.bindScrollStateListener(this.pager, flipperListener)
            val pager = this.pager
            val listener = this.pageSelectedListener
            if (pager.isLaidOut && !pager.isLayoutRequested) {
                // the callback kept in the tag is swapped for the new one
                val callback = PageSelectedCallback(pager, listener)
                val previous = pager.getTag(2131365009)
                pager.setTag(2131365009, callback)
                // Unregistering the callback left by the previous full rebind keeps repeated
                // invalidateAll calls from stacking page-change callbacks on the pager.
                val oldCallback = previous as ViewPager2.OnPageChangeCallback?
                if (oldCallback != null) {
                    pager.unregisterOnPageChangeCallback(oldCallback)
                }
                pager.registerOnPageChangeCallback(callback)
            } else {
                // registers once the pager has been laid out
                pager.addOnLayoutChangeListener(PagerLayoutListener(pager, listener))
            }
        }
        // Count and list go to bindItems together, so the pager receives both on a count change, a
        // model change or a full rebind.
        if (dirtyFlags and 0xeL != 0L) BindingAdapters.bindItems(this.pager, list, value)
    }

    /**
     * Only BR._all sets bit 1 for the text slot; the count handler below follows the same rule
     * with bit 2.
     */
    private fun onChangeModelText(text: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this@ViewPagerFlipperBinding) {
                dirtyFlags = dirtyFlags or 0b1L
            }
            return true
        }
        return false
    }

    private fun onChangeModelCount(count: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this@ViewPagerFlipperBinding) {
                dirtyFlags = dirtyFlags or 0b10L
            }
            return true
        }
        return false
    }

    /**
     * Only the second position is forwarded, as the model's input value; the first is ignored.
     * Nothing is sent while the model is null.
     */
    public override fun onPositionPairChanged(first: Int, second: Int) {
        model?.let { ActionDispatcher.sendValue(it.input, second) }
    }

    /**
     * Reached through the root layout's click listener; the source id and the view are ignored,
     * and the model is asked to refresh.
     */
    public override fun onItemClick(sourceId: Int, view: View) {
        model?.refresh()
    }

    /**
     * Sends the selected position to the model's output; does nothing while the model is null.
     */
    public override fun onPageSelected(pos: Int) {
        model?.let { ActionDispatcher.sendValue(it.output, pos) }
    }

    companion object {
        val sViewsWithIds: SparseIntArray

        /**
         * Two keys map to slots 4 and 5, which init reads as the flipper and the image view.
         */
        init {
            sViewsWithIds = SparseIntArray().also {
                it.put(2131365319, 4)
                it.put(2131363631, 5)
            }
        }
    }
}
