/*
 * Binds an ExtendedScreenState to a profile quick-menu layout. Each of the state's thirteen
 * LiveData fields is observed under its own local field id, and a change to one sets one bit in
 * dirtyFlags, so executeBindings re-reads only that value and updates only its views. Setting a
 * new state or invalidating sets the high bits, which make every field re-register and every view
 * refresh; the full-rebind bit also attaches the ten click listeners. Clicks return through
 * onClick with a fixed source id and become actions, taken from the current state, sent through
 * ActionDispatcher. The included header binding keeps its own dirty state and is flushed at the
 * end of every pass.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.lifecycle3.ActionDispatcher
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.binding6.ImageViewBindings
import app.binding6.ViewBindingAdapter
import callback.OnItemClickListener
import co.dalleno.common.number.text.ui.NumberTextView
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.CircleFrameLayout
import co.dalleno.profile.ui.quick.view.ProfileQuickMenuItemView
import app.ui.contract.ExtendedScreenState
import app.convert.BundleValueReader
import numbertext.NumberTextBindings

/**
 * The primary constructor receives the views already located by mapBindings. The array indices
 * used here, in init and in the companion tables must agree: index 15 is the included header
 * binding, index 10 is the view that hosts it, and indices 16 to 19 come from sViewsWithIds.
 */
class ProfileMenuBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : ProfileQuickMenuBinding(
    component, view,
    os[1] as ImageView,
    os[4] as LinearLayout,
    os[13] as ProfileQuickMenuItemView,
    os[11] as ProfileQuickMenuItemView,
    os[14] as ProfileQuickMenuItemView,
    os[12] as ProfileQuickMenuItemView,
    os[15] as TextBinding,
    os[9] as AppCompatImageView,
    os[8] as ConstraintLayout,
    os[3] as TextView
), OnItemClickListener.Callback {
    // bit 0: header binding, bits 1-13: state LiveData fields, 0x4000: state, 0x8000: full rebind
    var dirtyFlags: Long = -1L
    /**
     * This view and the next three are kept by this class in addition to the views held by the
     * parent binding; they are taken from array slots 2, 5, 6 and 7 in init.
     */
    val avatarView: ImageView
    val pointsText: NumberTextView
    val actionText: AppCompatTextView
    val container2: ConstraintLayout
    /**
     * Each listener carries a fixed source id and calls back into onClick. The id, not the
     * property name, decides which action is sent: for example, fourthItemListener has id 10 and
     * so sends headerAction.
     */
    val headerClickListener: OnItemClickListener
    val rootClickListener: OnItemClickListener
    val pointsItemListener: OnItemClickListener
    val actionClickListener: OnItemClickListener
    val bottomClickListener: OnItemClickListener
    val avatarClickListener: OnItemClickListener
    val thirdItemListener: OnItemClickListener
    val secondItemListener: OnItemClickListener
    val footerClickListener: OnItemClickListener
    val fourthItemListener: OnItemClickListener

    /**
     * This is the public entry point. It maps the 20 view slots of the inflated layout, including
     * the header include, and passes the resulting array to the primary constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view,
            mapBindings(component, view, 20, sIncludes, sViewsWithIds))

    init {
        val badge = os[18] as AppCompatTextView
        val itemIcon = os[16] as ImageView
        val pointsIcon = os[17] as CircleFrameLayout
        val topLabel = os[19] as AppCompatTextView
        // The tag of each bound view is cleared after mapping, including the views read from os[0]
        // and os[10], which are not kept as fields.
        this.icon!!.setTag(null)
        this.container!!.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        (os[10] as ConstraintLayout).setTag(null)
        this.avatarView = os[2] as ImageView
        this.avatarView.setTag(null)
        this.pointsText = os[5] as NumberTextView
        this.pointsText.setTag(null)
        this.actionText = os[6] as AppCompatTextView
        this.actionText.setTag(null)
        this.container2 = os[7] as ConstraintLayout
        this.container2.setTag(null)
        this.firstMenuItem!!.setTag(null)
        this.secondMenuItem!!.setTag(null)
        this.thirdMenuItem!!.setTag(null)
        this.fourthMenuItem!!.setTag(null)
        // Registers the header as a child binding, so its rebind requests go through this binding.
        this.setContainedBinding(this.header)
        this.title!!.setTag(null)
        this.bottomContainer!!.setTag(null)
        this.label!!.setTag(null)
        setRootTag(view)
        // Source ids 1 to 10 given here must match the branches in onClick; an id with no branch
        // there would make the click do nothing.
        headerClickListener = OnItemClickListener(this, 7)
        rootClickListener = OnItemClickListener(this, 3)
        pointsItemListener = OnItemClickListener(this, 8)
        actionClickListener = OnItemClickListener(this, 4)
        bottomClickListener = OnItemClickListener(this, 5)
        avatarClickListener = OnItemClickListener(this, 1)
        thirdItemListener = OnItemClickListener(this, 9)
        secondItemListener = OnItemClickListener(this, 6)
        footerClickListener = OnItemClickListener(this, 2)
        fourthItemListener = OnItemClickListener(this, 10)
        // Starts with the full-rebind bit set, so the first executeBindings attaches the listeners
        // and fills every view.
        invalidateAll()
    }

    /**
     * Bindings are pending if any bit is set here or if the header still has work, because header
     * changes are applied only through the header's own executePendingBindings.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this@ProfileMenuBinding) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return this.header.hasPendingBindings()
    }

    public override fun invalidateAll() {
        synchronized(this@ProfileMenuBinding) {
            // The flags are replaced rather than ORed: bit 0x8000 alone is enough, because every
            // view check in executeBindings also tests it.
            dirtyFlags = 32768L
        }
        // The header is invalidated separately, because its dirty state is not tracked in these
        // flags apart from bit 0.
        this.header.invalidateAll()
        requestRebind()
    }

    /**
     * The owner is passed on so that the header can also observe its LiveData; data binding
     * delivers LiveData changes only to a binding that has a lifecycle owner.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.header.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Routes a change on local field id n to the handler that sets bit 1 shl n. Id 0 is the header
     * and ids 1 to 13 are the state's LiveData slots registered in executeBindings. Returning true
     * lets the framework schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> onChangeHeader(`object` as TextBinding?, fieldId)
        1 -> onChangeModelBadgeUrl(`object` as LiveData<*>?, fieldId)
        2 -> onChangeModelIsHidden(`object` as LiveData<*>?, fieldId)
        3 -> onChangeModelPointsText(`object` as LiveData<*>?, fieldId)
        4 -> onChangeModelAvatarUrl(`object` as LiveData<*>?, fieldId)
        5 -> onChangeModelHeaderTitle(`object` as LiveData<*>?, fieldId)
        6 -> onChangeModelRootHidden(`object` as LiveData<*>?, fieldId)
        7 -> onChangeModelThirdCount(`object` as LiveData<*>?, fieldId)
        8 -> onChangeModelBadgeLevel(`object` as LiveData<*>?, fieldId)
        9 -> onChangeModelLabelText(`object` as LiveData<*>?, fieldId)
        10 -> onChangeModelHeaderCount(`object` as LiveData<*>?, fieldId)
        11 -> onChangeModelFourthCount(`object` as LiveData<*>?, fieldId)
        12 -> onChangeModelSecondCount(`object` as LiveData<*>?, fieldId)
        13 -> onChangeModelFirstCount(`object` as LiveData<*>?, fieldId)
        else -> false
    }

    /**
     * Only variable id 7 is accepted; any other id returns false and leaves the state unchanged.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 7) {
            setState(variable as ExtendedScreenState?)
            return true
        }
        return false
    }

    /**
     * Sets bit 0x4000, which every field mask includes, so the next pass re-registers all thirteen
     * LiveData slots against the new state and drops the observers of the old one.
     */
    public override fun setState(state: ExtendedScreenState?) {
        this.state = state
        synchronized(this@ProfileMenuBinding) {
            dirtyFlags = dirtyFlags or 0x4000L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * The flags are copied and cleared under the lock before any work starts. A LiveData change
     * that arrives during the pass then sets a fresh bit and causes another pass instead of being
     * lost.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this@ProfileMenuBinding) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // If the state is null, every value keeps its default of null or false, and a null
        // LiveData is passed to each registration.
        val state = this.state
        var isVisible = false
        var isActionVisible = false
        var isRootVisible = false
        var badgeUrl: String? = null
        var pointsValue: String? = null
        var avatarUrl: String? = null
        var headerTitle: String? = null
        var thirdCount: Int? = null
        var badgeLevel: String? = null
        var labelText: String? = null
        var headerCount: Int? = null
        var fourthCount: Int? = null
        var secondCount: Int? = null
        var firstCount: Int? = null
        // Mask 0xfffe covers bits 1 to 15, so a change to the header alone (bit 0) skips reading
        // the state. Each inner mask is one field bit plus 0xc000. For example, setState leaves
        // 0x4000 set, 0x4000 and 0xc002 gives a nonzero result, and so the badge URL is read
        // again.
        if (dirtyFlags and 0xfffeL != 0L) {
            if (dirtyFlags and 0xc002L != 0L) {
                val data: LiveData<String>? = state?.badgeUrl
                // Observes this LiveData under slot 1, so its next change reaches
                // onChangeModelBadgeUrl and sets bit 0b10.
                updateLiveDataRegistration(1, data)
                badgeUrl = data?.value
            }
            if (dirtyFlags and 0xc004L != 0L) {
                val data: LiveData<Boolean>? = state?.isHidden
                updateLiveDataRegistration(2, data)
                // safeUnbox turns a null value into false. The same boolean sets the visibility of
                // container, container2 and label, and its negation sets the visibility of
                // actionText.
                isVisible = safeUnbox(data?.value)
                isActionVisible = !isVisible
            }
            if (dirtyFlags and 0xc008L != 0L) {
                val data: LiveData<String>? = state?.pointsText
                updateLiveDataRegistration(3, data)
                pointsValue = data?.value
            }
            if (dirtyFlags and 0xc010L != 0L) {
                val data: LiveData<String>? = state?.avatarUrl
                updateLiveDataRegistration(4, data)
                avatarUrl = data?.value
            }
            if (dirtyFlags and 0xc020L != 0L) {
                val data: LiveData<String>? = state?.headerTitle
                updateLiveDataRegistration(5, data)
                headerTitle = data?.value
            }
            if (dirtyFlags and 0xc040L != 0L) {
                val data: LiveData<Boolean>? = state?.rootHidden
                updateLiveDataRegistration(6, data)
                isRootVisible = safeUnbox(data?.value)
            }
            if (dirtyFlags and 0xc080L != 0L) {
                val data: LiveData<Int>? = state?.thirdCount
                updateLiveDataRegistration(7, data)
                thirdCount = data?.value
            }
            if (dirtyFlags and 0xc100L != 0L) {
                val data: LiveData<String>? = state?.badgeLevel
                updateLiveDataRegistration(8, data)
                badgeLevel = data?.value
            }
            if (dirtyFlags and 0xc200L != 0L) {
                val data: LiveData<String>? = state?.labelText
                updateLiveDataRegistration(9, data)
                labelText = data?.value
            }
            if (dirtyFlags and 0xc400L != 0L) {
                val data: LiveData<Int>? = state?.headerCount
                updateLiveDataRegistration(10, data)
                headerCount = data?.value
            }
            if (dirtyFlags and 0xc800L != 0L) {
                val data: LiveData<Int>? = state?.fourthCount
                updateLiveDataRegistration(11, data)
                fourthCount = data?.value
            }
            // Mask 0xd000 is bit 12 plus 0xc000, and mask 0xe000 below is bit 13 plus 0xc000; they
            // follow the same pattern as the masks above.
            if (dirtyFlags and 0xd000L != 0L) {
                val data: LiveData<Int>? = state?.secondCount
                updateLiveDataRegistration(12, data)
                secondCount = data?.value
            }
            if (dirtyFlags and 0xe000L != 0L) {
                val data: LiveData<Int>? = state?.firstCount
                updateLiveDataRegistration(13, data)
                firstCount = data?.value
            }
        }
        // The avatar URL is loaded into two views with different ImageType sizes and flags; both
        // are refreshed whenever bit 0x10 or a high bit is set.
        if (dirtyFlags and 0xc010L != 0L) {
            ImageViewBindings.setImageUrl(this.icon, avatarUrl, ImageType.F_W130_H130, true, false)
            ImageViewBindings.setImageUrl(this.avatarView, avatarUrl, ImageType.F_W250_H250, false, true)
        }
        // Listeners are attached only on a full rebind, because the listener objects stay the same
        // for this binding and read the state only when clicked. As a trace, fourthMenuItem gets
        // source id 7, which sends fourthAction, and the header root gets id 10, which sends
        // headerAction.
        if (dirtyFlags and 0x8000L != 0L) {
            this.container.setOnClickListener(rootClickListener)
            this.avatarView.setOnClickListener(avatarClickListener)
            this.actionText.setOnClickListener(actionClickListener)
            this.firstMenuItem.setOnClickListener(pointsItemListener)
            this.secondMenuItem.setOnClickListener(secondItemListener)
            this.thirdMenuItem.setOnClickListener(thirdItemListener)
            this.fourthMenuItem.setOnClickListener(headerClickListener)
            this.header.root.setOnClickListener(fourthItemListener)
            this.bottomContainer.setOnClickListener(bottomClickListener)
            this.label.setOnClickListener(footerClickListener)
        }
        if (dirtyFlags and 0xc004L != 0L) {
            ViewBindingAdapter.setVisibleFlag(this.container, isVisible)
            ViewBindingAdapter.setVisibleFlag(this.actionText, isActionVisible)
            ViewBindingAdapter.setVisibleFlag(this.container2, isVisible)
            ViewBindingAdapter.setVisibleFlag(this.label, isVisible)
        }
        if (dirtyFlags and 0xc008L != 0L) NumberTextBindings.bindNumberText(this.pointsText, pointsValue)
        // Each menu item's count is updated only when its own field bit or one of the high bits is
        // set. The count goes through BundleValueReader.readCount, including a null count.
        if (dirtyFlags and 0xe000L != 0L) this.firstMenuItem.count = BundleValueReader.readCount(firstCount)
        if (dirtyFlags and 0xd000L != 0L) this.secondMenuItem.count = BundleValueReader.readCount(secondCount)
        if (dirtyFlags and 0xc080L != 0L) this.thirdMenuItem.count = BundleValueReader.readCount(thirdCount)
        if (dirtyFlags and 0xc800L != 0L) this.fourthMenuItem.count = BundleValueReader.readCount(fourthCount)
        if (dirtyFlags and 0xc020L != 0L) this.header.setTitle(headerTitle)
        if (dirtyFlags and 0xc400L != 0L) this.header.setCount(headerCount)
        if (dirtyFlags and 0xc100L != 0L) ViewBindingAdapter.setBadgeLevel(this.title, badgeLevel)
        // The title view is written by two independent bindings: the badge level on bit 8 and an
        // image from the badge URL on bit 1.
        if (dirtyFlags and 0xc002L != 0L) ImageViewBindings.setImageUrl(this.title, badgeUrl, ImageType.F_W50_H50, false, false)
        if (dirtyFlags and 0xc040L != 0L) ViewBindingAdapter.setVisibleFlag(this.bottomContainer, isRootVisible)
        if (dirtyFlags and 0xc200L != 0L) TextBindingAdapter.setText(this.label, labelText)
        // This runs on every pass, so header work flagged only by bit 0 is applied even when no
        // state bit is set.
        this.header.executePendingBindings()
    }

    /**
     * Handlers for field ids 0 to 13 all follow the same rule: only the BR._all field id sets the
     * slot's bit, and any other field id returns false without changing the flags.
     */
    private fun onChangeHeader(header: TextBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this@ProfileMenuBinding) {
                dirtyFlags = dirtyFlags or 0b1L
            }
            return true
        }
        return false
    }

    /**
     * Slot 1: bit 0b10 is tested by mask 0xc002 in executeBindings.
     */
    private fun onChangeModelBadgeUrl(badgeUrl: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this@ProfileMenuBinding) {
                dirtyFlags = dirtyFlags or 0b10L
            }
            return true
        }
        return false
    }

    /**
     * Slot 2: bit 0b100 is tested by mask 0xc004, which updates the visibility of four views at
     * once.
     */
    private fun onChangeModelIsHidden(isHidden: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this@ProfileMenuBinding) {
                dirtyFlags = dirtyFlags or 0b100L
            }
            return true
        }
        return false
    }

    private fun onChangeModelPointsText(pointsText: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this@ProfileMenuBinding) {
                dirtyFlags = dirtyFlags or 0b1000L
            }
            return true
        }
        return false
    }

    private fun onChangeModelAvatarUrl(avatarUrl: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this@ProfileMenuBinding) {
                dirtyFlags = dirtyFlags or 0b10000L
            }
            return true
        }
        return false
    }

    private fun onChangeModelHeaderTitle(headerTitle: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this@ProfileMenuBinding) {
                dirtyFlags = dirtyFlags or 0b100000L
            }
            return true
        }
        return false
    }

    private fun onChangeModelRootHidden(rootHidden: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this@ProfileMenuBinding) {
                dirtyFlags = dirtyFlags or 0b1000000L
            }
            return true
        }
        return false
    }

    /**
     * Slot 7: bit 0x80 is tested by mask 0xc080, which updates only the third menu item's count.
     */
    private fun onChangeModelThirdCount(thirdCount: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this@ProfileMenuBinding) {
                dirtyFlags = dirtyFlags or 0b10000000L
            }
            return true
        }
        return false
    }

    private fun onChangeModelBadgeLevel(badgeLevel: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this@ProfileMenuBinding) {
                dirtyFlags = dirtyFlags or 0b100000000L
            }
            return true
        }
        return false
    }

    private fun onChangeModelLabelText(labelText: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this@ProfileMenuBinding) {
                dirtyFlags = dirtyFlags or 0b1000000000L
            }
            return true
        }
        return false
    }

    private fun onChangeModelHeaderCount(headerCount: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this@ProfileMenuBinding) {
                dirtyFlags = dirtyFlags or 0b10000000000L
            }
            return true
        }
        return false
    }

    private fun onChangeModelFourthCount(fourthCount: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this@ProfileMenuBinding) {
                dirtyFlags = dirtyFlags or 0b100000000000L
            }
            return true
        }
        return false
    }

    /**
     * Slot 12: bit 0x1000 is tested by mask 0xd000, which updates the second menu item's count.
     */
    private fun onChangeModelSecondCount(secondCount: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this@ProfileMenuBinding) {
                dirtyFlags = dirtyFlags or 0b1000000000000L
            }
            return true
        }
        return false
    }

    /**
     * Slot 13: bit 0x2000 is tested by mask 0xe000, which updates the first menu item's count.
     */
    private fun onChangeModelFirstCount(firstCount: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this@ProfileMenuBinding) {
                dirtyFlags = dirtyFlags or 0b10000000000000L
            }
            return true
        }
        return false
    }

    /**
     * Source ids come from the listeners built in init, and a click does nothing while no state is
     * set. For example, a tap on avatarView carries id 1 and sends avatarAction.
     */
    public override fun onClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> state?.let { ActionDispatcher.send(it.avatarAction) }
            2 -> state?.let { ActionDispatcher.send(it.footerAction) }
            3 -> state?.let { ActionDispatcher.send(it.rootAction) }
            4 -> state?.let { ActionDispatcher.send(it.actionAction) }
            5 -> state?.let { ActionDispatcher.send(it.bottomAction) }
            6 -> state?.let { ActionDispatcher.send(it.secondAction) }
            7 -> state?.let { ActionDispatcher.send(it.fourthAction) }
            8 -> state?.let { ActionDispatcher.send(it.firstAction) }
            9 -> state?.let { ActionDispatcher.send(it.thirdAction) }
            10 -> state?.let { ActionDispatcher.send(it.headerAction) }
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray
        val sIncludes: ViewDataBinding.IncludedLayouts

        init {
            // Declares one include hosted by slot 10, whose binding is placed in slot 15; the
            // constructor casts slot 15 to TextBinding as the header.
            sIncludes = ViewDataBinding.IncludedLayouts(20).also {
                it.setIncludes(10, arrayOf(
                        "my_shopping_point_view"
                ), intArrayOf(
                        15
                ), intArrayOf(
                        2131559080
                ))
            }
            // Each key maps to a slot from 16 to 19 of the bound-view array; init reads these
            // slots as the badge, the item icon, the points icon and the top label.
            sViewsWithIds = SparseIntArray().also {
                it.put(2131363491, 16)
                it.put(2131364324, 17)
                it.put(2131363441, 18)
                it.put(2131365277, 19)
            }
        }
    }
}
