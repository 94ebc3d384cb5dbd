/*
 * Binds a live player screen layout to a view model and a group of state objects through Android
 * data binding. Each setter stores its value, sets one bit in dirtyFlags, notifies its property id
 * and requests a rebind. executeBindings then reads and clears those bits and re-reads only the
 * view-model LiveData whose bits are set. It pushes visibility and text onto views, hands each
 * state to the included child bindings, and finally runs those children. onFieldChange sets a bit
 * when a registered LiveData or child binding reports a change, and panel, title and
 * guide-animation events come back through callbacks that write to the view model via
 * ActionDispatcher.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import co.dalleno.common.flipper.image.ImageFlipper
import co.dalleno.common.ui.widget.ContentsPlayerSwipeGuideView
import co.dalleno.common.ui.widget.DisallowParentInterceptTouchEventConstraintLayout
import co.dalleno.common.ui.widget.HorizontalSlidingPanel
import co.dalleno.common.ui.widget.RoundedFrameLayout
import show.grip.presentation.shared.view.ContentsPlayerZoomGuideView
import app.ui.contract.AllChatState
import app.ui.contract.EventCatchState
import app.ui.contract.FinishedFeedbackState
import app.ui.contract.InteractionControlState
import app.ui.contract.InteractionOverlayState
import app.ui.contract.InteractionViewState
import app.ui.contract.LivePlayerViewModel
import app.ui.contract.ResumeState
import app.ui.contract.SupplementaryState
import app.ui.contract.TrackingState
import app.ui.contract.TutorialState
import app.ui.support.ResourceIds2
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.ui.listeners.ListenerDispatch as LambdaDispatcher
import app.selectors.SelectorFunction as CaseSwitchFunction
import app.chat2.ConsumerFunctionAdapter
import app.binding6.FunctionAdapter
import app.chat2.ConsumerFunctionAdapter as CallbackAdapter
import app.lifecycle3.ActionDispatcher
import app.binding6.ViewBindingAdapter
import live.viewmodel2.PredicateAdapter
import app.ui.listeners.ListenerDispatch as DispatchingLambda
import app.marker.SubscriptionHandle
import app.selectors.SelectorFunction
import androidx.viewbinding.ViewBindings
import app.interaction.InteractionState
import app.feedback.ErrorFeedbackState
import app.ui.listeners.ActionDispatcherListener
import app.listeners.PanelCloseForwarder
import app.listeners.PanelStateForwarder
import app.listeners.RangeAdapter
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.ui.binding.DoubleClickBinding as TrackingViewBinding
import app.ui.binding.ListWithButtonBinding as AbstractItemBinding
import app.ui.binding.LivePlayerBindingBase as PageBinding
import app.ui.binding.TitleBinding as VideoErrorFeedbackViewBinding
import binding.LiveResumeViewBindingImpl as TutorialBinding
import binding.LiveTutorialViewBindingImpl as ErrorFeedbackBinding

/**
 * Each slot of bindings is one view or included layout found by mapBindings: slots 0 to 7 are
 * views with layout ids, 8, 18 and 19 come from sViewsWithIds, and 9 to 17 are included layouts.
 * Slot 8 is a plain view, so bindPlayerControls builds its binding and throws if any of its
 * required children is missing.
 */
class LivePlayerBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : PageBinding(
    bindingComponent,
    view,
    bindings[16] as AbstractItemBinding?,
    bindings[6] as ContentLoadingProgressBar?,
    bindPlayerControls(bindings[8]),
    bindings[9] as TrackingViewBinding?,
    bindings[15] as WebpCouponBinding?,
    bindings[7] as FrameLayout?,
    bindings[2] as ConstraintLayout?,
    bindings[11] as ProductDetailBinding7?,
    bindings[10] as ToolbarBinding?,
    bindings[0] as FrameLayout?,
    bindings[1] as HorizontalSlidingPanel?,
    bindings[3] as TextView?
), ActionDispatcherListener.Callback, PanelStateForwarder.PanelStateCallback, PanelCloseForwarder.PanelCloseCallback, RangeAdapter.Callback {

    /**
     * Bits 0 to 16 match the local field ids used in onFieldChange, and bits 17 to 29 match the
     * settable variables. Bit 30 (0x40000000) is part of every mask in executeBindings, so setting
     * it forces a full pass. The initial -1 is overwritten by invalidateAll at the end of init.
     */
    var dirtyFlags: Long = -1L

    /**
     * These included-layout bindings are assigned once in init from slots 17, 12, 13 and 14. The
     * rest of the class dereferences them with !!, so the layout must contain all four includes.
     */
    val tutorialViewBinding: ErrorFeedbackBinding?
    val déjàFaitViewBinding: TutorialBinding?
    val layoutWebtoonBaseInteractionBinding2: VideoErrorFeedbackViewBinding?
    val layoutWebtoonBaseInteractionBinding1: ScreenBinding?
    val zoomGuideView: ContentsPlayerZoomGuideView
    val swipeGuideView: ContentsPlayerSwipeGuideView

    /**
     * These listener objects are created once in init and reused on every full pass, so
     * re-subscribing on a later pass attaches the same objects again. Each is constructed with
     * this binding as its callback target plus a number it passes through.
     */
    val mCallback288: ActionDispatcherListener
    val mCallback289: ActionDispatcherListener
    val panelStateForwarder: PanelStateForwarder
    val panelCloseForwarder: PanelCloseForwarder
    val mCallback286: RangeAdapter

    /**
     * mapBindings walks the view tree into 20 slots using sIncludes and sViewsWithIds. The
     * companion init has already filled both tables by the time this constructor runs.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds)
    )

    /**
     * The order matters here: every field is assigned and every child binding is registered before
     * invalidateAll runs, because invalidateAll dereferences the child bindings with !! and
     * schedules the first full pass.
     */
    init {
        bindings[18] as FrameLayout?
        bindings[19] as FrameLayout?
        setContainedBinding(bannerModel)
        // setTag(null) clears the tag that the inflated layout left on each bound view, once this
        // binding has taken the view over.
        progressBar.setTag(null)
        setContainedBinding(tabItemModel)
        setContainedBinding(listModel)
        overlayFrame.setTag(null)
        pagerView.setTag(null)
        setContainedBinding(productModel)
        setContainedBinding(headerElementModel)
        containerView.setTag(null)
        tutorialViewBinding = bindings[17] as ErrorFeedbackBinding?
        setContainedBinding(tutorialViewBinding)
        déjàFaitViewBinding = bindings[12] as TutorialBinding?
        setContainedBinding(déjàFaitViewBinding)
        layoutWebtoonBaseInteractionBinding2 = bindings[13] as VideoErrorFeedbackViewBinding?
        setContainedBinding(layoutWebtoonBaseInteractionBinding2)
        layoutWebtoonBaseInteractionBinding1 = bindings[14] as ScreenBinding?
        setContainedBinding(layoutWebtoonBaseInteractionBinding1)
        zoomGuideView = bindings[4] as ContentsPlayerZoomGuideView
        zoomGuideView.setTag(null)
        swipeGuideView = bindings[5] as ContentsPlayerSwipeGuideView
        swipeGuideView.setTag(null)
        panelView.setTag(null)
        titleView.setTag(null)
        // Associates this binding with the root view, so the data binding runtime can find the
        // binding again from that view.
        setRootTag(view)
        mCallback288 = ActionDispatcherListener(this, 4)
        mCallback289 = ActionDispatcherListener(this, 5)
        panelStateForwarder = PanelStateForwarder(this)
        panelCloseForwarder = PanelCloseForwarder(this)
        mCallback286 = RangeAdapter(this, 3)
        // Replaces the all-ones starting flags with the full-pass bit and invalidates every child,
        // so the first executeBindings sets up every view, subscription and listener.
        invalidateAll()
    }

    /**
     * All thirteen setters share one pattern: store the value, OR in a bit under the lock, notify
     * the property id, then request a rebind. The lock keeps a bit set here from racing with the
     * read-and-clear at the start of executeBindings.
     */
    override fun setTutorialState(tutorialState: TutorialState?) {
        this.tutorialState = tutorialState
        synchronized(this) {
            // Bit 28 is tested by the 0x50000000 mask (which passes the state to
            // tutorialViewBinding) and by the 0x50001000 mask (which re-reads tutorialVisible).
            dirtyFlags = dirtyFlags or 0x10000000L
        }
        notifyPropertyChanged(36)
        requestRebind()
    }

    override fun setInteractionState(interactionState: InteractionState?) {
        this.interactionState = interactionState
        synchronized(this) {
            // Bit 27 feeds interactionFlags (0x48000000), which forwards the state to
            // productModel.
            dirtyFlags = dirtyFlags or 0x8000000L
        }
        notifyPropertyChanged(67)
        requestRebind()
    }

    override fun setErrorFeedbackState(errorFeedbackState: ErrorFeedbackState?) {
        this.errorFeedbackState = errorFeedbackState
        synchronized(this) {
            // Bit 22 feeds errorFeedbackFlags (0x40400000), which forwards the state to
            // layoutWebtoonBaseInteractionBinding2.
            dirtyFlags = dirtyFlags or 0x400000L
        }
        notifyPropertyChanged(71)
        requestRebind()
    }

    /**
     * Work done in a pass is limited to the bits set since the last pass. Each value is computed
     * under a mask, and the view is written under that same mask, so a default chosen in an else
     * branch never reaches a view.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshotting and zeroing the flags in one locked step means that a setter running during
        // this pass sets its bit for the next pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Fields are copied into locals so the whole pass works on one consistent set of values,
        // even if a setter replaces a field midway.
        val interactionViewState = this.interactionViewState
        val finishedFeedbackState = this.finishedFeedbackState
        val interactionControlState = this.interactionControlState
        val viewModel = this.viewModel
        val allChatState = this.allChatState
        val errorFeedbackState = this.errorFeedbackState
        val interactionOverlayState = this.interactionOverlayState
        val trackingState = this.trackingState
        val resumeState = this.resumeState
        val supplementaryState = this.supplementaryState
        val interactionState = this.interactionState
        val tutorialState = this.tutorialState
        val eventCatchState = this.eventCatchState
        var openEvent: Any?
        var allChatVisibility: Int
        var containerVisible: Boolean
        var swipeGuideVisibility: Int
        var titleText: CharSequence?
        var titleVisibility: Int
        var pagerVisible: Boolean
        var closeEvent: Any?
        var overlayVisible: Boolean
        var loading: Boolean
        var zoomGuideVisibility: Int
        // 0x4011cb76 is the full-pass bit, the viewModel bit (0x100000) and the bits of the eleven
        // view-model LiveData fields (ids 1, 2, 4, 5, 6, 8, 9, 11, 14, 15 and 16). A new view
        // model therefore re-reads and re-registers every one of them.
        if ((dirtyFlags and 0x4011cb76L) != 0L) {
            // Worked example: when closePanelEvent changes, onFieldChange(1) sets 0x2. That bit
            // passes 0x4011cb76 and 0x40100002, so only this branch re-reads. Masks such as
            // 0x40100004 stay zero, which leaves the swipe guide untouched.
            if ((dirtyFlags and 0x40100002L) != 0L) {
                val event = viewModel?.closePanelEvent()
                // The LiveData is registered under local id 1, so a later change calls
                // onFieldChange(1, ...). Passing null, as happens when there is no view model,
                // drops the previous registration.
                updateLiveDataRegistration(1, event)
                closeEvent = event?.value
            } else {
                closeEvent = null
            }
            // The mask is kept in a local because it also gates setting the branch bit below.
            val swipeGuideFlags = dirtyFlags and 0x40100004L
            if (swipeGuideFlags != 0L) {
                val data = viewModel?.swipeGuideVisible()
                updateLiveDataRegistration(2, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (swipeGuideFlags != 0L) {
                    // Sets bit 32 when the guide is visible and bit 31 when it is hidden. This
                    // changes only the local copy of the flags; the dirtyFlags field was already
                    // cleared.
                    dirtyFlags = dirtyFlags or if (visible) 4294967296L else 2147483648L
                }
                // A false or missing value
                // hides the guide.
                swipeGuideVisibility = if (!visible) View.GONE else View.VISIBLE
            } else {
                swipeGuideVisibility = 0
            }
            // The title text is read as-is, and a null value is passed to setText below unchanged.
            if ((dirtyFlags and 0x40100010L) != 0L) {
                val data = viewModel?.titleText()
                updateLiveDataRegistration(4, data)
                titleText = data?.value
            } else {
                titleText = null
            }
            // The same pattern as the swipe guide applies here with bits 36 and 35. safeUnbox maps
            // a null value to false, which gives View.GONE.
            val titleFlags = dirtyFlags and 0x40100020L
            if (titleFlags != 0L) {
                val data = viewModel?.titleVisible()
                updateLiveDataRegistration(5, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (titleFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (visible) 68719476736L else 34359738368L
                }
                titleVisibility = if (!visible) View.GONE else View.VISIBLE
            } else {
                titleVisibility = 0
            }
            if ((dirtyFlags and 0x40100040L) != 0L) {
                val data = viewModel?.pagerVisible()
                updateLiveDataRegistration(6, data)
                // safeUnbox turns a missing view model, a missing LiveData or a null value into
                // false.
                pagerVisible = ViewDataBinding.safeUnbox(data?.value)
            } else {
                pagerVisible = false
            }
            // The open event is only read here. It is acted on further down, after the panel's
            // visibility has been applied.
            if ((dirtyFlags and 0x40100100L) != 0L) {
                val event = viewModel?.openPanelEvent()
                updateLiveDataRegistration(8, event)
                openEvent = event?.value
            } else {
                openEvent = null
            }
            if ((dirtyFlags and 0x40100200L) != 0L) {
                val data = viewModel?.overlayVisible()
                updateLiveDataRegistration(9, data)
                overlayVisible = ViewDataBinding.safeUnbox(data?.value)
            } else {
                overlayVisible = false
            }
            if ((dirtyFlags and 0x40100800L) != 0L) {
                val data = viewModel?.loading()
                updateLiveDataRegistration(11, data)
                loading = ViewDataBinding.safeUnbox(data?.value)
            } else {
                loading = false
            }
            // The zoom guide uses local field id 14 and records bit 34 when visible and bit 33
            // when hidden.
            val zoomGuideFlags = dirtyFlags and 0x40104000L
            if (zoomGuideFlags != 0L) {
                val data = viewModel?.zoomGuideVisible()
                updateLiveDataRegistration(14, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (zoomGuideFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (visible) 17179869184L else 8589934592L
                }
                zoomGuideVisibility = if (!visible) View.GONE else View.VISIBLE
            } else {
                zoomGuideVisibility = 0
            }
            // All-chat visibility controls bannerModel's container rather than a view in this
            // layout, and records bit 38 when visible and bit 37 when hidden.
            val allChatVisibleFlags = dirtyFlags and 0x40108000L
            if (allChatVisibleFlags != 0L) {
                val data = viewModel?.allChatVisible()
                updateLiveDataRegistration(15, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (allChatVisibleFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (visible) 274877906944L else 137438953472L
                }
                allChatVisibility = if (!visible) View.GONE else View.VISIBLE
            } else {
                allChatVisibility = 0
            }
            if ((dirtyFlags and 0x40110000L) != 0L) {
                val data = viewModel?.containerVisible()
                updateLiveDataRegistration(16, data)
                containerVisible = ViewDataBinding.safeUnbox(data?.value)
            } else {
                containerVisible = false
            }
        } else {
            // This branch runs when neither the view model nor any of its LiveData changed. The
            // defaults are never applied, because every view write that uses them is guarded by a
            // mask that is zero in this case.
            closeEvent = null
            openEvent = null
            titleText = null
            allChatVisibility = 0
            loading = false
            overlayVisible = false
            zoomGuideVisibility = 0
            containerVisible = false
            pagerVisible = false
            titleVisibility = 0
            swipeGuideVisibility = 0
        }
        // Each variable mask pairs the full-pass bit with that variable's own bit. For example,
        // 0x41000000 is set by a full pass or by setTrackingState.
        val allChatFlags = dirtyFlags and 0x40200000L
        val errorFeedbackFlags = dirtyFlags and 0x40400000L
        val interactionOverlayFlags = dirtyFlags and 0x40800000L
        val trackingFlags = dirtyFlags and 0x41000000L
        val resumeFlags = dirtyFlags and 0x42000000L
        val supplementaryFlags = dirtyFlags and 0x44000000L
        val interactionFlags = dirtyFlags and 0x48000000L
        // This combines the full-pass bit, the tutorialState bit (28) and local field 12, the
        // tutorialVisible LiveData.
        val tutorialVisibleFlags = dirtyFlags and 0x50001000L
        val panelVisible: Boolean
        if (tutorialVisibleFlags != 0L) {
            // With no tutorialState, the registration for id 12 is dropped and safeUnbox gives
            // false, so panelVisible becomes true and the panel shows.
            val data = tutorialState?.tutorialVisible()
            updateLiveDataRegistration(12, data)
            // The sliding panel is hidden while the tutorial is shown
            panelVisible = !ViewDataBinding.safeUnbox(data?.value)
        } else {
            panelVisible = false
        }
        // 0x60000000 is the full-pass bit together with the eventCatchState bit (29).
        val eventCatchFlags = dirtyFlags and 0x60000000L
        // This uses the same mask as the allChatVisible read, so the container's visibility
        // changes only when that LiveData or the view model changed.
        if ((dirtyFlags and 0x40108000L) != 0L) {
            bannerModel.container.setVisibility(allChatVisibility)
        }
        if (allChatFlags != 0L) {
            // The child binding receives the state here but only applies it when executeBindingsOn
            // runs at the end of this pass.
            bannerModel.setAllChatState(allChatState)
        }
        if ((dirtyFlags and 0x40100800L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(progressBar, loading)
        }
        if (trackingFlags != 0L) {
            tabItemModel.setTrackingState(trackingState)
        }
        if (eventCatchFlags != 0L) {
            listModel.setEventCatchState(eventCatchState)
        }
        if ((dirtyFlags and 0x40100200L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(overlayFrame, overlayVisible)
        }
        if ((dirtyFlags and 0x40100040L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(pagerView, pagerVisible)
        }
        // productModel receives four separate states, each gated by its own bit, so replacing one
        // state does not re-push the other three.
        if ((dirtyFlags and 0x40020000L) != 0L) {
            productModel.setInteractionViewState(interactionViewState)
        }
        if ((dirtyFlags and 0x40080000L) != 0L) {
            productModel.setInteractionControlState(interactionControlState)
        }
        if (interactionOverlayFlags != 0L) {
            productModel.setInteractionOverlayState(interactionOverlayState)
        }
        if (interactionFlags != 0L) {
            productModel.setInteractionState(interactionState)
        }
        if (supplementaryFlags != 0L) {
            headerElementModel.setSupplementaryState(supplementaryState)
        }
        if ((dirtyFlags and 0x40110000L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(containerView, containerVisible)
        }
        if ((dirtyFlags and 0x50000000L) != 0L) {
            // The state goes to the tutorial child whenever the tutorialState variable changes,
            // independent of the tutorialVisible LiveData bit used for panelVisible.
            tutorialViewBinding!!.setTutorialState(tutorialState)
        }
        if (resumeFlags != 0L) {
            déjàFaitViewBinding!!.setResumeState(resumeState)
        }
        if (errorFeedbackFlags != 0L) {
            layoutWebtoonBaseInteractionBinding2!!.setErrorFeedbackState(errorFeedbackState)
        }
        if ((dirtyFlags and 0x40040000L) != 0L) {
            // 0x40040000 is the full-pass bit together with the finishedFeedbackState bit (18).
            layoutWebtoonBaseInteractionBinding1!!.setFinishedFeedbackState(finishedFeedbackState)
        }
        if ((dirtyFlags and 0x40104000L) != 0L) {
            zoomGuideView.setVisibility(zoomGuideVisibility)
        }
        if ((dirtyFlags and 0x40000000L) != 0L) {
            // Subscribe the guide views' animation end to their listeners, disposing any previous subscription
            val view = zoomGuideView
            // Items from animationEnd pass through a selector-based filter, and those that remain
            // are forwarded to mCallback288 via a dispatcher. The swipe guide below follows the
            // same pattern with mCallback289.
            val listener = mCallback288
            val animationEnd = view.animationEnd
            val filterFunction = CaseSwitchFunction(25)
            val filtered = animationEnd.filter(FunctionAdapter(3, filterFunction))
            val callback = LambdaDispatcher(listener, 25)
            val subscription = filtered.subscribe(ConsumerFunctionAdapter(23, callback))
            val trackerId = ResourceIds2.trackerId
            val previousTag = view.getTag(2131365050)
            // The new subscription is stored in the view's tag before the old one is disposed, so
            // the tag always holds the current subscription. Repeated full passes therefore leave
            // only one active subscription per view.
            view.setTag(2131365050, subscription)
            val previousSubscription = previousTag as SubscriptionHandle?
            if (previousSubscription != null) {
                previousSubscription.dispose()
            }
            val swipeView = swipeGuideView
            val swipeListener = mCallback289
            val swipeAnimationEnd = swipeView.animationEnd
            val swipeFilterFunction = SelectorFunction(29)
            val swipeFiltered = swipeAnimationEnd.filter(PredicateAdapter(0, swipeFilterFunction))
            val swipeCallback = DispatchingLambda(swipeListener, 8)
            val swipeSubscription = swipeFiltered.subscribe(CallbackAdapter(4, swipeCallback))
            val previousSwipeTag = swipeView.getTag(2131365041)
            // The swipe guide uses its own tag key, so its subscription is replaced and disposed
            // separately from the zoom guide's.
            swipeView.setTag(2131365041, swipeSubscription)
            val previousSwipeSubscription = previousSwipeTag as SubscriptionHandle?
            if (previousSwipeSubscription != null) {
                previousSwipeSubscription.dispose()
            }
            val panel = panelView
            // The panel listeners and the title click handler are attached only on a full pass;
            // ordinary property changes never reattach them.
            panel.setOnPanelOpenListener(panelStateForwarder)
            val closingPanel = panelView
            closingPanel.setOnPanelCloseListener(panelCloseForwarder)
            ViewBindingAdapter.setOnClick(titleView, mCallback286)
        }
        if ((dirtyFlags and 0x40100004L) != 0L) {
            swipeGuideView.setVisibility(swipeGuideVisibility)
        }
        if (tutorialVisibleFlags != 0L) {
            // This runs after the panel listeners are attached and before any open or close event
            // is applied, so an event arriving in the same pass acts on a panel whose visibility
            // is already current.
            ViewBindingAdapter.setVisibleFlag(panelView, panelVisible)
        }
        if ((dirtyFlags and 0x40100100L) != 0L) {
            val panel = panelView
            // Opening happens only for a non-null event while the panel is not already open.
            // Because opened is set first, a repeated open value does not scroll the pager a
            // second time. The pager then moves to the adapter's opened position with smooth
            // scrolling.
            if (openEvent != null && !panel.opened) {
                panel.opened = true
                val position = panel.pagerAdapter.openedPosition()
                panel.viewPager.setCurrentItem(position, true)
            }
        }
        if ((dirtyFlags and 0x40100002L) != 0L) {
            val panel = panelView
            // Any non-null close value closes the panel, whether or not it is currently open.
            if (closeEvent != null) {
                HorizontalSlidingPanel.close(panel)
            }
        }
        if ((dirtyFlags and 0x40100010L) != 0L) {
            // A null titleText reaches the adapter unchanged whenever the title's LiveData or the
            // view model changed.
            TextBindingAdapter.setText(titleView, titleText)
        }
        if ((dirtyFlags and 0x40100020L) != 0L) {
            titleView.setVisibility(titleVisibility)
        }
        // Children run last so that they apply the states handed to them earlier in this pass.
        // Each call does work only when that child has pending bindings.
        executeBindingsOn(tabItemModel)
        executeBindingsOn(headerElementModel)
        executeBindingsOn(productModel)
        executeBindingsOn(déjàFaitViewBinding!!)
        executeBindingsOn(layoutWebtoonBaseInteractionBinding2!!)
        executeBindingsOn(layoutWebtoonBaseInteractionBinding1!!)
        executeBindingsOn(listModel)
        executeBindingsOn(bannerModel)
        executeBindingsOn(tutorialViewBinding!!)
    }

    /**
     * Own flags are checked first under the lock, then each child in turn; the first one with
     * pending work returns true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (tabItemModel.hasPendingBindings()) {
            return true
        }
        if (headerElementModel.hasPendingBindings()) {
            return true
        }
        if (productModel.hasPendingBindings()) {
            return true
        }
        if (déjàFaitViewBinding!!.hasPendingBindings()) {
            return true
        }
        if (layoutWebtoonBaseInteractionBinding2!!.hasPendingBindings()) {
            return true
        }
        if (layoutWebtoonBaseInteractionBinding1!!.hasPendingBindings()) {
            return true
        }
        if (listModel.hasPendingBindings()) {
            return true
        }
        if (bannerModel.hasPendingBindings()) {
            return true
        }
        if (tutorialViewBinding!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigning rather than ORing leaves only bit 30. Because that bit is in every mask, the next
     * pass re-reads every value and also renews the guide subscriptions and panel listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1073741824L
        }
        tabItemModel.invalidateAll()
        headerElementModel.invalidateAll()
        productModel.invalidateAll()
        déjàFaitViewBinding!!.invalidateAll()
        layoutWebtoonBaseInteractionBinding2!!.invalidateAll()
        layoutWebtoonBaseInteractionBinding1!!.invalidateAll()
        listModel.invalidateAll()
        bannerModel.invalidateAll()
        tutorialViewBinding!!.invalidateAll()
        requestRebind()
    }

    /**
     * Every case checks the cast, then ORs bit (1 shl localFieldId) when fieldId is BR._all; any
     * other fieldId, or an unknown local id, returns false. Returning true lets the data binding
     * runtime schedule the rebind itself. Example: id 9 sets 0x200, which passes the overlay mask
     * 0x40100200 on the next pass.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var handled = true
        when (localFieldId) {
            0 -> {
                // Ids 0, 3, 7, 10 and 13 refer to child bindings. Their bits (0x1, 0x8, 0x80,
                // 0x400, 0x2000) are not in any mask tested by executeBindings, so they only make
                // hasPendingBindings return true until the next pass clears them.
                `object` as WebpCouponBinding?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            1 -> {
                `object` as ObservableValue<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            2 -> {
                `object` as LiveData<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            3 -> {
                `object` as TrackingViewBinding?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            4 -> {
                `object` as LiveData<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            5 -> {
                `object` as LiveData<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            6 -> {
                `object` as LiveData<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            7 -> {
                `object` as ProductDetailBinding7?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            8 -> {
                `object` as ObservableValue<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            9 -> {
                `object` as LiveData<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            10 -> {
                `object` as ToolbarBinding?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            11 -> {
                `object` as LiveData<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            12 -> {
                `object` as LiveData<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            13 -> {
                `object` as AbstractItemBinding?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            14 -> {
                `object` as LiveData<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            15 -> {
                `object` as LiveData<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8000L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            16 -> {
                `object` as LiveData<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10000L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            else -> return false
        }
    }

    /**
     * This receives an integer from a callback and writes it into the view model's selectedValue
     * through ActionDispatcher.setInt. When no view model is set, the value is dropped.
     */
    override fun onChanged(sourceId: Int, value: Int) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            ActionDispatcher.setInt(viewModel.selectedValue(), value)
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // LiveData-backed bindings observe only with a lifecycle owner, so the same owner is
        // passed to every child that observes LiveData of its own.
        super.setLifecycleOwner(lifecycleOwner)
        tabItemModel.setLifecycleOwner(lifecycleOwner)
        headerElementModel.setLifecycleOwner(lifecycleOwner)
        productModel.setLifecycleOwner(lifecycleOwner)
        déjàFaitViewBinding!!.setLifecycleOwner(lifecycleOwner)
        layoutWebtoonBaseInteractionBinding2!!.setLifecycleOwner(lifecycleOwner)
        layoutWebtoonBaseInteractionBinding1!!.setLifecycleOwner(lifecycleOwner)
        listModel.setLifecycleOwner(lifecycleOwner)
        bannerModel.setLifecycleOwner(lifecycleOwner)
        tutorialViewBinding!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * The panel close listener calls this, and the boolean is written into the view model's
     * panelClosed holder. The call is ignored when there is no view model.
     */
    override fun onPanelClosed(value: Boolean) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            ActionDispatcher.setBoolean(viewModel.panelClosed(), value)
        }
    }

    /**
     * Returns true when variableId names one of this binding's variables, false otherwise.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Each id matches the property id that the chosen setter passes to notifyPropertyChanged;
        // for example, 36 routes to setTutorialState, which notifies 36.
        when (variableId) {
            7 -> setViewModel(value as LivePlayerViewModel?)
            3 -> setAllChatState(value as AllChatState?)
            15 -> setTrackingState(value as TrackingState?)
            17 -> setInteractionControlState(value as InteractionControlState?)
            21 -> setEventCatchState(value as EventCatchState?)
            31 -> setFinishedFeedbackState(value as FinishedFeedbackState?)
            32 -> setInteractionViewState(value as InteractionViewState?)
            33 -> setResumeState(value as ResumeState?)
            34 -> setInteractionOverlayState(value as InteractionOverlayState?)
            35 -> setSupplementaryState(value as SupplementaryState?)
            36 -> setTutorialState(value as TutorialState?)
            67 -> setInteractionState(value as InteractionState?)
            71 -> setErrorFeedbackState(value as ErrorFeedbackState?)
            else -> return false
        }
        return true
    }

    override fun setAllChatState(allChatState: AllChatState?) {
        this.allChatState = allChatState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200000L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    override fun setViewModel(viewModel: LivePlayerViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // The viewModel bit is part of every view-model LiveData mask, so swapping the view
            // model re-reads and re-registers all eleven LiveData fields on the next pass.
            dirtyFlags = dirtyFlags or 0x100000L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    override fun setTrackingState(trackingState: TrackingState?) {
        this.trackingState = trackingState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1000000L
        }
        notifyPropertyChanged(15)
        requestRebind()
    }

    override fun setInteractionControlState(interactionControlState: InteractionControlState?) {
        this.interactionControlState = interactionControlState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80000L
        }
        notifyPropertyChanged(17)
        requestRebind()
    }

    override fun setEventCatchState(eventCatchState: EventCatchState?) {
        this.eventCatchState = eventCatchState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20000000L
        }
        notifyPropertyChanged(21)
        requestRebind()
    }

    override fun setFinishedFeedbackState(finishedFeedbackState: FinishedFeedbackState?) {
        this.finishedFeedbackState = finishedFeedbackState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40000L
        }
        notifyPropertyChanged(31)
        requestRebind()
    }

    override fun setInteractionViewState(interactionViewState: InteractionViewState?) {
        this.interactionViewState = interactionViewState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20000L
        }
        notifyPropertyChanged(32)
        requestRebind()
    }

    /**
     * The panel open listener calls this, and it emits the view model's panelOpenedEvent; with no
     * view model set, the call does nothing.
     */
    override fun onPanelOpened() {
        val viewModel = this.viewModel
        if (viewModel != null) {
            ActionDispatcher.emit(viewModel.panelOpenedEvent())
        }
    }

    override fun setResumeState(resumeState: ResumeState?) {
        this.resumeState = resumeState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2000000L
        }
        notifyPropertyChanged(33)
        requestRebind()
    }

    override fun setInteractionOverlayState(interactionOverlayState: InteractionOverlayState?) {
        this.interactionOverlayState = interactionOverlayState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800000L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    override fun setSupplementaryState(supplementaryState: SupplementaryState?) {
        this.supplementaryState = supplementaryState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4000000L
        }
        notifyPropertyChanged(35)
        requestRebind()
    }

    companion object {

        /**
         * The size 20 matches the slot count passed to mapBindings, and each index given to
         * setIncludes is a slot in that array.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(20)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The include inside the root, slot 0, fills slot 17. The eight includes inside the
            // container at slot 2 fill slots 9 to 16, in the order of the layout names listed.
            sIncludes.setIncludes(0, arrayOf("live_tutorial_view"), intArrayOf(17), intArrayOf(2131558994))
            sIncludes.setIncludes(
                2,
                arrayOf(
                    "content_player_tracking_view", "live_supplementary_view", "live_interaction_view",
                    "live_resume_view", "video_error_feedback_view", "live_finished_feedback_view", "event_catch_view",
                    "all_chat_view"
                ),
                intArrayOf(9, 10, 11, 12, 13, 14, 15, 16),
                intArrayOf(
                    2131558726, 2131558993, 2131558985, 2131558989, 2131559328, 2131558984, 2131558816,
                    2131558432
                )
            )
            // These entries map view ids that have no binding expression to slots 8, 18 and 19, so
            // mapBindings still captures those views.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131363013, 8)
            sViewsWithIds.put(2131363029, 18)
            sViewsWithIds.put(2131364416, 19)
        }

        // Binds the player controls layout, failing with the id of the first missing required view
        @JvmStatic
        private fun bindPlayerControls(root: Any?): PlayerControlsBinding5? {
            if (root == null) {
                return null
            }
            // The root is cast to View here and, on success, cast again to
            // DisallowParentInterceptTouchEventConstraintLayout, so a root of any other type
            // throws ClassCastException.
            val view = root as View
            // id always holds the view currently being looked up, so the exception below names the
            // first required view that is missing.
            var id = 2131363610
            // Each lookup searches the children of the root, and the next lookup happens only if
            // this one succeeds. If the seek bar is missing, for instance, the loop stops with id
            // still holding the seek bar's id.
            val realtimeButton = ViewBindings.findChildViewById<ImageView>(view, 2131363610)
            if (realtimeButton != null) {
                id = 2131364187
                val seekBar = ViewBindings.findChildViewById<SeekBar>(view, 2131364187)
                if (seekBar != null) {
                    id = 2131364256
                    val textViewTotalTime = ViewBindings.findChildViewById<TextView>(view, 2131364256)
                    if (textViewTotalTime != null) {
                        id = 2131364264
                        val imageFlipperLankView = ViewBindings.findChildViewById<ImageFlipper>(view, 2131364264)
                        if (imageFlipperLankView != null) {
                            id = 2131364306
                            val remainingTimeText = ViewBindings.findChildViewById<TextView>(view, 2131364306)
                            if (remainingTimeText != null) {
                                id = 2131364398
                                val layoutSpeedMenu = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131364398)
                                if (layoutSpeedMenu != null) {
                                    id = 2131364440
                                    val textViewSpeedButton = ViewBindings.findChildViewById<TextView>(view, 2131364440)
                                    if (textViewSpeedButton != null) {
                                        id = 2131364885
                                        val layoutSeekContext = ViewBindings.findChildViewById<RoundedFrameLayout>(view, 2131364885)
                                        if (layoutSeekContext != null) {
                                            id = 2131365083
                                            val productCountTextView = ViewBindings.findChildViewById<TextView>(view, 2131365083)
                                            if (productCountTextView != null) {
                                                return PlayerControlsBinding5(
                                                    view as DisallowParentInterceptTouchEventConstraintLayout,
                                                    seekBar,
                                                    textViewTotalTime,
                                                    imageFlipperLankView,
                                                    layoutSpeedMenu,
                                                    textViewSpeedButton,
                                                    layoutSeekContext
                                                ).also {
                                                    // Three views are not constructor parameters and are
                                                    // set as properties on the new binding after it is
                                                    // built.
                                                    it.realtimeButton = realtimeButton
                                                    it.remainingTimeText = remainingTimeText
                                                    it.productCountTextView = productCountTextView
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the id that failed into its resource name for the message; the
            // exception is thrown only after every nested check has ended without returning.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
