/*
 * Binds a three-place ranking panel to a HandsUpViewModel. Twelve LiveData values drive it:
 * visibility of the container and of the second and third places, each place's nickname and
 * profile image, and an animation flag for each place. Each LiveData has a fixed local id from 0
 * to 11 and a matching dirty bit from 0x1 to 0x800, and a change to one reaches onFieldChange,
 * which sets that bit. setViewModel sets 0x1000 and invalidateAll sets 0x2000, and either one
 * makes executeBindings re-read and re-register all twelve values. executeBindings first collects
 * the dirty values and then pushes them into the four views, each step guarded by the same bit
 * mask.
 */
package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding6.animateRankView
import app.listeners.HandsUpRankForwarder
import app.ui.contract.HandsUpViewModel
import show.grip.presentation.shared.view.HandsUpRankView

/**
 * The private constructor takes the view array built by mapBindings: index 0 is the container, and
 * 1, 2 and 3 are the first, second and third rank views.
 */
class HandsUpRankBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : HandsUpRankBinding(bindingComponent, root, bindings[1] as HandsUpRankView, bindings[0] as ConstraintLayout, bindings[2] as HandsUpRankView, bindings[3] as HandsUpRankView), HandsUpRankForwarder.Listener {
    /**
     * Dirty bits waiting for the next executeBindings, always read and written under
     * synchronized(this). It starts at -1, with every bit set, and is replaced by 0x2000 when
     * invalidateAll runs in the second init block.
     */
    var mDirtyFlags: Long = -1L

    init {
        firstRankView.tag = null
        rankContainer.tag = null
        secondRankView.tag = null
        thirdRankView.tag = null
        setRootTag(root)
    }

    /**
     * One forwarder per place, each carrying this binding as listener and the place number 2, 1 or
     * 3. They are attached to the rank views only on a full rebind (bit 0x2000).
     */
    val secondAnimate: HandsUpRankForwarder = HandsUpRankForwarder(this, 2)
    val firstAnimate: HandsUpRankForwarder = HandsUpRankForwarder(this, 1)
    val thirdAnimate: HandsUpRankForwarder = HandsUpRankForwarder(this, 3)

    /**
     * This block comes after the forwarder properties, so they are already assigned when
     * invalidateAll requests the first rebind.
     */
    init {
        invalidateAll()
    }

    /**
     * Public entry point: mapBindings collects 4 views under root in the order that the private
     * constructor indexes them.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    override fun executeBindings() {
        var mDirtyFlagsInternal: Long
        // The snapshot and the reset happen together under the lock. A LiveData change that
        // arrives while views are being updated sets a fresh bit and leads to another pass instead
        // of being lost.
        synchronized(this) {
            mDirtyFlagsInternal = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = viewModel
        var containerVisibility = 0
        var thirdAnimating = false
        var firstProfileImageUrl: String? = null
        var thirdProfileImageUrl: String? = null
        var thirdVisibility = 0
        var thirdNickname: String? = null
        var secondVisibility = 0
        var secondProfileImageUrl: String? = null
        var secondNickname: String? = null
        var firstNickname: String? = null
        var firstAnimating = false
        var secondAnimating = false
        // 0x3fff covers the twelve LiveData bits plus 0x1000 and 0x2000. Each block below tests
        // its own bit together with 0x3000, so a new view model or a full rebind reads everything.
        // Example: a change to thirdNickname alone leaves flags at 0x20, so only that block runs
        // and only thirdRankView.setNickname is called.
        if ((mDirtyFlagsInternal and 0x3fffL) != 0L) {
            if ((mDirtyFlagsInternal and 0x3001L) != 0L) {
                val visibleData = model?.isVisible()
                // Registering under local id 0 makes later changes to this LiveData come back
                // through onFieldChange as localFieldId 0, which sets bit 0x1. A null view model registers
                // null, which drops any earlier observation.
                updateLiveDataRegistration(0, visibleData)
                // safeUnbox turns a null model, a null LiveData or a null value into false, so the
                // container stays GONE until isVisible holds true.
                val visible = ViewDataBinding.safeUnbox(visibleData?.value)
                mDirtyFlagsInternal = mDirtyFlagsInternal or (if (visible) 0x80000L else 0x40000L)
                containerVisibility = if (visible) 0 else View.GONE
            }
            if ((mDirtyFlagsInternal and 0x3002L) != 0L) {
                // A missing model or value gives false here, and animateRankView later receives it
                // as false.
                val data = model?.thirdRankAnimating()
                updateLiveDataRegistration(1, data)
                thirdAnimating = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((mDirtyFlagsInternal and 0x3004L) != 0L) {
                // Strings stay null when the model or the value is null. The matching setter below
                // is then skipped, and the view keeps its earlier nickname or image.
                val data = model?.firstProfileImageUrl()
                updateLiveDataRegistration(2, data)
                firstProfileImageUrl = data?.value
            }
            if ((mDirtyFlagsInternal and 0x3008L) != 0L) {
                val data = model?.thirdProfileImageUrl()
                updateLiveDataRegistration(3, data)
                thirdProfileImageUrl = data?.value
            }
            if ((mDirtyFlagsInternal and 0x3010L) != 0L) {
                val data = model?.isThirdRankVisible()
                updateLiveDataRegistration(4, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                mDirtyFlagsInternal = mDirtyFlagsInternal or (if (visible) 0x8000L else 0x4000L)
                thirdVisibility = if (visible) 0 else View.GONE
            }
            if ((mDirtyFlagsInternal and 0x3020L) != 0L) {
                val data = model?.thirdNickname()
                updateLiveDataRegistration(5, data)
                thirdNickname = data?.value
            }
            if ((mDirtyFlagsInternal and 0x3040L) != 0L) {
                val data = model?.isSecondRankVisible()
                updateLiveDataRegistration(6, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                mDirtyFlagsInternal = mDirtyFlagsInternal or (if (visible) 0x20000L else 0x10000L)
                secondVisibility = if (visible) 0 else View.GONE
            }
            if ((mDirtyFlagsInternal and 0x3080L) != 0L) {
                val data = model?.secondProfileImageUrl()
                updateLiveDataRegistration(7, data)
                secondProfileImageUrl = data?.value
            }
            if ((mDirtyFlagsInternal and 0x3100L) != 0L) {
                val data = model?.secondNickname()
                updateLiveDataRegistration(8, data)
                secondNickname = data?.value
            }
            if ((mDirtyFlagsInternal and 0x3200L) != 0L) {
                val data = model?.firstNickname()
                updateLiveDataRegistration(9, data)
                firstNickname = data?.value
            }
            if ((mDirtyFlagsInternal and 0x3400L) != 0L) {
                val data = model?.firstRankAnimating()
                updateLiveDataRegistration(10, data)
                firstAnimating = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((mDirtyFlagsInternal and 0x3800L) != 0L) {
                val data = model?.secondRankAnimating()
                updateLiveDataRegistration(11, data)
                secondAnimating = ViewDataBinding.safeUnbox(data?.value)
            }
        }
        // A null nickname or URL skips the setter, so the view's current content stays in place
        // and is not cleared.
        if ((mDirtyFlagsInternal and 0x3200L) != 0L) {
            if (firstNickname != null) {
                firstRankView.setNickname(firstNickname)
            }
        }
        // Only invalidateAll sets 0x2000, so the end listeners are attached after construction or
        // a full rebind, not when the view model changes.
        if ((mDirtyFlagsInternal and 0x2000L) != 0L) {
            firstRankView.setAnimationEndListener(firstAnimate)
            secondRankView.setAnimationEndListener(secondAnimate)
            thirdRankView.setAnimationEndListener(thirdAnimate)
        }
        if ((mDirtyFlagsInternal and 0x3004L) != 0L) {
            if (firstProfileImageUrl != null) {
                firstRankView.setProfileImageUrl(firstProfileImageUrl)
            }
        }
        if ((mDirtyFlagsInternal and 0x3400L) != 0L) {
            // animateRankView is called on every pass that touches this flag, including with false
            // when the model or the value is missing.
            animateRankView(firstRankView, firstAnimating)
        }
        if ((mDirtyFlagsInternal and 0x3001L) != 0L) {
            // containerVisibility is either 0 (View.VISIBLE) or View.GONE, as chosen in the first
            // read block.
            rankContainer.visibility = containerVisibility
        }
        if ((mDirtyFlagsInternal and 0x3040L) != 0L) {
            secondRankView.visibility = secondVisibility
        }
        if ((mDirtyFlagsInternal and 0x3100L) != 0L) {
            if (secondNickname != null) {
                secondRankView.setNickname(secondNickname)
            }
        }
        if ((mDirtyFlagsInternal and 0x3080L) != 0L) {
            if (secondProfileImageUrl != null) {
                secondRankView.setProfileImageUrl(secondProfileImageUrl)
            }
        }
        if ((mDirtyFlagsInternal and 0x3800L) != 0L) {
            animateRankView(secondRankView, secondAnimating)
        }
        if ((mDirtyFlagsInternal and 0x3010L) != 0L) {
            thirdRankView.visibility = thirdVisibility
        }
        if ((mDirtyFlagsInternal and 0x3020L) != 0L) {
            if (thirdNickname != null) {
                thirdRankView.setNickname(thirdNickname)
            }
        }
        if ((mDirtyFlagsInternal and 0x3008L) != 0L) {
            if (thirdProfileImageUrl != null) {
                thirdRankView.setProfileImageUrl(thirdProfileImageUrl)
            }
        }
        if ((mDirtyFlagsInternal and 0x3002L) != 0L) {
            animateRankView(thirdRankView, thirdAnimating)
        }
    }

    /**
     * Returns true while any dirty bit is set, including bits that onFieldChange added after the
     * last pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the pending bits rather than adding to them. 0x2000 alone already matches every
     * block's mask in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L
        }
        requestRebind()
    }

    /**
     * localFieldId is the id that executeBindings passed to updateLiveDataRegistration, so 0 to 11
     * map to the twelve LiveData values. A true result lets the base class schedule a rebind;
     * false does not.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsVisible(observable as LiveData<*>?, fieldId)
            1 -> return onChangeViewModelThirdRankAnimating(observable as LiveData<*>?, fieldId)
            2 -> return onChangeViewModelFirstProfileImageUrl(observable as LiveData<*>?, fieldId)
            3 -> return onChangeViewModelThirdProfileImageUrl(observable as LiveData<*>?, fieldId)
            4 -> return onChangeViewModelIsThirdRankVisible(observable as LiveData<*>?, fieldId)
            5 -> return onChangeViewModelThirdNickname(observable as LiveData<*>?, fieldId)
            6 -> return onChangeViewModelIsSecondRankVisible(observable as LiveData<*>?, fieldId)
            7 -> return onChangeViewModelSecondProfileImageUrl(observable as LiveData<*>?, fieldId)
            8 -> return onChangeViewModelSecondNickname(observable as LiveData<*>?, fieldId)
            9 -> return onChangeViewModelFirstNickname(observable as LiveData<*>?, fieldId)
            10 -> return onChangeViewModelFirstRankAnimating(observable as LiveData<*>?, fieldId)
            11 -> return onChangeViewModelSecondRankAnimating(observable as LiveData<*>?, fieldId)
            else -> return false
        }
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x1. Every handler below follows the same
     * pattern with its own bit, from 0x2 up to 0x800.
     */
    private fun onChangeViewModelIsVisible(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        return true
    }

    private fun onChangeViewModelThirdRankAnimating(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        return true
    }

    private fun onChangeViewModelFirstProfileImageUrl(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        return true
    }

    private fun onChangeViewModelThirdProfileImageUrl(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
        return true
    }

    private fun onChangeViewModelIsThirdRankVisible(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
        return true
    }

    private fun onChangeViewModelThirdNickname(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
        return true
    }

    private fun onChangeViewModelIsSecondRankVisible(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
        return true
    }

    private fun onChangeViewModelSecondProfileImageUrl(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
        return true
    }

    private fun onChangeViewModelSecondNickname(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
        return true
    }

    private fun onChangeViewModelFirstNickname(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
        return true
    }

    private fun onChangeViewModelFirstRankAnimating(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
        return true
    }

    private fun onChangeViewModelSecondRankAnimating(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
        return true
    }

    /**
     * The view-model variable (id 7) is cast to HandsUpViewModel, so a value of a different type
     * throws ClassCastException. Any other variable id is reported as unhandled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 7) {
            setViewModel(variable as HandsUpViewModel?)
            return true
        }
        return false
    }

    /**
     * Bit 0x1000 makes the next executeBindings read every LiveData from the new model and move
     * each observation to it. notifyPropertyChanged(7) tells observers of variable 7 that it
     * changed.
     */
    override fun setViewModel(viewModel: HandsUpViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }
}
