/*
 * Fills one item row from a MediaDetailState and sends two kinds of click back to it. The mask,
 * timestamp, image, title text and progress text are each backed by their own LiveData. Every
 * LiveData has a registration slot from 0 to 4, which onFieldChange turns into one of bits 0x1 to
 * 0x10; setting the view model adds 0x20 and invalidateAll adds 0x40. executeBindings clears the
 * bits and updates only the views whose mask includes them. Two ClickAdapter instances send footer
 * and content clicks back, told apart by source id.
 */
package app.ui.binding

import show.grip.R
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding6.ImageViewBindings
import app.binding6.ViewBindingAdapter
import app.listeners.ClickAdapter
import app.ui.contract.MediaDetailState
import co.dalleno.common.datetime.ui.view.DateTimeTextView
import co.dalleno.common.ui.widget.GlideImageView
import co.dalleno.common.ui.widget.RoundedFrameLayout
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter

class OrderItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : BaseLayoutBinding(
    component,
    view,
    bindings[7] as GlideImageView,
    bindings[3] as ConstraintLayout,
    bindings[4] as AppCompatTextView,
    bindings[6] as RoundedFrameLayout,
    bindings[1] as ConstraintLayout
), ClickAdapter.Callback {
    /**
     * Bits: 0x1 mask, 0x2 time, 0x4 image URL, 0x8 description, 0x10 progress text, 0x20 view
     * model replaced, 0x40 full refresh. init overwrites the -1 start value with 0x40.
     */
    @JvmField
    var _dirtyFlags: Long = -1L

    @JvmField
    val txtProgress: AppCompatTextView

    @JvmField
    val txtTime: DateTimeTextView

    @JvmField
    val mCallback5: ClickAdapter

    @JvmField
    val mCallback6: ClickAdapter

    /**
     * Nine slots are mapped. VIEW_INDEX_MAP puts the view with id bg_content into slot 8, so that
     * view is found by its id.
     */
    constructor(component: DataBindingComponent?, @androidx.annotation.NonNull root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 9, null, VIEW_INDEX_MAP)
    ) {
    }

    /**
     * Slots 0, 2 and 5 are held here; the others were passed to the superclass in the constructor
     * call. mCallback5 uses source id 1 and mCallback6 id 2, the ids onItemClick switches on.
     */
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        txtProgress = bindings[2] as AppCompatTextView
        txtProgress.setTag(null)
        txtTime = bindings[5] as DateTimeTextView
        txtTime.setTag(null)
        imageView.setTag(null)
        contentLayout.setTag(null)
        txtTitle.setTag(null)
        maskingLayout.setTag(null)
        footerLayout.setTag(null)
        setRootTag(view)
        mCallback5 = ClickAdapter(this, 1)
        mCallback6 = ClickAdapter(this, 2)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Flags are taken and cleared under the lock the change handlers use, so a change during
        // the pass leaves a bit for the next one.
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val viewModel: MediaDetailState? = variableViewModel
        var viewModelProgressVar: Boolean = false
        var viewModelTimeLong: Long? = null
        var viewModelImageUrlString: String? = null
        var viewModelTitleString: String? = null
        var viewModelLabelString: String? = null
        // Each inner mask is one LiveData bit plus 0x20 and 0x40. Example: the description
        // changes, so flags = 0x8. Only 0x68 matches, so txtTitle is the only view set, and the
        // other views and listeners are untouched.
        if (dirtyFlags and 0x7fL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                var viewModelProgress: LiveData<Boolean>? = null
                if (viewModel != null) {
                    viewModelProgress = viewModel.maskVisible()
                }
                // Registration uses the same index that onFieldChange switches on; a null LiveData
                // unregisters the old one, so a cleared view model stops delivering changes.
                updateLiveDataRegistration(0, viewModelProgress)

                // safeUnbox turns a missing LiveData or a null value into false.
                viewModelProgressVar = ViewDataBinding.safeUnbox(viewModelProgress?.value)
            }
            if (dirtyFlags and 0x62L != 0L) {
                var viewModelTime: LiveData<Long>? = null
                if (viewModel != null) {
                    viewModelTime = viewModel.createdAt
                }
                updateLiveDataRegistration(1, viewModelTime)

                // The time stays null when there is no LiveData or no value yet.
                if (viewModelTime != null) {
                    viewModelTimeLong = viewModelTime.value
                }
            }
            if (dirtyFlags and 0x64L != 0L) {
                var viewModelImageUrl: LiveData<String>? = null
                if (viewModel != null) {
                    viewModelImageUrl = viewModel.imageUrl
                }
                updateLiveDataRegistration(2, viewModelImageUrl)

                if (viewModelImageUrl != null) {
                    viewModelImageUrlString = viewModelImageUrl.value
                }
            }
            if (dirtyFlags and 0x68L != 0L) {
                // Read from description, and shown in txtTitle.
                var viewModelTitle: LiveData<String>? = null
                if (viewModel != null) {
                    viewModelTitle = viewModel.description
                }
                updateLiveDataRegistration(3, viewModelTitle)

                if (viewModelTitle != null) {
                    viewModelTitleString = viewModelTitle.value
                }
            }
            if (dirtyFlags and 0x70L != 0L) {
                // Read from progressText, and shown in txtProgress.
                var viewModelLabel: LiveData<String>? = null
                if (viewModel != null) {
                    viewModelLabel = viewModel.progressText()
                }
                updateLiveDataRegistration(4, viewModelLabel)

                if (viewModelLabel != null) {
                    viewModelLabelString = viewModelLabel.value
                }
            }
        }
        if (dirtyFlags and 0x70L != 0L) {
            TextBindingAdapter.setText(txtProgress, viewModelLabelString)
        }
        if (dirtyFlags and 0x62L != 0L) {
            // A null time skips the call, so the view keeps the last timestamp it was given.
            if (viewModelTimeLong != null) {
                txtTime.setTimestamp(viewModelTimeLong)
            }
        }
        if (dirtyFlags and 0x64L != 0L) {
            // A null URL is passed on to setImageUrl unchanged.
            ImageViewBindings.setImageUrl(imageView, viewModelImageUrlString)
        }
        // Click listeners are set only on a full refresh: contentLayout gets source id 2 and
        // footerLayout gets id 1.
        if (dirtyFlags and 0x40L != 0L) {
            this.contentLayout.setOnClickListener(mCallback6)
            footerLayout.setOnClickListener(mCallback5)
        }
        if (dirtyFlags and 0x68L != 0L) {
            TextBindingAdapter.setText(txtTitle, viewModelTitleString)
        }
        // The mask is applied last in the pass; with no view model it receives false.
        if (dirtyFlags and 0x61L != 0L) {
            ViewBindingAdapter.setMask(maskingLayout, viewModelProgressVar)
        }
    }

    /**
     * True while any bit is set, including one added by a change that arrived after the last pass
     * took its snapshot.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Cases follow the registration slots in executeBindings. Each handler accepts only field id 0
     * and returns true, so ViewDataBinding requests a rebind.
     */
    override fun onFieldChange(switchId: Int, `object`: Any?, localFieldId: Int): Boolean {
        when (switchId) {
            0 -> return onChangeViewModelProgress(`object` as LiveData<*>?, localFieldId)
            1 -> return onChangeViewModelTime(`object` as LiveData<*>?, localFieldId)
            2 -> return onChangeViewModelImageUrl(`object` as LiveData<*>?, localFieldId)
            3 -> return onChangeViewModelTitle(`object` as LiveData<*>?, localFieldId)
            4 -> return onChangeViewModelLabel(`object` as LiveData<*>?, localFieldId)
        }
        return false
    }

    private fun onChangeViewModelProgress(viewModelProgress: LiveData<*>?, localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelTime(viewModelTime: LiveData<*>?, localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelImageUrl(viewModelImageUrl: LiveData<*>?, localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelTitle(viewModelTitle: LiveData<*>?, localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelLabel(viewModelLabel: LiveData<*>?, localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * variableId is not checked, so any variable set here must be a MediaDetailState or null. Bit
     * 0x20 makes all five data blocks re-read.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        variableViewModel = variable as MediaDetailState?
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x20L
        }
        notifyPropertyChanged(7)
        requestRebind()
        return true
    }

    /**
     * Source id 1 comes from mCallback5 on footerLayout and id 2 from mCallback6 on contentLayout.
     * The clicked view is ignored, and clicks do nothing while no view model is set.
     */
    public override fun onItemClick(sourceId: Int, callbackArg: View) {
        val viewModel: MediaDetailState? = variableViewModel
        when (sourceId) {
            1 -> {
                if (viewModel != null) {
                    viewModel.onFooterClick()
                }
            }
            2 -> {
                if (viewModel != null) {
                    viewModel.onContentClick()
                }
            }
        }
    }

    /**
     * Filled once when the class loads, and read by the public constructor's mapBindings call.
     */
    companion object {
        @JvmField
        val VIEW_INDEX_MAP: SparseIntArray = SparseIntArray()

        init {
            VIEW_INDEX_MAP.put(R.id.bg_content, 8)
        }
    }
}
