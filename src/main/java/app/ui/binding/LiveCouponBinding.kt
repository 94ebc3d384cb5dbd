/*
 * Binds a detail state to a layout that holds an immediate coupon view and a live coupon view.
 * Three LiveData values from the state (a boolean, a list and a coupon) feed the audio setting,
 * the live coupon list and the immediate coupon. setData and LiveData changes mark bits in
 * mDirtyFlags, and executeBindings re-reads only what those bits cover. The listener objects built
 * in init are attached on full invalidation; the immediate view's animation end listener is an
 * InvokeForwarder built on this binding, and its callback onInvoke dispatches the state's
 * footerFlow.
 */
package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.ui.contract.DetailState
import app.lifecycle3.ActionDispatcher
import app.listeners.InvokeForwarder
import app.listeners.LiveCouponAdapter
import app.listeners.LiveCouponForwarder
import app.listeners.LiveCouponSecondForwarder
import app.model7.LiveCoupon
import show.grip.presentation.shared.view.ImmediateCouponView
import show.grip.presentation.shared.view.LiveCouponView

/**
 * Slot 2 of the mapped array is the immediate coupon view, slot 1 the live coupon view and slot 0
 * the root.
 */
class LiveCouponBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    CouponBinding(bindingComponent, root, bindings[2] as ImmediateCouponView
, bindings[1] as LiveCouponView
),
    LiveCouponSecondForwarder.Callback, LiveCouponForwarder.Callback, InvokeForwarder.InvokeCallback, LiveCouponAdapter.Callback  {

    /**
     * Three slots with no includes and no id-only views, so both tables are null.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

        /**
         * Bits: 0x1 header LiveData, 0x2 detail LiveData, 0x4 banner LiveData, 0x8 data model,
         * 0x10 full invalidation. The starting -1 holds every bit until invalidateAll in init
         * replaces it with 0x10.
         */
        private var mDirtyFlags = -1L

        private val liveAnimationListener: LiveCouponSecondForwarder

        private val clickListener: LiveCouponForwarder

        private val immediateAnimationListener: InvokeForwarder

        private val receiveListener: LiveCouponAdapter
        /**
         * Listeners are created before invalidateAll, so the first pass has them to attach.
         */
        init {
            this.immediateCouponView.tag = null
            this.liveCouponView.tag = null
            (bindings[0] as ConstraintLayout).tag = null
            setRootTag(root)
            // listeners
            this.liveAnimationListener = LiveCouponSecondForwarder(this)
            this.clickListener = LiveCouponForwarder(this)
            this.immediateAnimationListener = InvokeForwarder(this, 4)
            this.receiveListener = LiveCouponAdapter(this)
            invalidateAll()
        }


    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var bannerLiveDataGetValue: Boolean? = null
        val mData: DetailState? = this.mData
        var liveDataValue: List<Any>? = null
        var bannerLiveDataGetValue1: ImmediateCouponView.Coupon? = null
        var flag: Boolean = false
        // 0x1f covers every bit, and each inner mask pairs one LiveData bit with 0x8 and 0x10. For
        // example, 0x19 = 0x10 | 0x8 | 0x1, so a new DetailState or a full invalidation re-reads
        // all three LiveData values.
        if ((dirtyFlags and 0x1fL) != 0L) {

            if ((dirtyFlags and 0x19L) != 0L) {
                var headerLiveData: LiveData<Boolean>? = null
                if (mData != null) {
                    headerLiveData = mData.headerLiveData as LiveData<Boolean>
                }
                // Registration slot 0 matches case 0 in onFieldChange. Re-registering on every data change
                // drops the observer on the old LiveData when mData is swapped.
                updateLiveDataRegistration(0, headerLiveData)
                if (headerLiveData != null) {
                    bannerLiveDataGetValue = headerLiveData.value
                }
                // A null state or an unset header value unboxes to false, which turns audio off on
                // both coupon views.
                flag = ViewDataBinding.safeUnbox(bannerLiveDataGetValue)

            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                var detailLiveData: LiveData<List<Any>>? = null
                if (mData != null) {
                    detailLiveData = mData.detailLiveData as LiveData<List<Any>>
                }
                updateLiveDataRegistration(1, detailLiveData)
                if (detailLiveData != null) {
                    liveDataValue = detailLiveData.value
                }

            }

            if ((dirtyFlags and 0x1cL) != 0L) {
                var bannerLiveData: LiveData<ImmediateCouponView.Coupon>? = null
                if (mData != null) {
                    bannerLiveData = mData.bannerLiveData as LiveData<ImmediateCouponView.Coupon>
                }
                updateLiveDataRegistration(2, bannerLiveData)
                if (bannerLiveData != null) {
                    bannerLiveDataGetValue1 = bannerLiveData.value
                }

            }
        }

        if ((dirtyFlags and 0x19L) != 0L) {
            this.immediateCouponView.setAudioEnabled(flag)
            this.liveCouponView.setAudioEnabled(flag)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            // The coupon is applied only when it is non-null, so a null banner value leaves the
            // immediate view's previous coupon in place.
            if (bannerLiveDataGetValue1 != null) {
                this.immediateCouponView.setCoupon(bannerLiveDataGetValue1)
            }
        }
        // These listeners depend on no model value, and only invalidateAll sets 0x10, so they are
        // attached once per full invalidation.
        if ((dirtyFlags and 0x10L) != 0L) {
            this.immediateCouponView.setAnimationEndListener(immediateAnimationListener as () -> Unit)
            this.liveCouponView.setOnLiveCouponClickListener(clickListener)
            this.liveCouponView.setAnimationEndListener(liveAnimationListener)
            this.liveCouponView.setCouponReceiveListener(receiveListener)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            // As with the banner, a null detail value leaves the previous live coupon list in
            // place.
            if (liveDataValue != null) {
                this.liveCouponView.setLiveCoupons(liveDataValue as List<LiveCoupon>)
            }
        }
    }

    /**
     * This layout has no includes, so pending work means only a nonzero mDirtyFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * Slots 0 to 2 match the updateLiveDataRegistration calls for header, detail and banner; any
     * other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeDataHeaderLiveData(`object` as LiveData<Boolean>?, fieldId)
            }
            1 -> {
                return onChangeDataDetailLiveData(`object` as LiveData<List<*>>?, fieldId)
            }
            2 -> {
                return onChangeDataBannerLiveData(`object` as LiveData<ImmediateCouponView.Coupon>?, fieldId)
            }
        }
        return false
    }

    /**
     * Marks only the header bit, so the next pass changes only the audio setting; field ids other
     * than BR._all are ignored.
     */
    private fun onChangeDataHeaderLiveData(dataHeaderLiveData: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeDataDetailLiveData(dataDetailLiveData: LiveData<List<*>>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeDataBannerLiveData(dataBannerLiveData: LiveData<ImmediateCouponView.Coupon>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 7 is accepted, the same id setData notifies with.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 7) {
            return false
        }
        setData(variable as DetailState?)
        return true
    }

    /**
     * Bit 0x8 is in all three LiveData masks, so swapping the state re-reads each LiveData and
     * re-registers it against the new state.
     */
    override fun setData(Data: DetailState?) {
        this.mData = Data
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }
    /**
     * With no state bound the callback does nothing; otherwise footerFlow goes to
     * ActionDispatcher.
     */
    override fun onInvoke() {
        val view: Any? = mData
        if (view != null) {
            ActionDispatcher.dispatch((view as DetailState).footerFlow)
        }
    }

}
