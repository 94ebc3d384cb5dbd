/*
 * Binds a tutorial layout to an ActivityState model. It reads fourteen LiveData values from the
 * model, writes them into text, image, visibility and tutorial views, and sends tutorial view
 * events back to model methods. Views come from an array built by mapBindings: slots 0 to 13 are
 * typed and either passed to TutorialBinding or kept here, while slots 14 to 18 are only cast. A
 * dirtyFlags mask links the parts: onFieldChange and setTutorialModel set bits under a lock,
 * invalidateAll resets it, and executeBindings snapshots and clears it, then refreshes only the
 * views whose bits are set.
 */
package app.ui.binding

import show.grip.R
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding6.ImageViewBindings
import app.binding6.ViewBindingAdapter
import app.listeners.FirstCouponTutorialForwarder
import app.listeners.FirstCouponTutorialForwarder.FirstCouponTutorialCallback
import app.listeners.SellerTutorialDismissForwarder
import app.listeners.SellerTutorialDismissForwarder.SellerTutorialDismissCallback
import app.listeners.SellerTutorialFinishForwarder
import app.listeners.SellerTutorialFinishForwarder.SellerTutorialFinishCallback
import app.listeners.SellerTutorialForwarder
import app.listeners.SellerTutorialForwarder.SellerTutorialCallback
import app.listeners.TutorialDismissAdapter
import app.listeners.TutorialDismissAdapter.Callback
import app.domain.Coupon
import app.model.seller.ProductSection
import app.ui.contract.ActivityState
import app.ui.marquee.MarqueeTextBinder
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import co.dalleno.common.marquee.text.MarqueeTextView
import co.dalleno.common.number.text.ui.NumberTextView
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.CircleFrameLayout
import co.dalleno.content.tutorial.ui.first.purchase.coupon.FirstPurchaseCouponTutorialView
import co.dalleno.content.tutorial.ui.gripper.tutorial.SellerTutorialView
import common.number.binding.bindNumberText

/**
 * Each cast takes a fixed slot of the mapBindings array, so the layout must put a view of the
 * matching type at each index or construction fails with ClassCastException; slots 0, 7 and 13 are
 * captured in init instead.
 */
class TutorialViewBinding private constructor(
    bindingComponent: DataBindingComponent,
    view: View,
    bindings: Array<Any?>,
) : TutorialBinding(
    bindingComponent,
    view,
    bindings[2] as FirstPurchaseCouponTutorialView,
    bindings[12] as TextView,
    bindings[5] as ImageView,
    bindings[4] as ImageButton,
    bindings[9] as TextView,
    bindings[6] as ImageView,
    bindings[11] as ImageView,
    bindings[1] as SellerTutorialView,
    bindings[8] as MarqueeTextView,
    bindings[10] as TextView,
    bindings[3] as NumberTextView,
), SellerTutorialFinishCallback, Callback, FirstCouponTutorialCallback, SellerTutorialDismissCallback, SellerTutorialCallback {
    // Bits 0x1..0x2000: observed LiveData fields 0..13, 0x4000: model, 0x8000: listener setup
    var dirtyFlags: Long = -1L

    /**
     * Root layout from slot 0; its visibility follows activityStatus, read at slot 10 (bit 0x400).
     */
    val constraintRoot: ConstraintLayout

    /**
     * Slot 13 view whose visibility follows activityError (bit 0x80).
     */
    val titleText2: TextView

    /**
     * Slot 7 view; shares the activityTarget flag (bit 0x800) with iconImage.
     */
    val badgeImage2: ImageView

    /**
     * Each forwarder is built once in init around this binding, and executeBindings attaches them
     * to the tutorial views only on a pass carrying bit 0x8000.
     */
    val joinButtonListener: SellerTutorialFinishForwarder

    val stopWatchingListener: TutorialDismissAdapter

    /**
     * Attached as couponTutorial's tutorial-end listener.
     */
    val couponEndListener: FirstCouponTutorialForwarder

    /**
     * Attached through sellerTutorial.setOnStartListener.
     */
    val sellerStartListener: SellerTutorialDismissForwarder

    val sellerEndListener: SellerTutorialForwarder

    /**
     * Builds the 19-slot view array from the inflated root; VIEW_ID_INDICES places five id-matched
     * views in slots 14 to 18, and no included layouts are passed.
     */
    constructor(bindingComponent: DataBindingComponent, view: View) : this(bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 19, null, VIEW_ID_INDICES))

    init {
        // Slots 14 to 18 are cast but not stored, so a wrong view type at those ids still fails
        // here.
        bindings[17] as ImageButton
        bindings[15] as ImageView
        bindings[14] as ImageView
        bindings[18] as CircleFrameLayout
        bindings[16] as ImageButton
        // Clears the tags the bound views carried in the layout once they are captured.
        couponTutorial.setTag(null)
        titleText.setTag(null)
        constraintRoot = bindings[0] as ConstraintLayout
        constraintRoot.setTag(null)
        titleText2 = bindings[13] as TextView
        titleText2.setTag(null)
        badgeImage2 = bindings[7] as ImageView
        badgeImage2.setTag(null)
        iconImage.setTag(null)
        closeButton.setTag(null)
        descriptionText.setTag(null)
        arrowImage.setTag(null)
        badgeImage.setTag(null)
        sellerTutorial.setTag(null)
        marqueeText.setTag(null)
        pointsText.setTag(null)
        numberText.setTag(null)
        // Marks the root view with this binding so the library can find the binding from the view.
        setRootTag(view)
        joinButtonListener = SellerTutorialFinishForwarder(this)
        stopWatchingListener = TutorialDismissAdapter(this)
        couponEndListener = FirstCouponTutorialForwarder(this)
        sellerStartListener = SellerTutorialDismissForwarder(this)
        sellerEndListener = SellerTutorialForwarder(this)
        // Replaces the initial -1 with the 0x8000 bit alone, so the first pass reads every
        // LiveData and attaches the listeners.
        invalidateAll()
    }

    /**
     * Reached through a forwarder; with no model set the event is ignored, otherwise the model is
     * paused.
     */
    override fun onTutorialFinished() {
        val tutorialModel = mModel
        tutorialModel?.pauseActivity()
    }

    /**
     * Does nothing without a model; otherwise resumes it.
     */
    override fun onTutorialDismissed() {
        val tutorialModel = mModel
        if (tutorialModel != null) {
            tutorialModel.resumeActivity()
        }
    }

    /**
     * Runs one rebind pass. Slot i is read only when bit 1 shl i, the model bit 0x4000 or the
     * 0x8000 bit is set, which is what masks such as 0xc001 test. Reading also registers the
     * observer at slot i, so later changes return through onFieldChange with the same id. Example:
     * activityCount emitting sets 0x2, so only the 0xc002 blocks run and arrowImage reloads while
     * the other views stay untouched.
     */
    override fun executeBindings() {
        // Locals keep these defaults when their slot is not read; every view write below uses the
        // same mask as its read, so a default never reaches a view for an unchanged slot.
        var coupon: Coupon? = null
        var activityTitle: Drawable? = null
        var isUserActivity: Boolean = false
        var description: ProductSection? = null
        var icon: String? = null
        var isError: Boolean = false
        var isShowWarning: Boolean = false
        var isWarningText: Boolean = false
        var categoryButtonText: Boolean = false
        var liveData: LiveData<*>? = null
        var timeLeftText: CharSequence? = null
        var count: String? = null
        var isTitle: String? = null
        var noteError: Long
        // The flags are copied and cleared under the same lock the setters and onFieldChange use, so a change
        // that arrives mid-pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            noteError = dirtyFlags
            dirtyFlags = 0
        }
        // Read once so the whole pass uses one model even if setTutorialModel runs meanwhile; a
        // null model gives null LiveData for every slot.
        val tutorialModel = mModel
        var iconNotZero: Boolean
        var descriptionNotZero: Boolean
        // Only bits 0 to 15 are ever set, so this fails only on a pass with nothing dirty, and
        // then no view block below runs either.
        if (noteError and 0xffffL != 0L) {
            if (noteError and 0xc001L != 0L) {
                liveData = tutorialModel?.activityTime
                // A null LiveData here drops any observer previously registered at slot 0.
                updateLiveDataRegistration(0, liveData)
                timeLeftText = if (liveData != null) liveData.value as CharSequence? else null
            }
            if (noteError and 0xc002L != 0L) {
                liveData = tutorialModel?.activityCount
                updateLiveDataRegistration(1, liveData)
                count = if (liveData != null) liveData.value as String? else null
            }
            if (noteError and 0xc004L != 0L) {
                liveData = tutorialModel?.activityIcon
                updateLiveDataRegistration(2, liveData)
                icon = if (liveData != null) liveData.value as String? else null
            }
            if (noteError and 0xc008L != 0L) {
                liveData = tutorialModel?.isActivityOpen
                updateLiveDataRegistration(3, liveData)
                // safeUnbox turns a null LiveData or an unset value into false.
                iconNotZero = ViewDataBinding.safeUnbox(if (liveData != null) liveData.value as Boolean? else null)
            } else {
                iconNotZero = false
            }
            if (noteError and 0xc010L != 0L) {
                liveData = tutorialModel?.activityExtra
                updateLiveDataRegistration(4, liveData)
                descriptionNotZero = ViewDataBinding.safeUnbox(if (liveData != null) liveData.value as Boolean? else null)
            } else {
                descriptionNotZero = false
            }
            if (noteError and 0xc020L != 0L) {
                liveData = tutorialModel?.activityTitle
                updateLiveDataRegistration(5, liveData)
                activityTitle = if (liveData != null) liveData.value as Drawable? else null
            }
            if (noteError and 0xc040L != 0L) {
                liveData = tutorialModel?.activityUser
                updateLiveDataRegistration(6, liveData)
                isUserActivity = ViewDataBinding.safeUnbox(if (liveData != null) liveData.value as Boolean? else null)
            }
            if (noteError and 0xc080L != 0L) {
                liveData = tutorialModel?.activityError
                updateLiveDataRegistration(7, liveData)
                isError = ViewDataBinding.safeUnbox(if (liveData != null) liveData.value as Boolean? else null)
            }
            if (noteError and 0xc100L != 0L) {
                liveData = tutorialModel?.activityLabel
                updateLiveDataRegistration(8, liveData)
                coupon = if (liveData != null) liveData.value as Coupon? else null
            }
            if (noteError and 0xc200L != 0L) {
                liveData = tutorialModel?.activityType
                updateLiveDataRegistration(9, liveData)
                isTitle = if (liveData != null) liveData.value as String? else null
            }
            if (noteError and 0xc400L != 0L) {
                liveData = tutorialModel?.activityStatus
                updateLiveDataRegistration(10, liveData)
                isWarningText = ViewDataBinding.safeUnbox(if (liveData != null) liveData.value as Boolean? else null)
            }
            if (noteError and 0xc800L != 0L) {
                liveData = tutorialModel?.activityTarget
                updateLiveDataRegistration(11, liveData)
                isShowWarning = ViewDataBinding.safeUnbox(if (liveData != null) liveData.value as Boolean? else null)
            }
            if (noteError and 0xd000L != 0L) {
                liveData = tutorialModel?.activityResult
                updateLiveDataRegistration(12, liveData)
                description = if (liveData != null) liveData.value as ProductSection? else null
            }
            if (noteError and 0xe000L != 0L) {
                // Unlike the other slots this one comes from a method call, so every read of slot
                // 13 calls activityNote() again.
                liveData = tutorialModel?.activityNote()
                updateLiveDataRegistration(13, liveData)
                categoryButtonText = ViewDataBinding.safeUnbox(if (liveData != null) liveData.value as Boolean? else null)
            }
        } else {
            // Nothing is dirty on this branch; these values only satisfy definite assignment and
            // reach no view.
            descriptionNotZero = false
            iconNotZero = descriptionNotZero
            isShowWarning = descriptionNotZero
            isWarningText = descriptionNotZero
            isError = descriptionNotZero
            isUserActivity = descriptionNotZero
        }
        if (noteError and 0xc100L != 0L) {
            // A null coupon skips the call, leaving couponTutorial with whatever it showed before.
            if (coupon != null) {
                couponTutorial.bindTutorialInfo(coupon)
            }
        }
        // Only the initial pass and invalidateAll carry this bit, so a new model does not
        // re-attach listeners; the callbacks read mModel when fired, so they still reach the
        // current model.
        if (noteError and 0x8000L != 0L) {
            couponTutorial.setOnTutorialEndLister(couponEndListener)
            sellerTutorial.setOnStartListener(sellerStartListener)
            sellerTutorial.setOnEndListener(sellerEndListener)
            sellerTutorial.setOnJoinButtonClickListener(joinButtonListener)
            sellerTutorial.setOnStopWatchingTodayClickListener(stopWatchingListener)
        }
        // titleText visibility follows activityUser (slot 6).
        if (noteError and 0xc040L != 0L) {
            ViewBindingAdapter.setVisibleFlag(titleText, isUserActivity)
        }
        if (noteError and 0xc400L != 0L) {
            ViewBindingAdapter.setVisibleFlag(constraintRoot, isWarningText)
        }
        if (noteError and 0xc080L != 0L) {
            ViewBindingAdapter.setVisibleFlag(titleText2, isError)
        }
        // One activityTarget flag drives both views.
        if (noteError and 0xc800L != 0L) {
            ViewBindingAdapter.setVisibleFlag(badgeImage2, isShowWarning)
            ViewBindingAdapter.setVisibleFlag(iconImage, isShowWarning)
        }
        if (noteError and 0xc008L != 0L) {
            ViewBindingAdapter.setVisibleFlag(closeButton, iconNotZero)
        }
        if (noteError and 0xc010L != 0L) {
            ViewBindingAdapter.setVisibleFlag(descriptionText, descriptionNotZero)
        }
        if (noteError and 0xc002L != 0L) {
            // The activityCount string goes to arrowImage through loadImage with a fixed image
            // type and two fixed false arguments.
            ImageViewBindings.loadImage(arrowImage, count, ImageType.F_W130_H130, false, false)
        }
        if (noteError and 0xc020L != 0L) {
            // A null drawable clears the image.
            badgeImage.setImageDrawable(activityTitle)
        }
        if (noteError and 0xe000L != 0L) {
            // badgeImage takes its drawable from slot 5 and its visibility from slot 13, each
            // refreshed on its own bit.
            ViewBindingAdapter.setVisibleFlag(badgeImage, categoryButtonText)
        }
        if (noteError and 0xd000L != 0L) {
            // A null ProductSection skips showTutorial instead of resetting sellerTutorial.
            if (description != null) {
                sellerTutorial.showTutorial(description)
            }
        }
        if (noteError and 0xc004L != 0L) {
            // The activityIcon string feeds marqueeText.
            MarqueeTextBinder.bindMarqueeText(marqueeText, icon)
        }
        if (noteError and 0xc001L != 0L) {
            // pointsText shows the activityTime value.
            TextBindingAdapter.setText(pointsText, timeLeftText)
        }
        if (noteError and 0xc200L != 0L) {
            // numberText shows the activityType string.
            bindNumberText(numberText, isTitle)
        }
    }

    /**
     * True while any bit is set, including a bit set after the last pass took its snapshot.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Overwrites the mask instead of OR-ing it: 0x8000 alone is enough because every read and
     * write mask includes it, so all slots and the listeners are redone.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32768L
        }
        requestRebind()
    }

    // fieldId 0 means every property of the observed field changed
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        val flag = true
        // localFieldId is the slot given to updateLiveDataRegistration, and each case sets bit 1
        // shl id, so slot 5 sets 0x20. Returning true tells ViewDataBinding the binding needs a
        // rebind; any other fieldId or unknown slot returns false and leaves the flags alone.
        when (localFieldId) {
            0 -> {
                `object` as LiveData<*>?
                if (fieldId != BR._all)
                    return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return flag
            }
            1 -> {
                `object` as LiveData<*>?
                if (fieldId != BR._all)
                    return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return flag
            }
            2 -> {
                `object` as LiveData<*>?
                if (fieldId != BR._all)
                    return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return flag
            }
            3 -> {
                `object` as LiveData<*>?
                if (fieldId != BR._all)
                    return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return flag
            }
            4 -> {
                `object` as LiveData<*>?
                if (fieldId != BR._all)
                    return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return flag
            }
            5 -> {
                `object` as LiveData<*>?
                if (fieldId != BR._all)
                    return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return flag
            }
            6 -> {
                `object` as LiveData<*>?
                if (fieldId != BR._all)
                    return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return flag
            }
            7 -> {
                `object` as LiveData<*>?
                if (fieldId != BR._all)
                    return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return flag
            }
            8 -> {
                `object` as LiveData<*>?
                if (fieldId != BR._all)
                    return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return flag
            }
            9 -> {
                `object` as LiveData<*>?
                if (fieldId != BR._all)
                    return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                return flag
            }
            10 -> {
                `object` as LiveData<*>?
                if (fieldId != BR._all)
                    return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x400L
                }
                return flag
            }
            11 -> {
                `object` as LiveData<*>?
                if (fieldId != BR._all)
                    return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x800L
                }
                return flag
            }
            12 -> {
                `object` as LiveData<*>?
                if (fieldId != BR._all)
                    return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
                return flag
            }
            13 -> {
                `object` as LiveData<*>?
                if (fieldId != BR._all)
                    return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2000L
                }
                return flag
            }
            else -> return false
        }
    }

    /**
     * Starts the model's activity if a model is set, otherwise does nothing.
     */
    override fun onSellerTutorialAction() {
        val tutorialModel = mModel
        tutorialModel?.startActivity()
    }

    /**
     * Stops the model's activity if a model is set.
     */
    override fun onTutorialDismissed2() {
        val tutorialModel = mModel
        if (tutorialModel != null) {
            tutorialModel.stopActivity()
        }
    }

    /**
     * Casts any object to ActivityState, so a wrong type throws ClassCastException, then stores it
     * as the model and returns true.
     */
    override fun o0(`object`: Any?): Boolean {
        setTutorialModel(`object` as ActivityState?)
        return true
    }

    /**
     * mModel is assigned outside the lock; the 0x4000 bit then makes the next pass re-read all
     * fourteen LiveData from the new model and re-register their observers, while listeners stay
     * attached.
     */
    override fun setTutorialModel(tutorialModel: ActivityState?) {
        mModel = tutorialModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4000L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Maps five layout ids to the extra slots 14 to 18 of the 19-slot array; init casts those
     * slots but keeps no reference to them.
     */
    companion object {
        val VIEW_ID_INDICES: SparseIntArray = SparseIntArray()

        init {
            VIEW_ID_INDICES.put(R.id.background_view, 14)
            VIEW_ID_INDICES.put(R.id.avatar_image, 15)
            VIEW_ID_INDICES.put(R.id.title_text, 16)
            VIEW_ID_INDICES.put(R.id.close_button, 17)
            VIEW_ID_INDICES.put(R.id.description_text, 18)
        }
    }
}
