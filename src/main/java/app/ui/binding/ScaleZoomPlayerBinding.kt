/*
 * Binds three models to a zoomable player screen. Its content player comes from an included
 * layout, and its touch layer from a ViewStub. Setters and LiveData callbacks set bits in
 * mDirtyFlags, and executeBindings tests decimal masks built from those bits. It then runs the
 * included header binding and, once inflated, the stub's binding. The item model's key-state
 * LiveData sets the zoom view's focus state, and the item model also receives key events forwarded
 * by KeyEventForwarder. The page model's visible LiveData shows or hides the stub, and the state
 * model is passed to the header.
 */
package app.ui.binding

import show.grip.R
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding6.LayoutTransitions
import app.binding6.ViewBindingAdapter
import app.listeners.KeyEventForwarder
import app.ui.contract.ControlViewModel
import app.ui.contract.EventfulScreenState
import app.ui.contract.KeyEventHandler
import show.grip.presentation.shared.widget.ScaleZoomView

/**
 * Slot 0 is the ScaleZoomView, slot 1 the ViewStub wrapped in a ViewStubProxy, and slot 2 the
 * included header binding.
 */
class ScaleZoomPlayerBinding private constructor(
  component: DataBindingComponent?,
  root: View,
  vararg bindings: Any?
) : ZoomBinding(bindings[2] as VideoBinding2, root, ViewStubProxy(bindings[1] as ViewStub),
    component, bindings[0] as ScaleZoomView), KeyEventForwarder.KeyEventCallback {

  /**
   * Uses three slots, with sIncludes supplying the header and sViewsWithIds the stub.
   */
  constructor(component: DataBindingComponent?, root: View) : this(component, root,
      *ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds))

  @JvmField
  var mDirtyFlags: Long = -1L

  /**
   * Ids 7, 14 and 44 select the item, state and page model; any other id returns false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    when (variableId) {
      7 -> setItemModel(variable as KeyEventHandler?)
      14 -> setStateModel(variable as ControlViewModel?)
      44 -> setPageModel(variable as EventfulScreenState?)
      else -> return false
    }
    return true
  }

  @JvmField
  val mCallback: KeyEventForwarder

  /**
   * setContainedBinding ties the header to this binding. The stub proxy is given this binding as
   * the parent of anything it inflates.
   */
  init {
    this.setContainedBinding(this.header)
    this.zoomView.setTag(null)
    this.touchHandler.setContainingBinding(this)

    this.setRootTag(root)
    this.mCallback = KeyEventForwarder(this)
    this.invalidateAll()
  }

  /**
   * Sets only 0x40, which all four masks (82, 97, 72, 64) include, and invalidates the header too,
   * so both rebind fully.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x40L
    }
    this.header.invalidateAll()
    this.requestRebind()
  }

  /**
   * Pending work in the header also counts, so executing pending bindings reaches it.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true
      }
    }
    if (this.header.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Slot 0 is the page model's visible LiveData and slot 1 the item model's getKeyState LiveData,
   * matching the updateLiveDataRegistration calls; slot 2 is the header.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean =
      when (localFieldId) {
        0 -> this.onChangePageModelVisible(`object` as LiveData<Boolean>?, fieldId)
        1 -> this.onChangeItemModelPlaying(`object` as LiveData<Boolean>?, fieldId)
        2 -> this.onChangeHeader(`object` as VideoBinding2?, fieldId)
        else -> false
      }

  private fun onChangePageModelVisible(PageModelVisible: LiveData<Boolean>?,
      fieldId: Int): Boolean = when(fieldId) {
    0 -> synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 0x1L
      true
    }
    else -> false
  }

  private fun onChangeItemModelPlaying(ItemModelPlaying: LiveData<Boolean>?, fieldId: Int):
      Boolean = when(fieldId) {
    0 -> synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 0x2L
      true
    }
    else -> false
  }

  private fun onChangeHeader(Header: VideoBinding2?,
      fieldId: Int): Boolean = when(fieldId) {
    0 -> synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 0x4L
      true
    }
    else -> false
  }

  /**
   * Returns false when there is no item model, leaving the key event unconsumed.
   */
  public override fun onKeyEvent(view: View, sourceId: Int, event: KeyEvent): Boolean {
    val itemModel = this.itemModel
    return itemModel != null && itemModel.onKeyEvent(view, event)
  }

  /**
   * Passing the owner on lets LiveData bound inside the header observe with the same lifecycle.
   */
  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    this.header.setLifecycleOwner(lifecycleOwner)
  }

  public override fun setItemModel(ItemModel: KeyEventHandler?) {
    this.itemModel = ItemModel
    synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 0x10L
    }
    this.notifyPropertyChanged(7)
    super.requestRebind()
  }

  public override fun setStateModel(StateModel: ControlViewModel?) {
    this.stateModel = StateModel
    synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 0x8L
    }
    this.notifyPropertyChanged(14)
    super.requestRebind()
  }

  public override fun setPageModel(PageModel: EventfulScreenState?) {
    this.pageModel = PageModel
    synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 0x20L
    }
    this.notifyPropertyChanged(44)
    super.requestRebind()
  }

  /**
   * The masks are in decimal: 82 is 0x40|0x10|0x2, 97 is 0x40|0x20|0x1, 72 is 0x40|0x8, and 64 is
   * 0x40 alone.
   */
  protected override fun executeBindings() {
    var itemModelPlayingValueBoolean: Boolean
    var pageModelVisibleValueInt: Int = 0
    var livedata0: LiveData<Boolean>? = null
    var temp0: Boolean = false
    var dirtyFlags: Long = synchronized(this) {
      val tempFlags = this.mDirtyFlags
      this.mDirtyFlags = 0
      tempFlags
    }
    val stateModel = this.stateModel
    val itemModel = this.itemModel
    val pageModel = this.pageModel
    if ((dirtyFlags and 82) != 0L) {
      livedata0 = itemModel?.getKeyState() as LiveData<Boolean>?
      this.updateLiveDataRegistration(
          1,
          livedata0
      )
      // safeUnbox turns a null or missing value into false, so a missing item model or LiveData
      // means not focused.
      temp0 = ViewDataBinding.safeUnbox(if (livedata0 != null) livedata0.value else null)
      itemModelPlayingValueBoolean = temp0
    } else {
      itemModelPlayingValueBoolean = false
    }
    if ((dirtyFlags and 97) != 0L) {
      livedata0 = pageModel?.getVisible() as LiveData<Boolean>?
      updateLiveDataRegistration(0, livedata0)
      temp0 = ViewDataBinding.safeUnbox(if (livedata0 != null) livedata0.value else null)
      if (((dirtyFlags and 97) != 0L)) {
        // These bits are added only to the local copy, to record which branch was taken.
        dirtyFlags = if (temp0) (dirtyFlags or 256) else (dirtyFlags or 128)
      }
      pageModelVisibleValueInt = if (temp0) View.VISIBLE else View.GONE
    }
    if (((dirtyFlags and 72) != 0L)) {
      this.header.setViewModel(stateModel)
    }
    if (((dirtyFlags and 64) != 0L)) {
      LayoutTransitions.disableChangeDisappearingTransition(this.zoomView)
      this.zoomView.setOnKeyListener(ViewBindingAdapter.KeyListenerWrapper(this.mCallback))
    }
    if (((dirtyFlags and 82) != 0L)) {
      ViewBindingAdapter.setFocusState(this.zoomView, itemModelPlayingValueBoolean)
    }
    if (((dirtyFlags and 97) != 0L)) {
      // Visibility is set on the stub only before inflation; once the stub is inflated, the
      // visible value is not applied here.
      if (!this.touchHandler.isInflated) {
        this.touchHandler.viewStub?.setVisibility(pageModelVisibleValueInt)
      }
    }
    // The header binds after its new state model is set; the inflated stub binding, if there is
    // one, runs afterwards.
    executeBindingsOn(this.header)
    this.touchHandler.binding?.executePendingBindings()
  }

  companion object {
    /**
     * Declares include data for three slots. The root, slot 0, includes content_player_view, whose
     * binding fills slot 2.
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(3)

    @JvmField
    public val sViewsWithIds: SparseIntArray?

    init {
      var sparseIntArray: SparseIntArray? = null
      sIncludes.setIncludes(0, arrayOf<String>("content_player_view"), intArrayOf(2), intArrayOf(R.layout
          .content_player_view))
      sparseIntArray = SparseIntArray()
      // The zoomView id fills slot 1, the slot the constructor wraps as a ViewStub.
      sparseIntArray.put(R.id.zoomView, 1)
      sViewsWithIds = sparseIntArray
    }
  }
}
