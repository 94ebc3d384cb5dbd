/*
 * Drives a roulette screen. The LiveData of a ProfileState fills a wheel, sets a count, toggles
 * visibility and starts a spin animation, while a LanguageSettings model goes to the included
 * footer binding. Each setter and each LiveData callback sets one bit in mDirtyFlags and requests
 * a rebind: 2 profileName, 4 profileStatus, 8 profileLocation, 16 profileBio, 32 profileAvatar, 64
 * banner model, 128 roulette model and 256 full invalidate. executeBindings re-registers and reads
 * only the LiveData whose own bit, bit 128 or bit 256 is set. It then applies the results in a
 * fixed order and flushes the footer last. Clicks and values emitted by the roulette view become
 * ActionDispatcher.dispatch calls on the view model's action fields.
 */
package app.ui.binding

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.util.SparseIntArray
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LifecycleOwner
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.listeners.ReceiverAdapter3
import app.recycler.spacing2.WheelEndListener
import app.recycler.spacing2.WheelStartListener
import io.reactivex.rxjava3.disposables.Disposable
import app.ui.contract.LanguageSettings
import app.ui.contract.ProfileState
import show.grip.presentation.shared.view.roulette.RouletteView
import show.grip.presentation.shared.widget.CountButton
import show.grip.presentation.shared.widget.WheelView
import java.util.Random

/**
 * Slot 1 of the mapped array is rouletteView, 2 countButton, 3 titleText, 4 the included footer
 * binding, and 0 the root layout.
 */
class RouletteFragmentBinding internal constructor(
    c: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : RouletteCountBinding(
    c, view,
    os[3] as TextView,
    os[4] as ItemCardBinding4,
    os[2] as CountButton,
    os[1] as RouletteView
), ClickAdapter.Callback, ReceiverAdapter3.Callback {

    /**
     * All bits start set, so the binding is dirty until invalidateAll() assigns the initial-bind bit.
     */
    var mDirtyFlags: Long = -1

    /**
     * mCallback7 is source id 2, attached to countButton, and mCallback6 is id 3, attached to
     * titleText; onItemClick maps them to profileSettings and profileWebsite.
     */
    val mCallback7: ClickAdapter
    val mCallback6: ClickAdapter
    val mCallback10: ReceiverAdapter3

    /**
     * sIncludes lets mapBindings create the footer binding for the included layout while it fills
     * the 7 slots.
     */
    constructor(c: DataBindingComponent?, view: View) : this(c, view, ViewDataBinding.mapBindings(c, view, 7, sIncludes, sViewsWithIds))

    init {
        this.titleText.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        // Makes the included binding a child of this one, so hasPendingBindings, invalidateAll and lifecycle changes reach it
        // through this binding.
        setContainedBinding(this.footer)

        this.countButton.setTag(null)
        this.rouletteView.setTag(null)
        setRootTag(view)
        this.mCallback7 = ClickAdapter(this, 2)
        this.mCallback6 = ClickAdapter(this, 3)
        this.mCallback10 = ReceiverAdapter3(this)
        // invalidateAll sets bit 256 and also invalidates the footer, so the first pass binds
        // both.
        invalidateAll()
    }

    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        // With a null viewModel every LiveData is null, so visibility becomes GONE and the null
        // checks below skip the count, the wheel items, the rotation reset and the spin.
        val bannerModel = this.uiModel
        val viewModel = this.viewModel
        var colorColorProfileList: List<Nothing>? = null
        var profileIntValue: Int? = null
        var visibilityInt = 0
        var profileBioText: String? = null
        var profileAvatarValue: Any? = null
        // 0x1be covers bits 2 to 32 plus 128 and 256. Each inner block re-registers its LiveData,
        // because a new view model brings new LiveData objects.
        if ((dirtyFlags and 0x1beL) != 0L) {

            if ((dirtyFlags and 0x182L) != 0L) {
                val profileNameData = viewModel?.profileName
                // Registering in slot 1 replaces the previous observer, so later values arrive as
                // onFieldChange(1) and set bit 2; the data binding library observes LiveData only
                // once a lifecycle owner is set.
                updateLiveDataRegistration(1, profileNameData)
                colorColorProfileList = profileNameData?.value as List<Nothing>?
            }

            if ((dirtyFlags and 0x184L) != 0L) {
                val profileStatusData = viewModel?.profileStatus
                updateLiveDataRegistration(2, profileStatusData)
                profileIntValue = profileStatusData?.value as Int?
            }

            val l2 = dirtyFlags and 0x188L
            if (l2 != 0L) {
                val profileLocationData = viewModel?.profileLocation
                updateLiveDataRegistration(3, profileLocationData)
                val profileLocationBoolean = ViewDataBinding.safeUnbox(profileLocationData?.value as Boolean?)
                if (l2 != 0L) {
                    dirtyFlags = dirtyFlags or if (profileLocationBoolean) 1024L else 512L
                }
                // Example: true gives VISIBLE; false, or a null value turned into false by
                // safeUnbox, gives GONE. The result is applied to both titleText and countButton.
                visibilityInt = if (!profileLocationBoolean) View.GONE else View.VISIBLE
            }

            if ((dirtyFlags and 0x190L) != 0L) {
                val profileBioData = viewModel?.profileBio
                updateLiveDataRegistration(4, profileBioData)
                profileBioText = profileBioData?.value as String?
            }

            if ((dirtyFlags and 0x1a0L) != 0L) {
                val profileAvatarData = viewModel?.profileAvatar
                updateLiveDataRegistration(5, profileAvatarData)
                profileAvatarValue = profileAvatarData?.value
            }
        }
        // Only a full invalidate reaches this block, so click listeners and the receivedCoupon
        // subscription are not set up again when a model or a LiveData changes.
        if ((dirtyFlags and 0x100L) != 0L) {
            this.titleText.setOnClickListener(this.mCallback6)

            this.countButton.setOnClickListener(this.mCallback7)

            val mView = this.rouletteView
            val receivedCoupon = mView.receivedCoupon
            // Each finished spin of the roulette view is passed to the view model's profileEmail.
            // Subscribing only on the initial bind avoids stacking subscriptions on rebinds.
            val couponDisposable = receivedCoupon.subscribe { this.viewModel?.run { ActionDispatcher.dispatch(profileEmail) } }
            // keep the new subscription on the view and release the one it replaces
            val previousTag = mView.getTag(2131365035)
            mView.setTag(2131365035, couponDisposable)
            val previousDisposable = previousTag as Disposable?
            previousDisposable?.dispose()
        }

        if ((dirtyFlags and 0x188L) != 0L) {
            this.titleText.visibility = visibilityInt


            this.countButton.visibility = visibilityInt
        }

        // Bit 64 (new banner model) or bit 256 passes the model on to the footer.
        if ((dirtyFlags and 0x140L) != 0L) {
            // The included binding takes the banner model and is flushed at the end through executeBindingsOn().
            this.footer.setViewModel(bannerModel)

        }
        if ((dirtyFlags and 0x190L) != 0L) {
            // A null bio leaves the previous count on countButton rather than clearing it.
            if (profileBioText != null) {
                this.countButton.setCount(profileBioText)
            }
        }
        // This block runs before the spin block, so when names and status change in the same pass,
        // the spin divides by the new item count.
        if ((dirtyFlags and 0x182L) != 0L) {
            if (colorColorProfileList != null) {
                this.rouletteView.viewBinding.wheelView.setWheelItems(colorColorProfileList)
            }
        }
        if ((dirtyFlags and 0x1a0L) != 0L) {
            // Any non-null avatar value resets the wheel to angle 0; the value itself is not read.
            if (profileAvatarValue != null) {
                this.rouletteView.viewBinding.wheelView.rotation = 0.0f
            }
        }

        if ((dirtyFlags and 0x184L) != 0L) {
            // Each non-null status value starts a new spin. wheelItems.size is a divisor here, so
            // the wheel must already hold items when a status arrives.
            if (profileIntValue != null) {
                val intValue = profileIntValue
                val wheelView: WheelView = this.rouletteView.viewBinding.wheelView
                wheelView.rotation = 0.0f
                // nextInt(40) gives 0 to 39, so extraDegrees is 10 to 49. Worked example: 6 items
                // and status 2 give 360 / 6 = 60 by integer division, 60 * 3 = 180, and 390 - 180
                // + 1800 = 2010, so the target falls between 2020 and 2059 degrees.
                val extraDegrees = Random().nextInt(40) + 10
                // five full turns plus a random offset, ending on the selected item
                val targetRotation = 390f - 360 / wheelView.wheelItems.size * (intValue + 1) + 1800 + extraDegrees
                // The fast and then the slow arrow animation play one after the other, while the
                // rotation runs alongside them for 5.5 seconds.
                val sequenceSet = AnimatorSet()
                sequenceSet.playSequentially(wheelView.fastArrowAnimation, wheelView.slowArrowAnimation)
                // With a single target value, ObjectAnimator starts from the current rotation,
                // which was just reset to 0, so every spin covers the full target angle.
                val rotationAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    wheelView,
                    PropertyValuesHolder.ofFloat(View.ROTATION, targetRotation)
                ).apply {
                    interpolator = OvershootInterpolator(0.6f)
                    duration = 5500L
                }
                val spinSet = AnimatorSet()
                spinSet.playTogether(rotationAnimator, sequenceSet)
                spinSet.addListener(WheelStartListener(wheelView))
                spinSet.addListener(WheelEndListener(wheelView))
                spinSet.start()
            }
        }
        // The footer is flushed last, after it received its model above, so it binds in the same
        // pass.
        executeBindingsOn(this.footer)
    }

    /**
     * Pending bits in either this binding or the footer count, because the footer is contained in
     * this binding.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {

                return true
            }
        }
        if (footer.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This overwrites all earlier bits with 256, which on its own refreshes every block
            // above.
            this.mDirtyFlags = 256
        }

        this.footer.invalidateAll()
        requestRebind()
    }

    /**
     * Slot n sets bit 1 shl n. Only BR._all counts, which is the id that LiveData changes arrive
     * with.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 1
                    }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 2
                    }
                    return true
                }
                return false
            }
            2 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 4
                    }
                    return true
                }
                return false
            }
            3 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 8
                    }
                    return true
                }
                return false
            }
            4 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 16
                    }
                    return true
                }
                return false
            }
            5 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 32
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)

        // Forwarding the owner lets the footer's LiveData observers follow the same lifecycle as
        // this binding's.
        this.footer.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Ids 7 and 62 are the same ids the two setters pass to notifyPropertyChanged; any other id is
     * rejected with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            7 -> setRouletteModel(variable as ProfileState?)
            62 -> setBannerModel(variable as LanguageSettings?)
            else -> return false
        }

        return true
    }

    override fun setRouletteModel(viewModel: ProfileState?) {

        this.viewModel = viewModel

        synchronized(this) {
            // Bit 128 makes the next pass re-register and re-read all five ProfileState LiveData.
            this.mDirtyFlags = this.mDirtyFlags or 128

        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    /**
     * Source 2 comes from countButton and source 3 from titleText; without a bound view model, a
     * click dispatches nothing.
     */
    override fun onItemClick(sourceId: Int, callbackArg: View?) {
        var source: ProfileState?
        when (sourceId) {
            2 -> {

                source = this.viewModel
                if (source != null) {
                    ActionDispatcher.dispatch(source.profileSettings)
                }
            }
            3 -> {
                source = this.viewModel
                if (source != null) {
                    ActionDispatcher.dispatch(source.profileWebsite)
                }
            }
        }

    }

    override fun setBannerModel(bannerModel: LanguageSettings?) {
        this.uiModel = bannerModel
        synchronized(this) {
            // Bit 64 on its own only hands the new model to the footer.
            this.mDirtyFlags = this.mDirtyFlags or 64
        }
        notifyPropertyChanged(62)
        super.requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(7)
            // Layout index 0, the root, includes the named layout at slot 4, which becomes footer.
            sIncludes.setIncludes(0, arrayOf("roulette_result_dialog_view"), intArrayOf(4), intArrayOf(2131559192))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131364580, 5)
            sViewsWithIds.put(2131364576, 6)
        }
    }
}
