/*
 * Binds four DrawProfileView slots, a spacer, a details layout and the root layout to the LiveData
 * fields of a VisibilityState2. Each LiveData is registered under a local id from 0 to 13, and a
 * change to it reaches onFieldChange, which sets bit 1 shl id. setModel sets 0x4000 and
 * invalidateAll sets 0x8000. executeBindings first reads each field whose mask matches,
 * registering its observer again, then writes the values to the views in a second pass guarded by
 * the same masks, so a single field change touches only its own view.
 */
package app.ui.binding

import adapters.ProfileBindingAdapter
import app.binding6.ViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.contract.VisibilityState2
import show.grip.presentation.shared.view.DrawProfileView

/**
 * Binds up to four profile views, a spacer and a details layout to a VisibilityState2 built from
 * LiveData. Each field is bound only when its own bit, the model bit or the full-rebind bit is
 * set.
 */
class ProfileCardBinding : ProfileGroupBinding {
    // Bits 0x1..0x2000 mark the LiveData fields, 0x4000 the view model, 0x8000 a full rebind.
    var dirtyFlags: Long = -1L
    /**
     * Shown or hidden from the model's isMultiplePlayers value.
     */
    val detailsLayout: ConstraintLayout
    /**
     * Root of the card; its visibility follows the model's isVisible value.
     */
    val rootLayout: ConstraintLayout
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds))

    /**
     * Slot 0 is the root and slot 2 the details layout; slots 1, 6, 4, 3 and 5 go to the
     * superclass, and slots 7 to 10 hold the views listed in sViewsWithIds.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(component, view, os[1] as DrawProfileView, os[6] as DrawProfileView, os[4] as DrawProfileView, os[3] as Space, os[5] as DrawProfileView) {
        profileOne.tag = null
        profileTwo.tag = null
        profileThree.tag = null
        rootLayout = os[0] as ConstraintLayout
        rootLayout.tag = null
        detailsLayout = os[2] as ConstraintLayout
        detailsLayout.tag = null
        spacer.tag = null
        profileFour.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are copied and cleared under the lock so that bits set during binding are kept for
        // the next pass.
        synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0 }
        val model: VisibilityState2? = this.model
        var thirdHaloVisible = false
        var fourthImageUrl: String? = null
        var firstImageUrl: String? = null
        var thirdText: CharSequence? = null
        var fourthText: CharSequence? = null
        var firstVisible = false
        var secondText: CharSequence? = null
        var firstText: CharSequence? = null
        var thirdImageUrl: String? = null
        var detailsVisible = false
        var secondVisible = false
        var spacerVisible = false
        var fourthHaloVisible = false
        var rootVisibility = 0
        var secondImageUrl: String? = null
        // 0xffff covers all fourteen field bits plus the model and full-rebind bits; if none is
        // set, the read phase is skipped and every write check below fails too.
        if ((0xffffL and dirtyFlags) != 0L) {
            // Each mask is the field's own bit plus 0xc000, so for example 0xc001 matches when
            // isTwoPlayers changed (0x1), the model was replaced (0x4000) or everything is rebound
            // (0x8000).
            if ((dirtyFlags and 0xc001L) != 0L) {
                val data = model?.isTwoPlayers
                // The registration id must agree with the case in onFieldChange and with the bit
                // in this mask: id 0 pairs with 0x1.
                updateLiveDataRegistration(0, data)
                // safeUnbox turns a null model, a null LiveData or a null value into false.
                thirdHaloVisible = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0xc002L) != 0L) {
                val data = model?.fourthNameAvatar
                updateLiveDataRegistration(1, data)
                fourthImageUrl = data?.value
            }
            if ((dirtyFlags and 0xc004L) != 0L) {
                val data = model?.firstNameAvatar
                updateLiveDataRegistration(2, data)
                firstImageUrl = data?.value
            }
            if ((dirtyFlags and 0xc008L) != 0L) {
                val data = model?.thirdName
                updateLiveDataRegistration(3, data)
                thirdText = data?.value
            }
            if ((dirtyFlags and 0xc010L) != 0L) {
                val data = model?.fourthName
                updateLiveDataRegistration(4, data)
                fourthText = data?.value
            }
            if ((dirtyFlags and 0xc020L) != 0L) {
                val data = model?.isSinglePlayer
                updateLiveDataRegistration(5, data)
                firstVisible = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0xc040L) != 0L) {
                val data = model?.secondName
                updateLiveDataRegistration(6, data)
                secondText = data?.value
            }
            if ((dirtyFlags and 0xc080L) != 0L) {
                val data = model?.firstName
                updateLiveDataRegistration(7, data)
                firstText = data?.value
            }
            if ((dirtyFlags and 0xc100L) != 0L) {
                val data = model?.thirdNameAvatar
                updateLiveDataRegistration(8, data)
                thirdImageUrl = data?.value
            }
            if ((dirtyFlags and 0xc200L) != 0L) {
                val data = model?.isMultiplePlayers
                updateLiveDataRegistration(9, data)
                detailsVisible = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0xc400L) != 0L) {
                val data = model?.isThreePlayers
                updateLiveDataRegistration(10, data)
                secondVisible = ViewDataBinding.safeUnbox(data?.value)
                // The spacer is shown exactly when the second profile is hidden, so both are
                // written together below.
                spacerVisible = !secondVisible
            }
            if ((dirtyFlags and 0xc800L) != 0L) {
                val data = model?.isFill
                updateLiveDataRegistration(11, data)
                fourthHaloVisible = ViewDataBinding.safeUnbox(data?.value)
            }
            // 0xd000 is the isVisible bit 0x1000 plus the model and full-rebind bits.
            if ((dirtyFlags and 0xd000L) != 0L) {
                val visible = model?.isVisible
                updateLiveDataRegistration(12, visible)
                val isVisibleValue = ViewDataBinding.safeUnbox(visible?.value)
                if ((dirtyFlags and 0xd000L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isVisibleValue) 0x20000L else 0x10000L)
                }
                // With a null model isVisible unboxes to false, so the whole card becomes GONE.
                rootVisibility = if (isVisibleValue) View.VISIBLE else View.GONE
            }
            // secondNameAvatar has the highest id, 13, so its mask is 0x2000 plus 0xc000, giving
            // 0xe000.
            if ((dirtyFlags and 0xe000L) != 0L) {
                val data = model?.secondNameAvatar
                updateLiveDataRegistration(13, data)
                secondImageUrl = data?.value
            }
        }

        // Write phase: each view update reuses the mask of the field it reads, so a value left at
        // its default above is never written.
        if ((dirtyFlags and 0xc080L) != 0L) {
            ProfileBindingAdapter.setText(
                profileOne,
                firstText
            )
        }
        if ((dirtyFlags and 0xc004L) != 0L) {
            ProfileBindingAdapter.setImageUrl(
                profileOne,
                firstImageUrl
            )
        }
        if ((dirtyFlags and 0xc020L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(profileOne, firstVisible)
        }
        if ((dirtyFlags and 0xc040L) != 0L) {
            ProfileBindingAdapter.setText(
                profileTwo,
                secondText
            )
        }
        if ((dirtyFlags and 0xe000L) != 0L) {
            ProfileBindingAdapter.setImageUrl(
                profileTwo,
                secondImageUrl
            )
        }
        if ((dirtyFlags and 0xc400L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(profileTwo, secondVisible)
            ViewBindingAdapter.setVisibleFlag(spacer, spacerVisible)
        }
        if ((dirtyFlags and 0xc001L) != 0L) {
            // The third profile's halo follows isTwoPlayers.
            profileThree.setHaloVisible(thirdHaloVisible)
        }
        if ((dirtyFlags and 0xc008L) != 0L) {
            ProfileBindingAdapter.setText(profileThree, thirdText)
        }
        if ((dirtyFlags and 0xc100L) != 0L) {
            ProfileBindingAdapter.setImageUrl(profileThree, thirdImageUrl)
        }
        if ((dirtyFlags and 0xd000L) != 0L) {
            rootLayout.setVisibility(rootVisibility)
        }
        if ((dirtyFlags and 0xc200L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(detailsLayout, detailsVisible)
        }
        if ((dirtyFlags and 0xc800L) != 0L) {
            // The fourth profile's halo follows isFill.
            profileFour.setHaloVisible(fourthHaloVisible)
        }
        if ((dirtyFlags and 0xc010L) != 0L) {
            ProfileBindingAdapter.setText(profileFour, fourthText)
        }
        if ((dirtyFlags and 0xc002L) != 0L) {
            ProfileBindingAdapter.setImageUrl(profileFour, fourthImageUrl)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) { return true } }
        return false
    }

    public override fun invalidateAll() {
        // 32768 is 0x8000, the full-rebind bit, which every mask in executeBindings includes, so
        // all fourteen fields are read again and every view is rewritten.
        synchronized(this) { dirtyFlags = 32768 }
        requestRebind()
    }

    /**
     * localFieldId is the id passed to updateLiveDataRegistration and maps to bit 1 shl id; for
     * example 12 (isVisible) maps to 0x1000. Only BR._all marks a bit and returns true, and any
     * other field id or unknown local id returns false.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = (dirtyFlags or 0x1L) }; true } else false
            }
            1 -> {
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = (dirtyFlags or 0x2L) }; true } else false
            }
            2 -> {
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = (dirtyFlags or 0x4L) }; true } else false
            }
            3 -> {
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = (dirtyFlags or 0x8L) }; true } else false
            }
            4 -> {
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = (dirtyFlags or 0x10L) }; true } else false
            }
            5 -> {
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = (dirtyFlags or 0x20L) }; true } else false
            }
            6 -> {
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = (dirtyFlags or 0x40L) }; true } else false
            }
            7 -> {
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = (dirtyFlags or 0x80L) }; true } else false
            }
            8 -> {
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = (dirtyFlags or 0x100L) }; true } else false
            }
            9 -> {
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = (dirtyFlags or 0x200L) }; true } else false
            }
            10 -> {
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = (dirtyFlags or 0x400L) }; true } else false
            }
            11 -> {
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = (dirtyFlags or 0x800L) }; true } else false
            }
            12 -> {
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = (dirtyFlags or 0x1000L) }; true } else false
            }
            13 -> {
                if (fieldId == BR._all) { synchronized(this) { dirtyFlags = (dirtyFlags or 0x2000L) }; true } else false
            }
            else -> false
        }
    }

    /**
     * variableId is ignored; a value of another type fails the cast with ClassCastException.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        setModel(value as VisibilityState2?)
        return true
    }

    /**
     * 0x4000 is part of every mask, so a new model makes each field be read and registered again
     * on the next pass.
     */
    override fun setModel(viewModel: VisibilityState2?) {
        this.model = viewModel
        synchronized(this) { dirtyFlags = (dirtyFlags or 0x4000L) }
        notifyPropertyChanged(7)
        requestRebind()
    }

    companion object {
        /**
         * Maps view ids to binding slots 7 to 10; executeBindings does not touch those views.
         */
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(2131363379, 7)
                put(2131363190, 8)
                put(2131363717, 9)
                put(2131364559, 10)
            }
    }
}
