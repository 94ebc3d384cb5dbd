/*
 * Binds a NavigationState presenter to a list with an action button. setPresenter stores the
 * presenter and marks it dirty. executeBindings reads the presenter's navTitle and navBack
 * LiveData and registers them as local fields 0 and 1, so onFieldChange can flag each one
 * separately. The navTitle value is submitted to the RecyclerView, and a navBack value accepted by
 * BooleanUtils.isTrue scrolls the list smoothly to the top. A tap on the button dispatches the
 * presenter's navDestination.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickAdapter
import app.lifecycle3.ActionDispatcher
import app.ui.contract.NavigationState
import app.util.BooleanUtils
import recyclerbinding.hasFixedSize as enableFixedSize
import recyclerbinding.setupList as submitListSafely

class ListItemBinding2 : ListWithButtonBinding, ClickAdapter.Callback {

    /**
     * 0x1 means navTitle changed, 0x2 means navBack changed, 0x4 marks a new presenter and 0x8
     * requests the setup pass. The constructor's invalidateAll replaces the starting -1 with 8.
     */
    var dirtyFlags: Long = -1

    val clickCallback: ClickAdapter

    /**
     * mapBindings fills three slots: the root ConstraintLayout, the button and the list.
     */
    constructor(
        bindings: DataBindingComponent?,
        root: View,
    ) : this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, null))

    private constructor(
        bindings: DataBindingComponent?,
        root: View,
        bindingFields: Array<Any?>
    ) : super(
        bindings,
        root,
        bindingFields[2] as RecyclerView,
        bindingFields[1] as ImageButton
    ) {
        recyclerView.setTag(null)
        actionButton.setTag(null)
        (bindingFields[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        clickCallback = ClickAdapter(this, 1)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var nav: Boolean? = null
        var navTitle: List<*>? = null
        val navDestination = presenter
        var isTrue = false

        // 0xD joins setup, presenter and navTitle, and 0xE joins setup, presenter and navBack. So
        // a new navTitle value only resubmits the list, and a new navBack value can only trigger
        // the scroll.
        if ((dirtyFlags and 0xFL) != 0L) {
            if ((dirtyFlags and 0xDL) != 0L) {
                val navTitleLiveData = navDestination?.navTitle
                updateLiveDataRegistration(0, navTitleLiveData)
                if (navTitleLiveData != null) {
                    navTitle = navTitleLiveData.value as List<*>?
                }
            }
            if ((dirtyFlags and 0xEL) != 0L) {
                val navBackLiveData = navDestination?.navBack
                updateLiveDataRegistration(1, navBackLiveData)
                if (navBackLiveData != null) {
                    nav = navBackLiveData.value as Boolean?
                }
                isTrue = BooleanUtils.isTrue(nav)
            }
        }

        // Within one pass, the scroll is requested before the list is submitted.
        if ((dirtyFlags and 0xEL) != 0L && isTrue) {
            recyclerView.smoothScrollToPosition(0)
        }
        if ((dirtyFlags and 0xDL) != 0L) {
            recyclerView.submitListSafely(navTitle)
        }
        // Runs on the setup pass only. Fixed size and the click listener are applied there, and
        // the click reads the presenter when it fires.
        if ((dirtyFlags and 0x8L) != 0L) {
            recyclerView.enableFixedSize()
            actionButton.setOnClickListener(clickCallback)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Only whole-value changes (BR._all) mark a field dirty. Anything else returns false, so no
     * rebind is requested.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                val value = `object` as LiveData<List<*>?>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                val value = `object` as LiveData<Boolean?>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
        }

        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // variableId is not checked. The value must be a NavigationState or null.
        setPresenter(variable as NavigationState?)
        return true
    }

    override fun setPresenter(presenter: NavigationState?) {
        this.presenter = presenter
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Nothing is dispatched while no presenter is set.
     */
    override fun onItemClick(position: Int, view: View) {
        val model = presenter
        model?.let {
            ActionDispatcher.dispatch(it.navDestination)
        }
    }

}
