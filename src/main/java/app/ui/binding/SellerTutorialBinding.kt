/*
 * Binds a PlaybackScreenState item model to a seller tutorial screen. Sixteen LiveData properties
 * of the model drive the text, images and visibility of the views and a SellerTutorialView, and
 * tutorial events are routed back to the model. Each LiveData has a fixed local id from 0 to 15,
 * which is both its registration slot and its bit in mDirtyFlags. executeBindings takes the flags,
 * re-reads only the properties whose bit or an upper bit is set, and applies just those values.
 * The four listener fields are attached to the tutorial view only on a full rebind and forward
 * events to whatever model is current when they fire.
 */
package app.ui.binding

import show.grip.R
import app.binding6.ImageViewBindings
import app.binding6.VisibilityBindingAdapter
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
import co.dalleno.common.marquee.text.MarqueeTextView
import co.dalleno.common.number.text.ui.NumberTextView
import co.dalleno.common.ui.model.ImageType
import co.dalleno.content.tutorial.ui.gripper.tutorial.SellerTutorialView
import app.ui.contract.PlaybackScreenState
import app.listeners.SellerTutorialDismissForwarder
import app.listeners.SellerTutorialFinishForwarder
import app.listeners.SellerTutorialForwarder
import app.listeners.TutorialDismissAdapter
import app.ui.marquee.MarqueeTextBinder
import model.TutorialData
import number.NumberTextBinder
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter

/**
 * Takes the views found by mapBindings as one array indexed by slot. Twelve slots go to the
 * SellerHeaderBinding constructor as typed views, and slots 0, 7, 13 and 15 are kept in this
 * class's own fields. Slots 16 to 19 hold the views listed in sViewsWithIds and get no typed field
 * here.
 */
class SellerTutorialBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SellerHeaderBinding(
    component, view, bindings[12] as TextView?, bindings[14] as ImageView?, bindings[5] as ImageView?, bindings[4] as ImageButton?, bindings[9] as TextView?, bindings[6] as ImageView?, bindings[2] as ImageView?, bindings[11] as ImageView?, bindings[1] as SellerTutorialView?, bindings[8] as MarqueeTextView?, bindings[10] as TextView?, bindings[3] as NumberTextView?
),
    TutorialDismissAdapter.Callback,
    SellerTutorialDismissForwarder.SellerTutorialDismissCallback,
    SellerTutorialForwarder.SellerTutorialCallback,
    SellerTutorialFinishForwarder.SellerTutorialFinishCallback {
    // Bits 0-15 mark the LiveData fields, 0x10000 the item model and 0x20000 a full rebind.
    var mDirtyFlags = -1L
    /**
     * Slot 0 of the bindings array; its visibility follows the model's shouldShowRootLayout flag
     * (bit 0x1000).
     */
    val rootLayout: ConstraintLayout
    /**
     * Slot 13; only its visibility is bound, from shouldShowTitleView (bit 0x200), and no text is
     * set on it here.
     */
    val titleView: TextView
    /**
     * Slot 15. Its text comes from priceViewText (bit 0x10), but its visibility follows
     * shouldShowAvatarImage (bit 0x400), so avatar and price view show and hide together.
     */
    val priceView: TextView
    /**
     * Slot 7; its visibility shares the shouldShowBadgeImage flag (bit 0x2000) with badgeImage, so
     * both change in the same pass.
     */
    val thumbnailView: ImageView
    /**
     * Built once in init with this class as callback; it is attached to the tutorial view only
     * when the full-rebind bit 0x20000 is set.
     */
    val stopWatchingTodayListener: TutorialDismissAdapter
    /**
     * Like the other three forwarders, it holds no model reference of its own, so replacing the
     * item model needs no re-attachment.
     */
    val startListener: SellerTutorialDismissForwarder
    val endListener: SellerTutorialForwarder
    val joinListener: SellerTutorialFinishForwarder

    /**
     * Public entry point: mapBindings walks the view tree and fills a 20-slot array, placing
     * tagged views in slots 0 to 15 and the ids from sViewsWithIds in slots 16 to 19. The array is
     * then handed to the private constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 20, null, sViewsWithIds)
    )

    /**
     * Runs after the superclass has received its typed views, so titleText, avatarImage and the
     * other inherited views can be used here. Fields must be assigned before invalidateAll,
     * because the rebind it schedules reads them.
     */
    init {
        // mapBindings finds views by their tags; clearing each tag afterwards leaves it unused
        // once the view is held in a field.
        titleText.setTag(null)
        avatarImage.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        titleView = bindings[13] as TextView
        titleView.setTag(null)
        priceView = bindings[15] as TextView
        priceView.setTag(null)
        thumbnailView = bindings[7] as ImageView
        thumbnailView.setTag(null)
        badgeImage.setTag(null)
        menuButton.setTag(null)
        nameText.setTag(null)
        leftImage.setTag(null)
        rightImage.setTag(null)
        centerImage.setTag(null)
        tutorialView.setTag(null)
        marqueeText.setTag(null)
        priceText.setTag(null)
        numberText.setTag(null)
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(view)
        // The listeners are created only after every view field is set, and before the first
        // rebind that attaches them.
        stopWatchingTodayListener = TutorialDismissAdapter(this)
        startListener = SellerTutorialDismissForwarder(this)
        endListener = SellerTutorialForwarder(this)
        joinListener = SellerTutorialFinishForwarder(this)
        // Overwrites the initial -1 with 0x20000 alone, so the first executeBindings runs every
        // block through the full-rebind bit and attaches the listeners.
        invalidateAll()
    }

    /**
     * Reads the flags under the same lock that the change handlers and executeBindings use. It
     * reports true while any bit, including 0x10000 or 0x20000, is still waiting to be bound.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Replaces rather than ORs the flags: any pending per-field bits are dropped, because 0x20000
     * alone already selects every block in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x20000L }
        requestRebind()
    }

    /**
     * Called when a registered LiveData emits. localFieldId is the slot passed to
     * updateLiveDataRegistration in executeBindings, and each case sets bit 1 shl localFieldId;
     * for example, id 11 (numberText) sets 0x800. A true result tells the base class a rebind is
     * needed.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemModelPriceText(obj as LiveData<*>?, fieldId)
            1 -> return onChangeItemModelLeftImageUrl(obj as LiveData<*>?, fieldId)
            2 -> return onChangeItemModelMarqueeText(obj as LiveData<*>?, fieldId)
            3 -> return onChangeItemModelShouldShowMenuButton(obj as LiveData<*>?, fieldId)
            4 -> return onChangeItemModelPriceViewText(obj as LiveData<*>?, fieldId)
            5 -> return onChangeItemModelShouldShowRightImage(obj as LiveData<*>?, fieldId)
            6 -> return onChangeItemModelShouldShowNameText(
                obj as LiveData<*>?,
                fieldId
            )
            7 -> return onChangeItemModelCenterImageDrawable(obj as LiveData<*>?, fieldId)
            8 -> return onChangeItemModelShouldShowTitleText(obj as LiveData<*>?, fieldId)
            9 -> return onChangeItemModelShouldShowTitleView(obj as LiveData<*>?, fieldId)
            10 -> return onChangeItemModelShouldShowAvatarImage(obj as LiveData<*>?, fieldId)
            11 -> return onChangeItemModelNumberText(obj as LiveData<*>?, fieldId)
            12 -> return onChangeItemModelShouldShowRootLayout(obj as LiveData<*>?, fieldId)
            13 -> return onChangeItemModelShouldShowBadgeImage(obj as LiveData<*>?, fieldId)
            14 -> return onChangeItemModelTutorialData(obj as LiveData<*>?, fieldId)
            15 -> return onChangeItemModelShouldShowCenterImage(obj as LiveData<*>?, fieldId)
        }
        // Ids outside 0 to 15 have no registration here, so they report no change.
        return false
    }

    /**
     * Sets bit 0x1 only when fieldId is BR._all; any other fieldId leaves the flags untouched and
     * returns false. The fifteen handlers below follow the same pattern, one per bit up to 0x8000.
     */
    private fun onChangeItemModelPriceText(obj: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            // Locked because LiveData notifications and executeBindings can touch mDirtyFlags from
            // different calls.
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelLeftImageUrl(obj: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelMarqueeText(obj: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelShouldShowMenuButton(
        obj: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelPriceViewText(obj: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelShouldShowRightImage(obj: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelShouldShowNameText(obj: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelCenterImageDrawable(obj: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelShouldShowTitleText(obj: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelShouldShowTitleView(obj: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelShouldShowAvatarImage(obj: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x800, matched in executeBindings by the mask 0x30800 that guards the NumberTextBinder
     * call.
     */
    private fun onChangeItemModelNumberText(obj: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelShouldShowRootLayout(obj: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelShouldShowBadgeImage(obj: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4000; a change here leads executeBindings to call showTutorial again with the new
     * value, if it is non-null.
     */
    private fun onChangeItemModelTutorialData(
        obj: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelShouldShowCenterImage(obj: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }

    /**
     * Sets only bit 0x10000. Every per-property block masks with 0x30000 as well as its own bit,
     * so a new model re-reads and re-registers all sixteen LiveData but does not re-attach the
     * listeners. notifyPropertyChanged(7) uses the same variable id that setVariable accepts.
     */
    override fun setItemModel(item: PlaybackScreenState?) {
        itemModel = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Generic variable setter: only the itemModel id 7 is accepted and its value cast to
     * PlaybackScreenState; any other id is reported as unhandled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 7) {
            setItemModel(variable as PlaybackScreenState?)
            return true
        }
        return false
    }

    /**
     * Takes a snapshot of the flags and clears them inside the lock, so a change arriving during
     * binding sets a fresh bit for the next pass instead of being lost. Each property is read only
     * if its mask hits. For example, if only priceText changed, the flags are 0x1: the 0x30001
     * block runs and the other values stay at their defaults without being applied.
     */
    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Read once into a local, so every block in this pass uses the same model even if
        // setItemModel runs meanwhile.
        val itemModel2 = itemModel
        val inputShouldShowNameText: Boolean
        val centerImageDrawableData: Drawable?
        val inputShouldShowCenterImage: Boolean
        val priceTextData: CharSequence?
        val inputShouldShowMenuButton: Boolean
        val inputShouldShowBadgeImage: Boolean
        val leftImageData: String?
        val inputShouldShowAvatarImage: Boolean
        val inputShouldShowTitleView: Boolean
        val numberTextData: String?
        val marqueeTextData: String?
        val priceViewTextData: CharSequence?
        val inputShouldShowRootLayout: Boolean
        val inputShouldShowRightImage: Boolean
        val inputShouldShowTitleText: Boolean
        val inputTutorialData: TutorialData?
        if (dirtyFlags and 0x3ffffL != 0L) {
            // A null model or null LiveData yields null. updateLiveDataRegistration is still
            // called, so slot 0 drops its observer on the previous LiveData and observes the new
            // one.
            if (dirtyFlags and 0x30001L != 0L) {
                val itemModelPriceText: LiveData<CharSequence>?
                if (itemModel2 != null) {
                    itemModelPriceText = itemModel2.getPriceText()
                } else {
                    itemModelPriceText = null
                }
                // Registration must happen on each read of this block; otherwise a model swap
                // would keep notifying slot 0 from the old model's LiveData.
                updateLiveDataRegistration(0, itemModelPriceText)
                if (itemModelPriceText != null) {
                    priceTextData = itemModelPriceText.getValue()
                } else {
                    priceTextData = null
                }
            } else {
                priceTextData = null
            }
            if (dirtyFlags and 0x30002L != 0L) {
                val itemModelLeftImageUrl: LiveData<String>?
                if (itemModel2 != null) {
                    itemModelLeftImageUrl = itemModel2.getLeftImageUrl()
                } else {
                    itemModelLeftImageUrl = null
                }
                updateLiveDataRegistration(1, itemModelLeftImageUrl)
                if (itemModelLeftImageUrl != null) {
                    leftImageData = itemModelLeftImageUrl.getValue()
                } else {
                    leftImageData = null
                }
            } else {
                leftImageData = null
            }
            if (dirtyFlags and 0x30004L != 0L) {
                val itemModelMarqueeText: LiveData<String>?
                if (itemModel2 != null) {
                    itemModelMarqueeText = itemModel2.getMarqueeText()
                } else {
                    itemModelMarqueeText = null
                }
                updateLiveDataRegistration(2, itemModelMarqueeText)
                if (itemModelMarqueeText != null) {
                    marqueeTextData = itemModelMarqueeText.getValue()
                } else {
                    marqueeTextData = null
                }
            } else {
                marqueeTextData = null
            }
            if (dirtyFlags and 0x30008L != 0L) {
                val itemModelShouldShowMenuButton: LiveData<Boolean>?
                if (itemModel2 != null) {
                    itemModelShouldShowMenuButton = itemModel2.getShouldShowMenuButton()
                } else {
                    itemModelShouldShowMenuButton = null
                }
                updateLiveDataRegistration(3, itemModelShouldShowMenuButton)
                // safeUnbox turns a missing model, LiveData or value into false, so an absent flag
                // is passed as false rather than as null.
                inputShouldShowMenuButton = ViewDataBinding.safeUnbox(
                    if (itemModelShouldShowMenuButton != null) itemModelShouldShowMenuButton.getValue() else null
                )
            } else {
                inputShouldShowMenuButton = false
            }
            if (dirtyFlags and 0x30010L != 0L) {
                val itemModelPriceViewText: LiveData<CharSequence>?
                if (itemModel2 != null) {
                    itemModelPriceViewText = itemModel2.getPriceViewText()
                } else {
                    itemModelPriceViewText = null
                }
                updateLiveDataRegistration(4, itemModelPriceViewText)
                if (itemModelPriceViewText != null) {
                    priceViewTextData = itemModelPriceViewText.getValue()
                } else {
                    priceViewTextData = null
                }
            } else {
                priceViewTextData = null
            }
            if (dirtyFlags and 0x30020L != 0L) {
                val itemModelShouldShowRightImage: LiveData<Boolean>?
                if (itemModel2 != null) {
                    itemModelShouldShowRightImage = itemModel2.getShouldShowRightImage()
                } else {
                    itemModelShouldShowRightImage = null
                }
                updateLiveDataRegistration(5, itemModelShouldShowRightImage)
                inputShouldShowRightImage = ViewDataBinding.safeUnbox(
                    if (itemModelShouldShowRightImage != null) itemModelShouldShowRightImage.getValue() else null
                )
            } else {
                inputShouldShowRightImage = false
            }
            if (dirtyFlags and 0x30040L != 0L) {
                val itemModelShouldShowNameText: LiveData<Boolean>?
                if (itemModel2 != null) {
                    itemModelShouldShowNameText = itemModel2.getShouldShowNameText()
                } else {
                    itemModelShouldShowNameText = null
                }
                updateLiveDataRegistration(6, itemModelShouldShowNameText)
                inputShouldShowNameText = ViewDataBinding.safeUnbox(
                    if (itemModelShouldShowNameText != null) itemModelShouldShowNameText.getValue() else null
                )
            } else {
                inputShouldShowNameText = false
            }
            if (dirtyFlags and 0x30080L != 0L) {
                val itemModelCenterImageDrawable: LiveData<Drawable>?
                if (itemModel2 != null) {
                    itemModelCenterImageDrawable = itemModel2.getCenterImageDrawable()
                } else {
                    itemModelCenterImageDrawable = null
                }
                // The registration slot is 7, which is also the id setVariable uses for the model.
                // The two id spaces are separate: this one is local to onFieldChange.
                updateLiveDataRegistration(7, itemModelCenterImageDrawable)
                if (itemModelCenterImageDrawable != null) {
                    centerImageDrawableData = itemModelCenterImageDrawable.getValue()
                } else {
                    centerImageDrawableData = null
                }
            } else {
                centerImageDrawableData = null
            }
            if (dirtyFlags and 0x30100L != 0L) {
                val itemModelShouldShowTitleText: LiveData<Boolean>?
                if (itemModel2 != null) {
                    itemModelShouldShowTitleText = itemModel2.getShouldShowTitleText()
                } else {
                    itemModelShouldShowTitleText = null
                }
                updateLiveDataRegistration(8, itemModelShouldShowTitleText)
                inputShouldShowTitleText = ViewDataBinding.safeUnbox(
                    if (itemModelShouldShowTitleText != null) itemModelShouldShowTitleText.getValue() else null
                )
            } else {
                inputShouldShowTitleText = false
            }
            if (dirtyFlags and 0x30200L != 0L) {
                val itemModelShouldShowTitleView: LiveData<Boolean>?
                if (itemModel2 != null) {
                    itemModelShouldShowTitleView = itemModel2.getShouldShowTitleView()
                } else {
                    itemModelShouldShowTitleView = null
                }
                updateLiveDataRegistration(9, itemModelShouldShowTitleView)
                inputShouldShowTitleView = ViewDataBinding.safeUnbox(
                    if (itemModelShouldShowTitleView != null) itemModelShouldShowTitleView.getValue() else null
                )
            } else {
                inputShouldShowTitleView = false
            }
            if (dirtyFlags and 0x30400L != 0L) {
                val itemModelShouldShowAvatarImage: LiveData<Boolean>?
                if (itemModel2 != null) {
                    itemModelShouldShowAvatarImage = itemModel2.getShouldShowAvatarImage()
                } else {
                    itemModelShouldShowAvatarImage = null
                }
                updateLiveDataRegistration(10, itemModelShouldShowAvatarImage)
                inputShouldShowAvatarImage = ViewDataBinding.safeUnbox(
                    if (itemModelShouldShowAvatarImage != null) itemModelShouldShowAvatarImage.getValue() else null
                )
            } else {
                inputShouldShowAvatarImage = false
            }
            if (dirtyFlags and 0x30800L != 0L) {
                val itemModelNumberText: LiveData<String>?
                if (itemModel2 != null) {
                    itemModelNumberText = itemModel2.getNumberText()
                } else {
                    itemModelNumberText = null
                }
                updateLiveDataRegistration(11, itemModelNumberText)
                if (itemModelNumberText != null) {
                    numberTextData = itemModelNumberText.getValue()
                } else {
                    numberTextData = null
                }
            } else {
                numberTextData = null
            }
            if (dirtyFlags and 0x31000L != 0L) {
                val itemModelShouldShowRootLayout: LiveData<Boolean>?
                if (itemModel2 != null) {
                    itemModelShouldShowRootLayout = itemModel2.getShouldShowRootLayout()
                } else {
                    itemModelShouldShowRootLayout = null
                }
                updateLiveDataRegistration(12, itemModelShouldShowRootLayout)
                inputShouldShowRootLayout = ViewDataBinding.safeUnbox(
                    if (itemModelShouldShowRootLayout != null) itemModelShouldShowRootLayout.getValue() else null
                )
            } else {
                inputShouldShowRootLayout = false
            }
            if (dirtyFlags and 0x32000L != 0L) {
                val itemModelShouldShowBadgeImage: LiveData<Boolean>?
                if (itemModel2 != null) {
                    itemModelShouldShowBadgeImage = itemModel2.getShouldShowBadgeImage()
                } else {
                    itemModelShouldShowBadgeImage = null
                }
                updateLiveDataRegistration(13, itemModelShouldShowBadgeImage)
                inputShouldShowBadgeImage = ViewDataBinding.safeUnbox(
                    if (itemModelShouldShowBadgeImage != null) itemModelShouldShowBadgeImage.getValue() else null
                )
            } else {
                inputShouldShowBadgeImage = false
            }
            // Guarded by 0x34000, so a tutorial change or a model or full rebind reads it; a null
            // value still clears the registration when the model has no LiveData.
            if (dirtyFlags and 0x34000L != 0L) {
                val itemModelTutorialData: LiveData<TutorialData>?
                if (itemModel2 != null) {
                    itemModelTutorialData = itemModel2.getTutorialData()
                } else {
                    itemModelTutorialData = null
                }
                updateLiveDataRegistration(14, itemModelTutorialData)
                if (itemModelTutorialData != null) {
                    inputTutorialData = itemModelTutorialData.getValue()
                } else {
                    inputTutorialData = null
                }
            } else {
                inputTutorialData = null
            }
            if (dirtyFlags and 0x38000L != 0L) {
                val itemModelShouldShowCenterImage: LiveData<Boolean>?
                if (itemModel2 != null) {
                    itemModelShouldShowCenterImage = itemModel2.getShouldShowCenterImage()
                } else {
                    itemModelShouldShowCenterImage = null
                }
                updateLiveDataRegistration(15, itemModelShouldShowCenterImage)
                inputShouldShowCenterImage = ViewDataBinding.safeUnbox(
                    if (itemModelShouldShowCenterImage != null) itemModelShouldShowCenterImage.getValue() else null
                )
            } else {
                inputShouldShowCenterImage = false
            }
        } else {
            inputShouldShowCenterImage = false
            inputShouldShowRootLayout = false
            inputShouldShowTitleView = false
            inputShouldShowBadgeImage = false
            inputShouldShowAvatarImage = false
            priceViewTextData = null
            leftImageData = null
            inputTutorialData = null
            inputShouldShowTitleText = false
            inputShouldShowNameText = false
            centerImageDrawableData = null
            inputShouldShowRightImage = false
            inputShouldShowMenuButton = false
            numberTextData = null
            priceTextData = null
            marqueeTextData = null
        }
        // Each apply step uses the same mask as the block that computed its value, so a default of
        // false or null is never pushed to a view whose property was not re-read.
        if (dirtyFlags and 0x30100L != 0L) {
            VisibilityBindingAdapter.setProgressVisible(titleText, inputShouldShowTitleText)
        }
        // One flag drives two views: avatarImage and priceView.
        if (dirtyFlags and 0x30400L != 0L) {
            VisibilityBindingAdapter.setProgressVisible(avatarImage, inputShouldShowAvatarImage)
            VisibilityBindingAdapter.setProgressVisible(priceView, inputShouldShowAvatarImage)
        }
        if (dirtyFlags and 0x31000L != 0L) {
            VisibilityBindingAdapter.setProgressVisible(rootLayout, inputShouldShowRootLayout)
        }
        if (dirtyFlags and 0x30200L != 0L) {
            VisibilityBindingAdapter.setProgressVisible(titleView, inputShouldShowTitleView)
        }
        if (dirtyFlags and 0x30010L != 0L) {
            TextBindingAdapter.setText(priceView, priceViewTextData)
        }
        // thumbnailView and badgeImage share the badge flag.
        if (dirtyFlags and 0x32000L != 0L) {
            VisibilityBindingAdapter.setProgressVisible(thumbnailView, inputShouldShowBadgeImage)
            VisibilityBindingAdapter.setProgressVisible(badgeImage, inputShouldShowBadgeImage)
        }
        if (dirtyFlags and 0x30008L != 0L) {
            VisibilityBindingAdapter.setProgressVisible(menuButton, inputShouldShowMenuButton)
        }
        if (dirtyFlags and 0x30040L != 0L) {
            VisibilityBindingAdapter.setProgressVisible(nameText, inputShouldShowNameText)
        }
        if (dirtyFlags and 0x30002L != 0L) {
            // A null URL is passed as it is, for example when there is no model; the image type
            // and the two false arguments are fixed for this view.
            ImageViewBindings.loadImage(leftImage, leftImageData, ImageType.F_W130_H130, false, false)
        }
        if (dirtyFlags and 0x30020L != 0L) {
            VisibilityBindingAdapter.setProgressVisible(rightImage, inputShouldShowRightImage)
        }
        if (dirtyFlags and 0x30080L != 0L) {
            // Sets the drawable directly; a null value clears the image, while visibility is
            // handled separately by bit 0x8000.
            centerImage.setImageDrawable(centerImageDrawableData)
        }
        if (dirtyFlags and 0x38000L != 0L) {
            VisibilityBindingAdapter.setProgressVisible(centerImage, inputShouldShowCenterImage)
        }
        // A null TutorialData skips the call, so whatever tutorial the view last showed stays in
        // place.
        if (dirtyFlags and 0x34000L != 0L) {
            if (inputTutorialData != null) {
                this.tutorialView.showTutorial(inputTutorialData)
            }
        }
        // Only the full-rebind bit attaches listeners. Because they call back into this binding
        // and read itemModel when they fire, they stay valid across setItemModel without being set
        // again.
        if (dirtyFlags and 0x20000L != 0L) {
            this.tutorialView.setOnStartListener(startListener)
            this.tutorialView.setOnEndListener(endListener)
            this.tutorialView.setOnJoinButtonClickListener(joinListener)
            this.tutorialView.setOnStopWatchingTodayClickListener(stopWatchingTodayListener)
        }
        if (dirtyFlags and 0x30004L != 0L) {
            // Runs when marqueeText changed or on a model or full rebind; a null string is passed
            // through to the binder.
            MarqueeTextBinder.bindMarqueeText(marqueeText, marqueeTextData)
        }
        if (dirtyFlags and 0x30001L != 0L) {
            TextBindingAdapter.setText(priceText, priceTextData)
        }
        // The number string is passed as it is, null included, to NumberTextBinder.
        if (dirtyFlags and 0x30800L != 0L) {
            NumberTextBinder.bindNumberText(numberText, numberTextData)
        }
    }

    /**
     * Called from one of the forwarder listeners. The model is read at call time, so an event
     * after the model is cleared does nothing.
     */
    override fun onTutorialFinished() {
        val data = itemModel
        data?.endActions()
    }

    /**
     * Like the other callbacks, this reads the current itemModel rather than one captured earlier,
     * and does nothing when it is null.
     */
    override fun onSellerTutorialAction() {
        val data = itemModel
        data?.startActions()
    }

    /**
     * Forwards to dismissTutorialForever on the current model, if there is one.
     */
    override fun onTutorialDismissed() {
        val data = itemModel
        data?.dismissTutorialForever()
    }

    /**
     * Forwards a join-button click to the model's join; with no model set, the click has no
     * effect.
     */
    override fun onJoinButtonClicked() {
        val data = itemModel
        data?.join()
    }

    companion object {
        /**
         * Exposed as a static field so the public constructor can pass it to mapBindings.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Maps four layout ids to slots 16 to 19, which come right after the sixteen tagged views.
         * These views are found and stored in the array but are never read by this class.
         */
        init {
            sViewsWithIds.put(R.id.playTitle, 16)
            sViewsWithIds.put(R.id.web_view, 17)
            sViewsWithIds.put(R.id.divider_view, 18)
            sViewsWithIds.put(R.id.set_list_view, 19)
        }
    }
}
