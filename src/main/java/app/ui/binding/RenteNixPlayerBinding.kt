/*
 * Connects a player screen layout (sliding panel, loading indicator, overlay and seven included
 * sub-layouts) to eight model objects and to LiveData values read from two of them. Setters and
 * LiveData change callbacks only OR a bit into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the same lock, then updates only the views and child
 * bindings whose mask matches. invalidateAll, called once from init, sets the one bit that every
 * mask includes, so the first pass also sets up layout transitions and attaches the panel open and
 * close forwarders. Panel callbacks then come back through onPanelStateChanged and onPanelClosed
 * to the screen state model.
 */
package app.ui.binding

import show.grip.R
import android.animation.LayoutTransition
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.ui.binding.PanelEvent as Event
import edit.EditModel
import interaction.InteractionModel
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.ui.contract.EventfulScreenState
import app.ui.contract.MainScreenActions
import app.ui.contract.PlaybackScreenState
import app.ui.contract.SimpleActions
import app.ui.contract.ToggleActions
import app.ui.contract.TrackingViewModel
import app.listeners.PanelCloseForwarder
import app.listeners.PanelStateForwarder
import app.binding6.LayoutTransitions
import app.binding6.VisibilityBindingAdapter
import androidx.viewbinding.ViewBindings
import co.dalleno.common.ui.widget.HorizontalSlidingPanel
import co.dalleno.common.ui.widget.RoundedConstraintLayout
import co.dalleno.common.ui.widget.timeline.TimelineSeekBar
import show.grip.presentation.shared.view.GripToolTipView2

/**
 * The constructor splits the 14-slot array from mapBindings. Slots 2, 4 and 3 and the typed
 * bindings in slots 6, 11, 8 and 7 go to MultiSectionBinding. The controls binding is built from
 * slot 5, and init takes slots 0, 1, 9, 10 and 12. It implements both panel callback interfaces so
 * the forwarders created in init can take this binding as their callback.
 */
class RenteNixPlayerBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>, controls: PlayerControlsBinding2?) : MultiSectionBinding(component, view, os[2] as ConstraintLayout, os[4] as ContentLoadingProgressBar, controls, os[6] as DoubleClickBinding?, os[11] as ContentBinding?, os[3] as View, os[8] as ProductBinding?, os[7] as PlayerControlsBinding?), PanelStateForwarder.PanelStateCallback,
    PanelCloseForwarder.PanelCloseCallback {
  /**
   * Local field id n sets bit 1 shl n, so bits 0x1 to 0x400 cover ids 0 to 10. Bits 0x800 to
   * 0x40000 belong to the eight setters, and 0x80000 means full invalidation. The field starts at
   * -1, but init's invalidateAll replaces it with 0x80000 before any pass. Every read and write
   * after the declaration happens inside synchronized(this).
   */
  private var mDirtyFlags: Long = -1L

  /**
   * Slot 0, the layout root; its visibility follows the screen state's visible LiveData through
   * mask 0xa0001.
   */
  private val rootFrame: FrameLayout

  /**
   * Included tutorial layout from slot 12; it receives the playback screen state when bit 0x4000
   * or full invalidation is set.
   */
  private val tutorialBinding: RenteNixTutorialBinding

  /**
   * Slot 1. It is shown only while the tutorial is not visible, and it is opened or closed by the
   * screen state's panel events.
   */
  private val slidingPanel: HorizontalSlidingPanel

  /**
   * Included layout from slot 9; it receives the edit model under mask 0xc0000.
   */
  private val videoErrorFeedbackBinding: ItemModelBinding

  /**
   * Included layout from slot 10; it receives the toggle actions under mask 0x90000.
   */
  private val finishedFeedbackBinding: SettingsActionsBinding

  /**
   * Built in init around this binding and attached to slidingPanel only during a full-invalidation
   * pass.
   */
  private val panelOpenListener: PanelStateForwarder

  private val panelCloseListener: PanelCloseForwarder

  /**
   * mapBindings walks root and fills a 14-slot array following sIncludes and sViewsWithIds; the
   * private constructors then hand the slots out.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) :
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
      root, 14, sIncludes, sViewsWithIds))

  /**
   * Slot 5 is the view found by item_details_start_guide. If the layout lacks it, the controls
   * binding is null; otherwise bindControls demands every child it looks up.
   */
  private constructor(bindingComponent: DataBindingComponent?, root: View,
      bindings: Array<Any?>) : this(bindingComponent, root, bindings,
      if (bindings[5] != null) bindControls(bindings[5] as View) else null)

  init {
    // Mapped views have their tags cleared and each included binding is registered as contained,
    // all before the root tag is set.
    this.contentContainer.setTag(null)
    this.loadingProgress.setTag(null)
    setContainedBinding(this.trackingBinding)
    setContainedBinding(this.editHighlightBinding)
    this.overlayView.setTag(null)
    this.rootFrame = os[0] as FrameLayout
    this.rootFrame.setTag(null)
    this.tutorialBinding = os[12] as RenteNixTutorialBinding
    setContainedBinding(this.tutorialBinding)
    this.slidingPanel = os[1] as HorizontalSlidingPanel
    this.slidingPanel.setTag(null)
    this.videoErrorFeedbackBinding = os[9] as ItemModelBinding
    setContainedBinding(this.videoErrorFeedbackBinding)
    this.finishedFeedbackBinding = os[10] as SettingsActionsBinding
    setContainedBinding(this.finishedFeedbackBinding)
    setContainedBinding(this.interactionBinding)
    setContainedBinding(this.supplementaryBinding)
    setRootTag(view)
    // Created before invalidateAll so that the pass it requests can attach them to slidingPanel.
    this.panelOpenListener = PanelStateForwarder(this)
    this.panelCloseListener = PanelCloseForwarder(this)
    // Replaces the initial all-ones flags with the full-invalidation bit and schedules the first
    // pass.
    invalidateAll()
  }

  /**
   * Dispatches a change by local id. Ids 0, 1, 2, 3, 5, 8 and 9 match the LiveData registered in
   * executeBindings, and ids 4, 6, 7 and 10 carry child binding types. A true result tells the
   * caller a rebind is needed; an unlisted id returns false.
   */
  override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeScreenStateVisible(observable as LiveData<Boolean>?, fieldId)
      }
      1 -> {
        return onChangeClosePanelEvent(observable as ObservableValue<*>?, fieldId)
      }
      2 -> {
        return onChangeTutorialVisible(observable as LiveData<Boolean>?, fieldId)
      }
      3 -> {
        return onChangeLoading(observable as LiveData<Boolean>?, fieldId)
      }
      4 -> {
        return onChangeTrackingBinding(observable as DoubleClickBinding?, fieldId)
      }
      5 -> {
        return onChangeEditHighlightVisible(observable as LiveData<Boolean>?, fieldId)
      }
      6 -> {
        return onChangeInteractionBinding(observable as ProductBinding?, fieldId)
      }
      7 -> {
        return onChangeSupplementaryBinding(observable as PlayerControlsBinding?, fieldId)
      }
      8 -> {
        return onChangeOpenPanelEvent(observable as ObservableValue<*>?, fieldId)
      }
      9 -> {
        return onChangeOverlayVisible(observable as LiveData<Boolean>?, fieldId)
      }
      10 -> {
        return onChangeEditHighlightBinding(observable as ContentBinding?, fieldId)
      }
    }
    return false
  }

  /**
   * Like every onChange helper here, it reacts only to BR._all; any other fieldId returns false
   * and leaves the flags untouched. No mask in executeBindings contains 0x80, so this bit only
   * keeps mDirtyFlags nonzero, and hasPendingBindings true, until the next pass clears it.
   */
  private fun onChangeSupplementaryBinding(supplementary: PlayerControlsBinding?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80L
      }
      return true
    }
    return false
  }

  private fun onChangeInteractionBinding(interaction: ProductBinding?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x2 falls under mask 0xa0002, so the next pass reads the close event again and may close
   * the panel.
   */
  private fun onChangeClosePanelEvent(closePanelEvent: ObservableValue<*>?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x100 falls under mask 0xa0100, so the next pass reads the open event again and may open
   * the panel.
   */
  private fun onChangeOpenPanelEvent(openPanelEvent: ObservableValue<*>?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x8 falls under mask 0xa0008, which sets loadingProgress visibility.
   */
  private fun onChangeLoading(loading: LiveData<Boolean>?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x1 falls under mask 0xa0001, which recomputes rootFrame visibility.
   */
  private fun onChangeScreenStateVisible(visible: LiveData<Boolean>?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x20 falls under mask 0xa0020, which shows or hides the edit highlight container.
   */
  private fun onChangeEditHighlightVisible(editHighlightVisible: LiveData<Boolean>?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x4 falls under mask 0x84004. For example, a tutorial value turning true makes the next
   * pass set slidingPanel hidden.
   */
  private fun onChangeTutorialVisible(tutorialVisible: LiveData<Boolean>?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x200 falls under mask 0xa0200, which sets overlayView visibility.
   */
  private fun onChangeOverlayVisible(overlayVisible: LiveData<Boolean>?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x200L
      }
      return true
    }
    return false
  }

  /**
   * Like 0x80, bit 0x400 appears in no mask of executeBindings.
   */
  private fun onChangeEditHighlightBinding(editHighlight: ContentBinding?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x400L
      }
      return true
    }
    return false
  }

  /**
   * Like 0x80, bit 0x10 appears in no mask of executeBindings.
   */
  private fun onChangeTrackingBinding(tracking: DoubleClickBinding?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  /**
   * Assigns rather than ORs. Every mask executeBindings tests includes 0x80000, so the next pass
   * re-reads all models and LiveData and re-attaches listeners. Each included binding is
   * invalidated too, then a single rebind is requested.
   */
  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80000L
    }
    trackingBinding.invalidateAll()
    supplementaryBinding.invalidateAll()
    interactionBinding.invalidateAll()
    videoErrorFeedbackBinding.invalidateAll()
    finishedFeedbackBinding.invalidateAll()
    editHighlightBinding.invalidateAll()
    tutorialBinding.invalidateAll()
    requestRebind()
  }

  /**
   * Checks its own flags under the lock first, then asks each child in turn and stops at the first
   * one with work pending.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (this.mDirtyFlags != 0L) {
            return true
        }
    }
    if (trackingBinding.hasPendingBindings()) {
        return true
    }
    if (supplementaryBinding.hasPendingBindings()) {
        return true
    }
    if (interactionBinding.hasPendingBindings()) {
        return true
    }
    if (videoErrorFeedbackBinding.hasPendingBindings()) {
        return true
    }
    if (finishedFeedbackBinding.hasPendingBindings()) {
        return true
    }
    if (editHighlightBinding.hasPendingBindings()) {
        return true
    }
    return tutorialBinding.hasPendingBindings()
  }

  /**
   * Reads and clears the flags in one locked step. A change arriving during the pass therefore
   * sets fresh bits that survive into the next pass.
   */
  protected override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags
      this.mDirtyFlags = 0
    }
    // Each model is read once into a local, so the whole pass works from one snapshot of each
    // field.
    val tracking: TrackingViewModel? = this.trackingViewModel
    val mainActions: MainScreenActions? = this.mainScreenActions
    val interaction: InteractionModel? = this.interactionModel
    val playback: PlaybackScreenState? = this.playbackScreenState
    val simple: SimpleActions? = this.simpleActions
    val toggle: ToggleActions? = this.toggleActions
    val state: EventfulScreenState? = this.screenState
    val edit: EditModel? = this.editModel
    var openPanelValue: Event? = null
    val slidingPanelVisible: Boolean
    // Mask 0x84004 covers full invalidation, a new playback state or a tutorialVisible change.
    // Re-registering id 2 moves observation to the current LiveData. safeUnbox turns a missing
    // LiveData or null value into false, so the panel shows unless the tutorial is visible. For
    // example, setPlaybackScreenState sets 0x4000, 0x4000 and 0x84004 is nonzero, and a value of
    // true gives slidingPanelVisible false.
    if ((dirtyFlags and 0x84004L) != 0L) {
      val tutorialVisible = playback?.isTutorialVisible()
      updateLiveDataRegistration(2, tutorialVisible)
      slidingPanelVisible = !ViewDataBinding.safeUnbox(tutorialVisible?.value)
    } else {
      // This default never reaches the view, because slidingPanel visibility is set only under the
      // same mask.
      slidingPanelVisible = false
    }
    val rootVisibility: Int
    val closePanelValue: Event?
    val editHighlightVisible: Boolean
    val loading: Boolean
    val overlayVisible: Boolean
    // Mask 0xa032b joins the six screen-state LiveData bits with the screenState setter bit
    // 0x20000 and full invalidation. A new screen state therefore re-reads and re-registers all
    // six values.
    if ((dirtyFlags and 0xa032bL) != 0L) {
      val visibleFlag = dirtyFlags and 0xa0001L
      if (visibleFlag != 0L) {
        val visible = state?.isVisible()
        updateLiveDataRegistration(0, visible)
        // A null state, LiveData or value unboxes to false, and false hides rootFrame with GONE
        // rather than INVISIBLE.
        val isVisible = ViewDataBinding.safeUnbox(visible?.value)
        if (visibleFlag != 0L) {
          dirtyFlags = dirtyFlags or if (isVisible) 0x200000L else 0x100000L
        }
        rootVisibility = if (!isVisible) View.GONE else View.VISIBLE
      } else {
        // 0 equals View.VISIBLE, but rootFrame only receives the value under the same 0xa0001
        // mask.
        rootVisibility = 0
      }
      if ((dirtyFlags and 0xa0002L) != 0L) {
        val closePanelEvent = state?.closePanelEvent()
        updateLiveDataRegistration(1, closePanelEvent)
        // Later code only checks whether this value is non-null; its content is never inspected.
        closePanelValue = closePanelEvent?.value
      } else {
        closePanelValue = null
      }
      if ((dirtyFlags and 0xa0008L) != 0L) {
        val isLoading = state?.isLoading()
        updateLiveDataRegistration(3, isLoading)
        loading = ViewDataBinding.safeUnbox(isLoading?.value)
      } else {
        loading = false
      }
      if ((dirtyFlags and 0xa0020L) != 0L) {
        val highlightVisible = state?.isEditHighlightVisible()
        updateLiveDataRegistration(5, highlightVisible)
        editHighlightVisible = ViewDataBinding.safeUnbox(highlightVisible?.value)
      } else {
        editHighlightVisible = false
      }
      if ((dirtyFlags and 0xa0100L) != 0L) {
        val openPanelEvent = state?.openPanelEvent()
        updateLiveDataRegistration(8, openPanelEvent)
        // When this mask misses, openPanelValue stays null, which makes the opening step below do
        // nothing.
        openPanelValue = openPanelEvent?.value
      }
      if ((dirtyFlags and 0xa0200L) != 0L) {
        val isOverlayVisible = state?.isOverlayVisible()
        updateLiveDataRegistration(9, isOverlayVisible)
        overlayVisible = ViewDataBinding.safeUnbox(isOverlayVisible?.value)
      } else {
        overlayVisible = false
      }
    } else {
      // None of these defaults reaches a view. Every later mask that uses them is a subset of
      // 0xa032b, so whenever one matches, this branch was not taken.
      closePanelValue = null
      loading = false
      editHighlightVisible = false
      overlayVisible = false
      rootVisibility = 0
    }
    // 0xc0000 is full invalidation or a new edit model; it is applied to the video error feedback
    // layout near the end of the pass.
    val editModelFlag = dirtyFlags and 0xc0000L
    // Runs only on full invalidation. disableTransitionType comes after enableLayoutTransition
    // because it reads contentContainer.layoutTransition. The panel listeners are attached here
    // and nowhere else.
    if ((dirtyFlags and 0x80000L) != 0L) {
      LayoutTransitions.enableLayoutTransition(this.contentContainer)
      this.contentContainer.layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
      LayoutTransitions.enableChangingTransition(this.contentContainer)
      this.slidingPanel.setOnPanelOpenListener(panelOpenListener)
      this.slidingPanel.setOnPanelCloseListener(panelCloseListener)
    }
    if ((dirtyFlags and 0xa0008L) != 0L) {
      VisibilityBindingAdapter.setVisible(this.loadingProgress, loading)
    }
    // Each child setter fires only for its own setter bit plus full invalidation; here 0x800 is
    // the tracking view model.
    if ((dirtyFlags and 0x80800L) != 0L) {
      trackingBinding.setViewModel(tracking)
    }
    if ((dirtyFlags and 0xa0000L) != 0L) {
      // editHighlightBinding receives the whole screen state, while its highlight container's
      // visibility is also driven from this binding under mask 0xa0020.
      editHighlightBinding.setScreenState(state)
    }
    if ((dirtyFlags and 0xa0020L) != 0L) {
      VisibilityBindingAdapter.setVisible(editHighlightBinding.highlightContainer, editHighlightVisible)
    }
    if ((dirtyFlags and 0xa0200L) != 0L) {
      VisibilityBindingAdapter.setVisible(this.overlayView, overlayVisible)
    }
    if ((dirtyFlags and 0xa0001L) != 0L) {
      this.rootFrame.setVisibility(rootVisibility)
    }
    if ((dirtyFlags and 0x84000L) != 0L) {
      tutorialBinding.setPlaybackScreenState(playback)
    }
    if ((dirtyFlags and 0x84004L) != 0L) {
      VisibilityBindingAdapter.setVisible(this.slidingPanel, slidingPanelVisible)
    }
    if ((dirtyFlags and 0xa0100L) != 0L) {
      val panel = this.slidingPanel
      // A pending open event moves the pager to the panel page once
      if (openPanelValue != null && !panel.isOpened) {
        // isOpened is set before scrolling, so the same event seen in a later pass finds the panel
        // open and changes nothing.
        panel.isOpened = true
        val position = panel.pagerAdapter.panelPosition()
        // Smooth-scrolls the pager to whatever position the adapter reports for the panel page.
        panel.viewPager.setCurrentItem(position, true)
      }
    }
    if ((dirtyFlags and 0xa0002L) != 0L) {
      val panel = this.slidingPanel
      // Unlike opening, closing does not check isOpened; any non-null close value calls closePanel
      // on every pass that matches 0xa0002.
      if (closePanelValue != null) {
        HorizontalSlidingPanel.closePanel(panel)
      }
    }
    if (editModelFlag != 0L) {
      videoErrorFeedbackBinding.setEditModel(edit)
    }
    if ((dirtyFlags and 0x90000L) != 0L) {
      finishedFeedbackBinding.setToggleActions(toggle)
    }
    if ((dirtyFlags and 0x81000L) != 0L) {
      interactionBinding.setMainScreenActions(mainActions)
    }
    if ((dirtyFlags and 0x82000L) != 0L) {
      interactionBinding.setInteractionModel(interaction)
    }
    if ((dirtyFlags and 0x88000L) != 0L) {
      supplementaryBinding.setSimpleActions(simple)
    }
    // Children run their own pending bindings after receiving any new models above, always in this
    // fixed order.
    executeBindingsOn(trackingBinding)
    executeBindingsOn(supplementaryBinding)
    executeBindingsOn(interactionBinding)
    executeBindingsOn(videoErrorFeedbackBinding)
    executeBindingsOn(finishedFeedbackBinding)
    executeBindingsOn(editHighlightBinding)
    executeBindingsOn(tutorialBinding)
  }

  /**
   * Hands the open state to the screen state model; does nothing while none is set.
   */
  public fun onPanelOpened(opened: Boolean) {
    screenState?.onPanelOpened(opened)
  }

  /**
   * PanelCloseCallback entry point; it is ignored while screenState is null.
   */
  public override fun onPanelClosed() {
    screenState?.onPanelClosed()
  }

  /**
   * PanelStateCallback entry point, routed through onPanelOpened.
   */
  public override fun onPanelStateChanged(opened: Boolean) {
    onPanelOpened(opened)
  }

  // The section models under MultiSectionBinding's setter names, as RenteNixInflateListener sets them.

  public override fun setFirstModelBinding(eventfulScreenState: EventfulScreenState?) {
    setScreenState(eventfulScreenState)
  }

  public override fun setSecondModelBinding(trackingViewModel: TrackingViewModel?) {
    setTrackingViewModel(trackingViewModel)
  }

  public override fun setThirdModelBinding(interactionModel: InteractionModel?) {
    setInteractionModel(interactionModel)
  }

  public override fun setFourthModelBinding(toggleActions: ToggleActions?) {
    setToggleActions(toggleActions)
  }

  public override fun setFifthModelBinding(mainScreenActions: MainScreenActions?) {
    setMainScreenActions(mainScreenActions)
  }

  public override fun setSixthModelBinding(simpleActions: SimpleActions?) {
    setSimpleActions(simpleActions)
  }

  public override fun setSeventhModelBinding(playbackScreenState: PlaybackScreenState?) {
    setPlaybackScreenState(playbackScreenState)
  }

  public override fun setEighthModelBinding(editModel: EditModel?) {
    setEditModel(editModel)
  }

  /**
   * Passes the owner to every included binding so that their LiveData observation follows the same
   * lifecycle as this binding's.
   */
  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    trackingBinding.setLifecycleOwner(lifecycleOwner)
    supplementaryBinding.setLifecycleOwner(lifecycleOwner)
    interactionBinding.setLifecycleOwner(lifecycleOwner)
    videoErrorFeedbackBinding.setLifecycleOwner(lifecycleOwner)
    finishedFeedbackBinding.setLifecycleOwner(lifecycleOwner)
    editHighlightBinding.setLifecycleOwner(lifecycleOwner)
    tutorialBinding.setLifecycleOwner(lifecycleOwner)
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    setScreenState(variable as EventfulScreenState?)
    return true
  }

  /**
   * Every setter follows the same sequence: store the field, OR its bit under the lock, notify the
   * property id, then request a rebind. 0x20000 lies in every screen-state mask, so all six screen
   * LiveData are read again and editHighlightBinding receives the new state.
   */
  public fun setScreenState(screenState: EventfulScreenState?) {
    this.screenState = screenState
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20000L
    }
    notifyPropertyChanged(7)
    requestRebind()
  }

  /**
   * Bit 0x800 reaches only trackingBinding, through mask 0x80800.
   */
  public fun setTrackingViewModel(trackingViewModel: TrackingViewModel?) {
    this.trackingViewModel = trackingViewModel
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x800L
    }
    notifyPropertyChanged(15)
    requestRebind()
  }

  /**
   * Bit 0x2000 reaches only interactionBinding.setInteractionModel, through mask 0x82000.
   */
  public fun setInteractionModel(interactionModel: InteractionModel?) {
    this.interactionModel = interactionModel
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2000L
    }
    notifyPropertyChanged(40)
    requestRebind()
  }

  /**
   * Bit 0x10000 reaches only finishedFeedbackBinding, through mask 0x90000.
   */
  public fun setToggleActions(toggleActions: ToggleActions?) {
    this.toggleActions = toggleActions
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10000L
    }
    notifyPropertyChanged(41)
    requestRebind()
  }

  /**
   * Bit 0x1000 reaches only interactionBinding.setMainScreenActions, through mask 0x81000.
   */
  public fun setMainScreenActions(mainScreenActions: MainScreenActions?) {
    this.mainScreenActions = mainScreenActions
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1000L
    }
    notifyPropertyChanged(42)
    requestRebind()
  }

  /**
   * Bit 0x8000 reaches only supplementaryBinding, through mask 0x88000.
   */
  public fun setSimpleActions(simpleActions: SimpleActions?) {
    this.simpleActions = simpleActions
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8000L
    }
    notifyPropertyChanged(43)
    requestRebind()
  }

  /**
   * Bit 0x4000 reaches both tutorialBinding, via 0x84000, and the tutorial-driven slidingPanel
   * visibility, via 0x84004.
   */
  public fun setPlaybackScreenState(playbackScreenState: PlaybackScreenState?) {
    this.playbackScreenState = playbackScreenState
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4000L
    }
    notifyPropertyChanged(69)
    requestRebind()
  }

  /**
   * Bit 0x40000 reaches only videoErrorFeedbackBinding, through mask 0xc0000.
   */
  public fun setEditModel(editModel: EditModel?) {
    this.editModel = editModel
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40000L
    }
    notifyPropertyChanged(71)
    requestRebind()
  }

  public companion object {
    private val sIncludes: ViewDataBinding.IncludedLayouts

    private val sViewsWithIds: SparseIntArray

    init {
      // Uses 14 slots, matching the count passed to mapBindings. Slot 0 hosts the tutorial include
      // in slot 12. Slot 2 hosts six includes placed in slots 6 to 11, in the order the
      // constructors cast them.
      sIncludes = ViewDataBinding.IncludedLayouts(14)
      sIncludes.setIncludes(0, arrayOf("non_live_tutorial_view"), intArrayOf(12),
          intArrayOf(R.layout.non_live_tutorial_view))
      sIncludes.setIncludes(2,
          arrayOf("content_player_tracking_view", "non_live_supplementary_view", "non_live_interaction_view", "video_error_feedback_view", "non_live_finished_feedback_view", "non_live_edit_highlight_view"),
          intArrayOf(6, 7, 8, 9, 10, 11), intArrayOf(R.layout.content_player_tracking_view,
          R.layout.non_live_supplementary_view, R.layout.non_live_interaction_view,
          R.layout.video_error_feedback_view, R.layout.non_live_finished_feedback_view,
          R.layout.non_live_edit_highlight_view))
      // Maps views by id to slots: item_details_start_guide fills slot 5, the view bindControls
      // reads, and a second id fills slot 13.
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.item_details_start_guide, 5)
      sViewsWithIds.put(2131364416, 13)
    }

    /**
     * Throws NullPointerException naming the resource, so a layout missing a required child fails
     * at bind time with a readable id.
     */
    private fun missingId(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Looks up each control under the given view and stops at the first missing one through
     * missingId. The item details card's parts are searched inside the tooltip view, which is then
     * cast to RoundedConstraintLayout for ItemCardBinding2. The root view itself must be a
     * ConstraintLayout.
     */
    private fun bindControls(view: View): PlayerControlsBinding2 {
        val view2 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.glance_live_button) ?: missingId(
            view, R.id.glance_live_button)
        val view3 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.quality_button) ?: missingId(
            view, R.id.quality_button)
        val view4 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.speed_button) ?: missingId(
            view, R.id.speed_button)
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.download_button) ?: missingId(
            view, R.id.download_button)
        val view5 = ViewBindings.findChildViewById<TextView>(view, R.id.variations_button) ?: missingId(
            view, R.id.variations_button)
        // The next four lookups search inside this view, not the whole controls view.
        val view6 = ViewBindings.findChildViewById<View>(view, R.id.item_details_tooltip) ?: missingId(view, R.id.item_details_tooltip)
        val view7 = ViewBindings.findChildViewById<AppCompatTextView>(view6, R.id.item_details_details_button) ?: missingId(
            view6, R.id.item_details_details_button)
        val view8 = ViewBindings.findChildViewById<AppCompatImageView>(view6, R.id.item_details_image) ?: missingId(
            view6, R.id.item_details_image)
        val view9 = ViewBindings.findChildViewById<AppCompatTextView>(view6, R.id.item_details_price) ?: missingId(
            view6, R.id.item_details_price)
        val view10 = ViewBindings.findChildViewById<AppCompatTextView>(view6, R.id.item_details_title) ?: missingId(
            view6, R.id.item_details_title)
        val itemCard = ItemCardBinding2(view6 as RoundedConstraintLayout, view7, view8, view9, view10)
        val view11 = ViewBindings.findChildViewById<GripToolTipView2>(view, R.id.non_live_tooltip) ?: missingId(
            view, R.id.non_live_tooltip)
        val layout1 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.product) ?: missingId(view,
            R.id.product)
        ViewBindings.findChildViewById<TextView>(view, R.id.text) ?: missingId(view, R.id.text)
        val bar1 = ViewBindings.findChildViewById<TimelineSeekBar>(view, R.id.timeline) ?: missingId(view,
            R.id.timeline)
        return PlayerControlsBinding2(view as ConstraintLayout, view2, view3, view4, button, view5,
            itemCard, view11, layout1, bar1)
    }
  }
}
