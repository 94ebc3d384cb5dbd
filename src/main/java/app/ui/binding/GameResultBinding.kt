/*
 * Binds a game-result layout to five models. A game result model supplies six LiveData values that
 * drive the message text, visibility and alpha, the root alpha, the animation visibility and the
 * countdown state. The other four models go straight to included layouts. Setters and LiveData
 * change callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later
 * snapshots and clears those bits, re-reads just the affected values, pushes them to the views and
 * then runs the included bindings. Clicks and countdown events go through adapters built in init,
 * which read the current game result model and dispatch its events through ActionDispatcher.
 */
package app.ui.binding

import show.grip.R
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.listeners.ClickAdapter
import app.listeners.CountDownAdapter
import app.binding6.ViewAdapters
import app.binding6.ViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.lifecycle3.ActionDispatcher
import app.ui.contract.BannerListSetup
import app.ui.contract.ButtonViewModel
import app.ui.contract.GameResultViewModel
import app.ui.contract.HandsUpViewModel
import app.ui.contract.ListSectionViewModel
import com.airbnb.lottie.LottieAnimationView
import show.grip.presentation.shared.view.GameResultCountDownButton

/**
 * Each superclass argument is a cast of a fixed slot of the mapped bindings array, so slot numbers
 * must stay in step with sIncludes and sViewsWithIds: slots 6 to 9 hold the four included
 * bindings, and slots 10 and 11 hold the views that have only an id.
 */
class GameResultBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    GameResultBinding9(bindingComponent,
        root,
        bindings[3] as ConstraintLayout,
        bindings[4] as AppCompatButton,
        bindings[8]as RecyclerListBinding,
        bindings[1] as LottieAnimationView,
        bindings[6] as ButtonBinding3,
        bindings[5] as GameResultCountDownButton,
        bindings[9]as RecyclerBinding4,
        bindings[7]as HandsUpRankBinding,
        bindings[2] as TextView
), CountDownAdapter.Callback,
    ClickAdapter.Callback
   {

    // The 12 passed to mapBindings is the slot count; it must equal the size given to sIncludes
    // and exceed every index read here, the highest being 11.
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds))

        // Slot 0 is the layout root; it gets topClickListener, whose id 1 sends clicks to
        // rootClickEvent.
        private val rootLayout2: ConstraintLayout

        // The CountDownAdapter with id 4 goes to bindOnCountDownListener on the countdown button
        // rather than being set as a click listener.
        private val resultClickListener: CountDownAdapter
                // The three ClickAdapter ids (1 root, 2 action button, 3 countdown button) are the
                // cases onItemClick switches on; changing an id in init without changing
                // onItemClick routes that click to a different event.
                private val rankClickListener: ClickAdapter
                private val topClickListener: ClickAdapter
        private val listItemClickListener: ClickAdapter

        // Bits: 0x1 message visible, 0x2 countdown enabled, 0x4 header include, 0x8 content
        // include, 0x10 animation visible, 0x20 layout alpha, 0x40 message alpha, 0x80 footer
        // include, 0x100 message text, 0x200 badge include, 0x400 button model, 0x800 result info,
        // 0x1000 game result model, 0x2000 hands-up model, 0x4000 banner list host, 0x8000 setup.
        private var mDirtyFlags = -1L
        // Tags are cleared once mapBindings has built the array, and setContainedBinding registers
        // each included binding as a child of this one.
        init {
            // initialize
            val barrier = bindings[11] as Barrier?
            val divider = bindings[10] as View?

            // bindings
            this.rootLayout.tag = null
            this.actionButton.tag = null
            setContainedBinding(this.headerView)
            this.animationView.tag = null
            setContainedBinding(this.badgeView)
            this.rootLayout2 = bindings[0] as ConstraintLayout
            this.rootLayout2.tag = null
            this.countDownButton.tag = null
            setContainedBinding(this.footerView)
            setContainedBinding(this.contentView)
            this.messageView.tag = null
            // Stores this binding on the root view so it can be looked up from the view later.
            setRootTag(root)
            // The adapters are built before invalidateAll, so they are ready when the first pass
            // with bit 0x8000 attaches them.
            this.listItemClickListener = ClickAdapter(this, 2)
            this.topClickListener = ClickAdapter(this, 1)
            this.rankClickListener = ClickAdapter(this, 3)
            this.resultClickListener = CountDownAdapter(this, 4)
            // Replaces the starting -1 with 0x8000 and invalidates every include, so the first
            // pass binds all views once.
            invalidateAll()
        }


    // Reads only the values whose dirty bits are set, writes only the views those values feed,
    // then runs the four included bindings.
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var messageTextLiveDataGetValue: CharSequence? = null
        var flag: Boolean = false
        val mHandlerC: ButtonViewModel? = this.mButtonViewModel
        val mHandlerE: ListSectionViewModel? = this.mResultInfoState
        val mHandlerB: GameResultViewModel? = this.mGameResultViewModel
        val mHandlerD: HandsUpViewModel? = this.mHandsUpViewModel
        var flag2: Boolean = false
        val mHandlerF: BannerListSetup.BannerListHost? = this.mBannerListHost
        var f0: Float = 0.0f
        var f1: Float = 0.0f
        var animationVisibility: Int = 0
        // 0x9173 is the union of the six LiveData bits (0x1, 0x2, 0x10, 0x20, 0x40, 0x100) with
        // 0x1000 and 0x8000. Each inner mask pairs one of those bits with the same two, so a
        // message text change (0x100) matches 0x9100 but not 0x9001, and only the text is re-read.
        if ((dirtyFlags and 0x9173L) != 0L) {
            if ((dirtyFlags and 0x9001L) != 0L) {
                var messageVisibleLiveData: LiveData<Boolean>? = null
                if (mHandlerB != null) {
                    messageVisibleLiveData = mHandlerB.messageVisibleLiveData
                }
                // Registration slot 0 pairs with case 0 of onFieldChange. Registering again after
                // the model changes moves the observer to the new model's LiveData, and a null
                // model registers null, which drops the old observer.
                updateLiveDataRegistration(0, messageVisibleLiveData)
                // safeUnbox turns a missing model or an unset value into false, so setVisibleFlag
                // then receives false for the message.
                flag2 = ViewDataBinding.safeUnbox(messageVisibleLiveData?.value)

            }
            if ((dirtyFlags and 0x9002L) != 0L) {
                var countDownEnabledLiveData: LiveData<Boolean>? = null
                if (mHandlerB != null) {
                    countDownEnabledLiveData = mHandlerB.countDownEnabledLiveData
                }
                updateLiveDataRegistration(1, countDownEnabledLiveData)
                // With no model or no value this stays false, and bindCountDownRunning receives
                // false.
                flag = ViewDataBinding.safeUnbox(countDownEnabledLiveData?.value)

            }

            if ((dirtyFlags and 0x9010L) != 0L) {
                var animationVisibleLiveData: LiveData<Boolean>? = null
                if (mHandlerB != null) {
                    animationVisibleLiveData = mHandlerB.animationVisibleLiveData
                }
                updateLiveDataRegistration(4, animationVisibleLiveData)
                val flag1 = ViewDataBinding.safeUnbox(animationVisibleLiveData?.value)
                if ((dirtyFlags and 0x9010L) != 0L) {
                    dirtyFlags = if (flag1) dirtyFlags or 0x20000L else dirtyFlags or 0x10000L
                }
                // A null value hides the animation.
                animationVisibility = if (flag1) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x9020L) != 0L) {
                var layoutAlphaLiveData: LiveData<Float>? = null
                if (mHandlerB != null) {
                    layoutAlphaLiveData = mHandlerB.layoutAlphaLiveData
                }
                updateLiveDataRegistration(5, layoutAlphaLiveData)
                // Like the booleans, a null alpha unboxes to 0f, so with no model bound both the
                // root layout and the message get alpha 0.
                f0 = ViewDataBinding.safeUnbox(layoutAlphaLiveData?.value)
            }
            if ((dirtyFlags and 0x9040L) != 0L) {
                var messageAlphaLiveData: LiveData<Float>? = null
                if (mHandlerB != null) {
                    messageAlphaLiveData = mHandlerB.messageAlphaLiveData
                }
                updateLiveDataRegistration(6, messageAlphaLiveData)
                f1 = ViewDataBinding.safeUnbox(messageAlphaLiveData?.value)
            }
            if ((dirtyFlags and 0x9100L) != 0L) {
                var messageTextLiveData: LiveData<CharSequence>? = null
                if (mHandlerB != null) {
                    messageTextLiveData = mHandlerB.messageTextLiveData
                }
                updateLiveDataRegistration(8, messageTextLiveData)
                // Without a LiveData the text stays null, and setText receives null.
                if (messageTextLiveData != null) {
                    messageTextLiveDataGetValue = messageTextLiveData.value
                }

            }

        }
        // Each view write uses the same mask as the read that produced its value, so a view never
        // gets the 0f, false or null default of a read that was skipped in this pass.
        if ((dirtyFlags and 0x9020L) != 0L) {
            this.rootLayout.alpha = f0
        }
        // Only invalidateAll sets 0x8000, so listeners are attached once per full invalidation;
        // they read mGameResultViewModel when an event fires and need no rebinding when the model
        // changes.
        if ((dirtyFlags and 0x8000L) != 0L) {
            this.actionButton.setOnClickListener(listItemClickListener)
            rootLayout2.setOnClickListener(topClickListener)
            countDownButton.setOnClickListener(rankClickListener)
            ViewAdapters.bindOnCountDownListener(countDownButton, resultClickListener)
        }
        // Each include gets its model when the matching setter bit or 0x8000 is set: 0x800 gives
        // the result info state to the RecyclerListBinding include, 0x400 the button model to the
        // ButtonBinding3 include, and below 0x4000 the banner list host and 0x2000 the hands-up
        // model.
        if ((dirtyFlags and 0x8800L) != 0L) {
            this.headerView.setViewModel(mHandlerE)
        }
        if ((dirtyFlags and 0x9010L) != 0L) {
            this.animationView.visibility = animationVisibility
        }
        if ((dirtyFlags and 0x8400L) != 0L) {
            this.badgeView.setButtonViewModel(mHandlerC)
        }
        if ((dirtyFlags and 0x9002L) != 0L) {
            ViewAdapters.bindCountDownRunning(this.countDownButton, flag)
        }
        if ((dirtyFlags and 0xc000L) != 0L) {
            this.footerView.setViewModel(mHandlerF)
        }
        if ((dirtyFlags and 0xa000L) != 0L) {
            this.contentView.setViewModel(mHandlerD)
        }
        if ((dirtyFlags and 0x9040L) != 0L) {
            this.messageView.alpha = f1
        }
        if ((dirtyFlags and 0x9100L) != 0L) {
            TextBindingAdapter.setText(this.messageView, messageTextLiveDataGetValue)
        }
        if ((dirtyFlags and 0x9001L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(this.messageView, flag2)
        }

        // The includes run after this binding has handed them their new models, so they bind those
        // models in the same pass; the order is badge, content, header, footer.
        executeBindingsOn(this.badgeView)
        executeBindingsOn(this.contentView)
        executeBindingsOn(this.headerView)
        executeBindingsOn(this.footerView)
    }

    // Pending work means any dirty bit here or pending bindings in any of the four includes,
    // checked in the same order as executeBindingsOn.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.badgeView.hasPendingBindings()) {
            return true
        }
        if (this.contentView.hasPendingBindings()) {
            return true
        }
        if (this.headerView.hasPendingBindings()) {
            return true
        }
        if (this.footerView.hasPendingBindings()) {
            return true
        }
        return false
    }

    // Assigning instead of OR-ing is enough because 0x8000 is part of every mask in
    // executeBindings; each include is invalidated too before a single rebind is requested.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000
        }
        this.badgeView.invalidateAll()
        this.contentView.invalidateAll()
        this.headerView.invalidateAll()
        this.footerView.invalidateAll()
        requestRebind()
    }

    // Local ids 0, 1, 4, 5, 6 and 8 are the LiveData registration slots used in executeBindings,
    // and 2, 3, 7 and 9 are the include slots. Any other id returns false, so no rebind follows.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeDataMessageVisibleLiveData(`object` as LiveData<Boolean>?, fieldId)
            }
            1 -> {
                return onChangeDataCountDownEnabledLiveData(`object` as LiveData<Boolean>?, fieldId)
            }
            2 -> {
                return onChangeHeaderView(`object` as RecyclerListBinding?, fieldId)
            }
            3 -> {
                return onChangeContentView(`object` as HandsUpRankBinding?, fieldId)
            }
            4 -> {
                return onChangeDataAnimationVisibleLiveData(`object` as LiveData<Boolean>?, fieldId)
            }
            5 -> {
                return onChangeDataLayoutAlphaLiveData(`object` as LiveData<Float>?, fieldId)
            }
            6 -> {
                return onChangeDataMessageAlphaLiveData(`object` as LiveData<Float>?, fieldId)
            }
            7 -> {
                return onChangeFooterView(`object` as RecyclerBinding4?, fieldId)
            }
            8 -> {
                return onChangeDataMessageTextLiveData(`object` as LiveData<CharSequence>?, fieldId)
            }
            9 -> {
                return onChangeBadgeView(`object` as ButtonBinding3?, fieldId)
            }
        }
        return false
    }

    // Each handler marks only its own bit and only for BR._all, the field id a LiveData change
    // arrives with; returning true lets a rebind be scheduled. For example, a new visibility value
    // sets 0x1, and the next pass refreshes only the message visibility.
    private fun onChangeDataMessageVisibleLiveData(dataMessageVisibleLiveData: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeDataCountDownEnabledLiveData(dataCountDownEnabledLiveData: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeHeaderView(headerView: RecyclerListBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeContentView(contentView: HandsUpRankBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeDataAnimationVisibleLiveData(dataAnimationVisibleLiveData: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeDataLayoutAlphaLiveData(dataLayoutAlphaLiveData: LiveData<Float>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeDataMessageAlphaLiveData(dataMessageAlphaLiveData: LiveData<Float>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeFooterView(footerView: RecyclerBinding4?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeDataMessageTextLiveData(dataMessageTextLiveData: LiveData<CharSequence>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeBadgeView(badgeView: ButtonBinding3?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }


    // Each include is given the same lifecycle owner, so the LiveData registrations inside the
    // includes are tied to the same owner as this binding's registrations.
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.badgeView.setLifecycleOwner(lifecycleOwner)
        this.contentView.setLifecycleOwner(lifecycleOwner)
        this.headerView.setLifecycleOwner(lifecycleOwner)
        this.footerView.setLifecycleOwner(lifecycleOwner)
    }

    // The generic variable setter picks the model by the same ids the setters notify with.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Ids not listed here return false and leave every model untouched.
        when (variableId) {
            7 -> setGameResultViewModel(variable as GameResultViewModel?)
            13 -> setResultInfoState(variable as ListSectionViewModel?)
            24 -> setButtonViewModel(variable as ButtonViewModel?)
            51 -> setViewModel(variable as BannerListSetup.BannerListHost?)
            57 -> setHandsUpViewModel(variable as HandsUpViewModel?)
            else -> return false
        }
        return true
    }

    // Every setter follows the same order: store the field, mark its bit under the lock, notify
    // with the same id setVariable uses, then request a rebind. Here 0x800 matches only the 0x8800
    // mask, so only the RecyclerListBinding include receives the new state.
    override fun setResultInfoState(HandlerA: ListSectionViewModel?) {
        this.mResultInfoState = HandlerA
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }
    override fun setButtonViewModel(HandlerG: ButtonViewModel?) {
        this.mButtonViewModel = HandlerG
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }
    override fun setViewModel(HandlerJ: BannerListSetup.BannerListHost?) {
        this.mBannerListHost = HandlerJ
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(51)
        super.requestRebind()
    }
    override fun setHandsUpViewModel(Data: HandsUpViewModel?) {
        this.mHandsUpViewModel = Data
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(57)
        super.requestRebind()
    }
    // Bit 0x1000 is in all six LiveData masks, so a new game result model re-reads and
    // re-registers every LiveData slot in the next pass.
    override fun setGameResultViewModel(HandlerK: GameResultViewModel?) {
        this.mGameResultViewModel = HandlerK
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }
    // Ids match the ClickAdapters in init. Each event is dispatched only while a game result model is bound.
    override fun onItemClick(localPosition: Int, view: View) {
        var local: GameResultViewModel?
        when (localPosition) {
            1 -> {
            local = mGameResultViewModel
                    if (local != null) {
                        ActionDispatcher.dispatch(local.rootClickEvent)
                    }
                }
            2 -> {
            local = mGameResultViewModel
                    if (local != null) {
                        ActionDispatcher.dispatch(local.buttonClickEvent)
                    }
                }
            3 -> {
            local = mGameResultViewModel
                    if (local != null) {
                        ActionDispatcher.dispatch(local.countDownClickEvent)
                    }
                }
        }
    }
    // As in onItemClick, countdown completion does nothing while no game result model is bound.
    override fun onCountDownFinished() {
        var handler = mGameResultViewModel
        if (handler != null) {
            ActionDispatcher.dispatch(handler.countDownFinishEvent)
        }
    }

    companion object {
        /** Inflates `hands_up_result_view`. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): GameResultBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.hands_up_result_view, root, attachToRoot)

        /**
         * The size 12 matches the slot count passed to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(12)

        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init
        {
            // The includes sit under slot 0, the root. The tag names, slot numbers and layout ids
            // are parallel arrays that must keep the same length and order: game_result_top_view
            // fills slot 6, hands_up_rank_animation_view slot 7,
            // consumer_hands_up_result_list_view slot 8 and producer_game_result_list_view slot 9.
            sIncludes.setIncludes(0,
            arrayOf("game_result_top_view", "hands_up_rank_animation_view", "consumer_hands_up_result_list_view", "producer_game_result_list_view"),
            intArrayOf(6, 7, 8, 9),
            intArrayOf(R.layout.game_result_top_view, R.layout.hands_up_rank_animation_view, R.layout.consumer_hands_up_result_list_view, R.layout.producer_game_result_list_view))
            // Views that have only an id take the slots after the includes: R.id.top goes to 10
            // and R.id.ok to 11, the slots init reads as a View and a Barrier.
            sViewsWithIds.put(R.id.top, 10)
            sViewsWithIds.put(R.id.ok, 11)
        }
    }

}
