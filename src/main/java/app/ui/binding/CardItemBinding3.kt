/*
 * Binds a ThumbnailState to a card row. Setters and LiveData observers set bits in mDirtyFlags,
 * and executeBindings later takes and clears those bits and updates only the views whose bits are
 * set. Bit 0x1 tracks the status LiveData and 0x2 the preview-image LiveData. Bit 0x4 marks a new
 * view model, and 0x8 a full invalidation, which also attaches the click and size listeners. Those
 * listeners are ClickAdapter and RangeAdapter objects built with source ids, which come back
 * through onItemClick and onRangeChanged and are forwarded to whatever model is current. Until a
 * model is set, a pass binds null, zero and GONE defaults.
 */
package app.ui.binding

import show.grip.R
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding6.ImageViewBindings
import app.binding6.ViewBindingAdapter
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.listeners.RangeAdapter
import app.ui.contract.ThumbnailState
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.CircleFrameLayout
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter

/**
 * The private constructor gets the slot array from mapBindings. Each superclass view argument is a
 * cast of a fixed slot, so the layout must put a view of that type at that index, or construction
 * throws ClassCastException.
 */
class CardItemBinding3 private constructor(
  c: DataBindingComponent?,
  view: View,
  vararg bindings: Any?
) : ItemBinding2(c, view, bindings[4] as TextView, bindings[1] as ConstraintLayout,
    bindings[5] as ImageView, bindings[2] as ImageView, bindings[7] as TextView, bindings[8] as
    TextView, bindings[6] as ConstraintLayout, bindings[3] as TextView), RangeAdapter.Callback,
    ClickAdapter.Callback {

  /**
   * Asks mapBindings for 10 slots, with no included layouts, and uses sViewsWithIds for the view
   * found by id.
   */
  constructor(c: DataBindingComponent?, view: View) : this(c, view,
      *ViewDataBinding.mapBindings(c, view, 10, null, sViewsWithIds))

  /**
   * Starts at -1, with every bit set, so the binding reports pending work until init's
   * invalidateAll narrows it to 0x8.
   */
  @JvmField
  var mDirtyFlags: Long = -1L

  /**
   * Accepts the view model's id (7) only and casts its value to ThumbnailState; another id
   * returns false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (variableId != 7) {
      return false
    }
    setViewModel(variable as ThumbnailState?)
    return true
  }

  /**
   * Size-change callbacks use ids 3 and 5, and click callbacks use 1, 2 and 4. Each id is handed
   * back to onRangeChanged or onItemClick to tell which view fired.
   */
  @JvmField
  val mCallback3: RangeAdapter

  @JvmField
  val mCallback1: ClickAdapter

  @JvmField
  val mCallback5: RangeAdapter

  @JvmField
  val mCallback2: ClickAdapter

  @JvmField
  val mCallback4: ClickAdapter

  init {
    // Checks that slot 9 holds a CircleFrameLayout; construction fails on any other type.
    bindings[9] as CircleFrameLayout
    // Clearing each tag removes the binding markers that mapBindings read from the views.
    titleText.setTag(null)
    container.setTag(null)
    leftIcon.setTag(null)
    rightIcon.setTag(null)
    subtitleText.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    dateText.setTag(null)
    footer.setTag(null)
    statusText.setTag(null)

    // The callbacks are created before invalidateAll, because the pass it requests attaches them
    // under bit 0x8.
    this.setRootTag(view)
    this.mCallback3 = RangeAdapter(this, 3)
    this.mCallback1 = ClickAdapter(this, 1)
    this.mCallback5 = RangeAdapter(this, 5)
    this.mCallback2 = ClickAdapter(this, 2)
    this.mCallback4 = ClickAdapter(this, 4)
    this.invalidateAll()
  }

  /**
   * Replaces all pending bits with 0x8 instead of OR-ing into them. 0x8 falls inside every mask
   * executeBindings tests (0xc, 0xd, 0xe and 0x8), so the next pass redoes every view and
   * listener.
   */
  public override fun invalidateAll(){
    synchronized(this) {
      mDirtyFlags = 0x8L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if(mDirtyFlags != 0L){
        return true
      }
    }
    return false
  }

  /**
   * Routes observer callbacks by the slot used in updateLiveDataRegistration: slot 0 is the status
   * LiveData and slot 1 the preview-image LiveData. Returning true lets the library schedule a
   * rebind.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = when
      (localFieldId) {
    0 -> onChangeViewModelStatusLiveData(`object` as LiveData<Drawable>?, fieldId)
    1 -> onChangeViewModelPlaceholderLiveData(`object` as LiveData<Int>?, fieldId)
    else -> false}

  /**
   * Only fieldId 0, a change in the LiveData's value, marks bit 0x1. Mask 0xd then reruns the
   * status lookup and the left icon drawable.
   */
  private fun onChangeViewModelStatusLiveData(ViewModelStatusLiveData: LiveData<Drawable>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  /**
   * Works like the status handler but sets bit 0x2, which mask 0xe routes to the width update of
   * the subtitle and date texts.
   */
  private fun onChangeViewModelPlaceholderLiveData(ViewModelPlaceholderLiveData: LiveData<Int>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  /**
   * Bit 0x4 belongs to masks 0xc, 0xd and 0xe, so a new model refreshes every property and
   * re-registers both LiveData observers.
   */
  public override fun setViewModel(ViewModel: ThumbnailState?){
    this.viewModel = ViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(7)
    super.requestRebind()
  }

  /**
   * The bits are copied and cleared under the lock. A change that arrives during binding therefore
   * sets fresh bits and requests another pass instead of being lost.
   */
  protected override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModel = this.viewModel
    // These defaults stand when the model is null: null text and drawables, zero for the int
    // values, and GONE for each visibility.
    var viewModelMargin: Int = 0
    var viewModelTag: String? = null
    var viewModelPlaceholderWidth: Int? = null
    var viewModelStatusDrawable: Drawable? = null
    var viewModelUrl: String? = null
    var viewModelImageType: ImageType? = null
    var viewModelPadding: Int = 0
    var viewModelIsLoadingVisibility: Int = 0
    var viewModelErrorDrawable: Drawable? = null
    var viewModelName: String? = null
    var viewModelIsSelectedVisibility: Int = 0
    var viewModelHeight: Int = 0
    var viewModelWidth: Int = 0
    var viewModelDescription: CharSequence? = null
    var viewModelPlaceholderDrawable: Drawable? = null
    var viewModelCaption: CharSequence? = null
    var viewModelIsPinnedVisibility: Int = 0
    var viewModelIsVisibleVisibility: Int = 0
    var viewModelIsEnabledVisibility: Int = 0
    // Example: a LiveData-only change with bits 0x1 passes 0xf and 0xd but fails 0xc. Only the
    // status icon is rebound, and the texts stay as they are.
    if ((dirtyFlags and 0xfL) != 0L) {
      if ((dirtyFlags and 0xcL) != 0L) {
        var viewModelIsLoading = false
        var viewModelIsVisible = false
        var viewModelIsEnabled = false
        var viewModelIsSelected = false
        var viewModelIsPinned = false
        // Plain properties are read only when bit 0x4 or 0x8 is set. With a null model they keep
        // the defaults above.
        if(viewModel != null) {
          viewModelTag = viewModel.getTag()
          viewModelUrl = viewModel.getUrl()
          viewModelImageType = viewModel.getImageType()
          viewModelPadding = viewModel.getPadding()
          viewModelIsLoading = viewModel.isLoading()
          viewModelMargin = viewModel.getMargin()
          viewModelErrorDrawable = viewModel.getErrorDrawable()
          viewModelIsVisible = viewModel.isVisible()
          viewModelIsEnabled = viewModel.isEnabled()
          viewModelName = viewModel.getName()
          viewModelIsSelected = viewModel.isSelected()
          viewModelHeight = viewModel.getHeight()
          viewModelWidth = viewModel.getWidth()
          viewModelDescription = viewModel.getDescription()
          viewModelPlaceholderDrawable = viewModel.getPlaceholderDrawable()
          viewModelIsPinned = viewModel.isPinned()
          viewModelCaption = viewModel.getCaption()
        }
        // These bits are added only to the local copy, recording which branch each flag took;
        // mDirtyFlags is already zero.
        if (viewModelIsLoading) {
          dirtyFlags = dirtyFlags or 0x80L
        } else {
          dirtyFlags = dirtyFlags or 0x40L
        }
        if (viewModelIsVisible) {
          dirtyFlags = dirtyFlags or 0x2000L
        } else {
          dirtyFlags = dirtyFlags or 0x1000L
        }
        if (viewModelIsEnabled) {
          dirtyFlags = dirtyFlags or 0x800L
        } else {
          dirtyFlags = dirtyFlags or 0x400L
        }
        if (viewModelIsSelected) {
          dirtyFlags = dirtyFlags or 0x200L
        } else {
          dirtyFlags = dirtyFlags or 0x100L
        }
        if (viewModelIsPinned) {
          dirtyFlags = dirtyFlags or 0x20L
        } else {
          dirtyFlags = dirtyFlags or 0x10L
        }
        // Each flag maps true to VISIBLE and false to GONE, so a hidden view takes no layout
        // space.
        viewModelIsLoadingVisibility = if (viewModelIsLoading) View.VISIBLE else View.GONE
        viewModelIsVisibleVisibility = if (viewModelIsVisible) View.VISIBLE else View.GONE
        viewModelIsEnabledVisibility = if (viewModelIsEnabled) View.VISIBLE else View.GONE
        viewModelIsSelectedVisibility = if (viewModelIsSelected) View.VISIBLE else View.GONE
        viewModelIsPinnedVisibility = if (viewModelIsPinned) View.VISIBLE else View.GONE
      }
      if ((dirtyFlags and 0xdL) != 0L) {
        // updateLiveDataRegistration moves the slot-0 observer to the current LiveData, or drops
        // it when the model or the LiveData is null. A LiveData with no value yields a null
        // drawable.
        val viewModelStatusLiveData = viewModel?.getStatusLiveData()
        updateLiveDataRegistration(0, viewModelStatusLiveData)
        viewModelStatusDrawable = viewModelStatusLiveData?.value as Drawable?
      }
      if ((dirtyFlags and 0xeL) != 0L) {
        // Slot 1 tracks the preview-image LiveData, whose Int value feeds the widths below.
        val viewModelPlaceholderLiveData = viewModel?.getPreviewImage()
        updateLiveDataRegistration(1, viewModelPlaceholderLiveData)
        viewModelPlaceholderWidth = viewModelPlaceholderLiveData?.value as Int?
      }
    }
    if ((dirtyFlags and 0xcL) != 0L) {
      TextBindingAdapter.setText(titleText, viewModelUrl)
      titleText.setVisibility(viewModelIsVisibleVisibility)
      ViewBindingAdapter.setTint(viewModelWidth, leftIcon)
      ViewBindingAdapter.setAlpha(viewModelMargin, leftIcon)
      // With no image type, the right icon is cleared instead of keeping an earlier image.
      if (viewModelImageType != null) {
        ImageViewBindings.loadImage(rightIcon, viewModelTag, viewModelImageType, false, false)
      } else {
        rightIcon.setImageDrawable(null)
      }
      subtitleText.setBackground(viewModelErrorDrawable)
      TextBindingAdapter.setText(subtitleText, viewModelDescription)
      subtitleText.setTextColor(viewModelHeight)
      subtitleText.setVisibility(viewModelIsEnabledVisibility)
      dateText.setBackground(viewModelPlaceholderDrawable)
      TextBindingAdapter.setText(dateText, viewModelCaption)
      dateText.setTextColor(viewModelPadding)
      dateText.setVisibility(viewModelIsLoadingVisibility)
      footer.setVisibility(viewModelIsSelectedVisibility)
      TextBindingAdapter.setText(statusText, viewModelName)
      statusText.setVisibility(viewModelIsPinnedVisibility)
    }
    // Listeners are attached only under bit 0x8. A new model reuses the same callbacks, which read
    // this.viewModel at the moment they fire.
    if ((0x8L and dirtyFlags) != 0L) {
      container.setOnClickListener(mCallback1)
      subtitleText.setOnClickListener(mCallback2)
      ViewBindingAdapter.bindSizeChangeListener(subtitleText, mCallback3)
      dateText.setOnClickListener(mCallback4)
      ViewBindingAdapter.bindSizeChangeListener(dateText, mCallback5)
    }
    // The left icon follows the status LiveData alone, so it also updates on a bare 0x1 change
    // that skips the block above.
    if ((dirtyFlags and 0xdL) != 0L) {
      leftIcon.setImageDrawable(viewModelStatusDrawable)
    }
    if ((dirtyFlags and 0xeL) != 0L) {
      // A null width leaves both texts at their current width. Example: a value of 120 sets both
      // to 120 pixels.
      if (viewModelPlaceholderWidth != null) this.subtitleText.setWidth(viewModelPlaceholderWidth)
      if (viewModelPlaceholderWidth != null) this.dateText.setWidth(viewModelPlaceholderWidth)
    }
  }

  /**
   * Source 3 is the subtitle text's size callback and 5 the date text's. The value goes to the
   * model's primary or secondary action, and nothing happens without a model.
   */
  public override fun onRangeChanged(sourceId: Int, value: Int) {
    when (sourceId) {
      3 -> {
        val viewModel = this.viewModel
        if (viewModel != null) ActionDispatcher.dispatch(viewModel.getAction(), value)
      }
      5 -> {
        val viewModel = this.viewModel
        if (viewModel != null) ActionDispatcher.dispatch(viewModel.getSecondaryAction(), value)
      }
    }
  }

  /**
   * The ids match the ClickAdapter ids: 1 is the container, 2 the subtitle text and 4 the date
   * text. A click with a null model is ignored.
   */
  public override fun onItemClick(viewId: Int, view: View) {
    when (viewId) {
      1 -> viewModel?.onDismiss()
      2 -> viewModel?.onRetry()
      4 -> viewModel?.onTap()
    }
  }

  companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray?

    init {
      // Maps the footer id to slot 9, so mapBindings finds that view by its id rather than by a
      // binding tag.
      var sparseIntArray:SparseIntArray? = null
      sparseIntArray=SparseIntArray()
      sparseIntArray.put(R.id.footer, 9)
      sViewsWithIds=sparseIntArray
    }
  }
}
