/*
 * Binds a TitledItemState to a TitleBar. The view model's titleAlpha and title LiveData are
 * observed in slots 0 and 1, and their values are pushed into the bar. Three bar clicks are sent
 * to the back, menu and close actions through ActionDispatcher. setViewModel, invalidateAll and
 * the change handlers set bits in a synchronized mask and request a rebind. executeBindings copies
 * and clears the mask and applies only the parts whose masks overlap it.
 */
package app.ui.binding

import show.grip.R
import app.lifecycle3.ActionDispatcher
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding6.TitleBarBindings
import app.listeners.ClickAdapter
import app.ui.contract.TitledItemState
import show.grip.presentation.shared.view.TitleBar

/**
 * Index 0 is the root ConstraintLayout and index 1 the TitleBar; index 2 is filled by id through
 * sViewsWithIds and is not kept as a field.
 */
class TitleBarBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) :
    TitleBarBindingBase(
        bindingComponent, view, bindings[1] as TitleBar
    ),
    ClickAdapter.Callback {
    // bits 0-1: changed LiveData, bit 2: new view model, bit 3: full rebind
    var dirtyFlags: Long = -1
    /**
     * Ids 1 to 3 are the left, right and second right clicks, and onItemClick maps them to
     * backAction, menuAction and closeAction.
     */
    val mCallback2: ClickAdapter
    val mCallback4: ClickAdapter
    val mCallback3: ClickAdapter

    init {
        (bindings[0] as ConstraintLayout).tag = null
        titleBar.tag = null
        setRootTag(view)
        mCallback2 = ClickAdapter(this, 1)
        mCallback3 = ClickAdapter(this, 2)
        mCallback4 = ClickAdapter(this, 3)
        invalidateAll()
    }

    /**
     * mapBindings fills three slots, using sViewsWithIds to place the view with the
     * subtitle_view_holder id.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            3,
            null,
            sViewsWithIds
        )
    )

    override fun executeBindings() {
        var dirtyFlags = 0L
        var alpha = 0f
        var title: String? = null
        // Copying and clearing under the lock keeps a change that arrives mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = mViewModel
        if (dirtyFlags and 0xf != 0L) {
            // Mask 0xd is the alpha LiveData bit plus the new view model and full rebind bits; a
            // null value or a missing view model makes safeUnbox give 0f.
            if (dirtyFlags and 0xd != 0L) {
                val titleAlpha =
                    if (viewModel != null) viewModel.titleAlpha else null
                updateLiveDataRegistration(0, titleAlpha)
                alpha = safeUnbox(
                    if (titleAlpha != null) titleAlpha.value as Float? else null
                )
            }
            // Mask 0xe is the title LiveData bit with the same two bits; with no view model, title
            // stays null and is still applied.
            if (dirtyFlags and 0xe != 0L) {
                val titleLiveData =
                    if (viewModel != null) viewModel.title else null
                updateLiveDataRegistration(1, titleLiveData)
                if (titleLiveData != null) {
                    title = titleLiveData.value as String?
                }
            }
        }
        // The same alpha is passed both to setTitleBarAlpha and to the bar's own setTitleAlpha.
        if (dirtyFlags and 0xd != 0L) {
            TitleBarBindings.setTitleBarAlpha(titleBar, alpha)
            titleBar.setTitleAlpha(alpha)
        }
        // The adapters read mViewModel at click time, so they are attached only on a full rebind.
        if (dirtyFlags and 0x8 != 0L) {
            TitleBarBindings.setTitleBarLeftClick(titleBar, mCallback2)
            TitleBarBindings.setTitleBarRightClick(titleBar, mCallback3)
            TitleBarBindings.setTitleBarRight2Click(titleBar, mCallback4)
        }
        if (dirtyFlags and 0xe != 0L) {
            TitleBarBindings.setTitleBarTitle(titleBar, title)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x8 matches every apply mask, so the whole bar is set again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8
        }
        requestRebind()
    }

    /**
     * Slot 0 is titleAlpha and slot 1 is title, matching updateLiveDataRegistration; any other
     * slot returns false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelTitleAlpha(`object`, fieldId)
            1 -> return onChangeViewModelTitle(`object`, fieldId)
        }
        return false
    }

    /**
     * Both handlers mark their bit only for BR._all; any other field id returns false.
     */
    private fun onChangeViewModelTitleAlpha(`object`: Any, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitle(`object`: Any, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    /**
     * variableId is not checked; every value is treated as the view model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        setViewModel(variable as TitledItemState?)
        return true
    }

    /**
     * The bit is ORed in so that pending LiveData bits stay set for the same rebind.
     */
    override fun setViewModel(viewModel: TitledItemState?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Positions other than 1 to 3, or a missing view model, dispatch nothing.
     */
    override fun onItemClick(position: Int, item: View) {
        val viewModel: TitledItemState? = mViewModel
        if (position == 1) {
            if (viewModel != null) {
                ActionDispatcher.dispatch(viewModel.backAction)
            }
        } else if (position == 2) {
            if (viewModel != null) {
                ActionDispatcher.dispatch(viewModel.menuAction)
            }
        } else if (position == 3) {
            if (viewModel != null) {
                ActionDispatcher.dispatch(viewModel.closeAction)
            }
        }
    }

    /**
     * The map is shared by all instances and filled once when the class is initialized.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.subtitle_view_holder, 2)
        }
    }
}
