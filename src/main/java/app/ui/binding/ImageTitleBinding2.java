/*
 * Binds a CountState to a layout holding a caption text, an image and a clickable container. The
 * values are read directly from plain getters, with no LiveData observed, so the views update only
 * after setViewModel or invalidateAll marks a bit. A click on the container calls the view model's
 * onClick.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.model4.CountState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ImageTitleBinding2 extends TextImageBinding implements ClickAdapter.Callback {
  /**
   * Slot 3 is filled from a view id and has no binding field here.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  // Bit 0: viewModel, 1: full rebind
  public long mDirtyFlags = -1L;

  public final ClickAdapter clickListener;

  static {
    VIEW_IDS.put(2131364688, 3);
  }

  public ImageTitleBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
    // Four slots, no included layouts.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, VIEW_IDS));
  }

  private ImageTitleBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
    super(bindingComponent, view, (TextView) views[1], (ImageView) views[2], (ConstraintLayout) views[0]);
    this.textView.setTag(null);
    this.imageView.setTag(null);
    this.layout.setTag(null);
    setRootTag(view);
    // Id 1; onItemClick ignores the id, so any click runs the same path.
    clickListener = new ClickAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelSelected = false;
    int viewModelEnabledAndroidDatabindingEnabled1ViewVISIBLEViewGONE = 0;
    int viewModelIndex = 0;
    CharSequence viewModelTitle = null;
    boolean viewModelEnabled = false;
    int viewModelCount = 0;
    CountState viewModel = this.viewModel;

    // 0x3 is the view-model bit or the full-rebind bit; a null view model leaves the defaults:
    // empty text, false and zero.
    if ((dirtyFlags & 0x3L) != 0) {


      if (viewModel != null) {
        // read viewModel.isSelected()
        viewModelSelected = viewModel.isSelected();
        // read viewModel.getIndex()
        viewModelIndex = viewModel.getIndex();
        // read viewModel.getCaption()
        viewModelTitle = viewModel.getCaption();
        // read viewModel.isEnabled()
        viewModelEnabled = viewModel.isEnabled();
        // read viewModel.getCount()
        viewModelCount = viewModel.getCount();
      }

      // Sets bit 3 when enabled and bit 2 otherwise, in the local copy only; mDirtyFlags is not
      // touched.
      if ((dirtyFlags & 0x3L) != 0) {
        if (viewModelEnabled) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


      // read viewModel.isEnabled() ? View.VISIBLE : View.GONE
      viewModelEnabledAndroidDatabindingEnabled1ViewVISIBLEViewGONE = ((viewModelEnabled) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, viewModelTitle);
      this.imageView.setVisibility((viewModelEnabledAndroidDatabindingEnabled1ViewVISIBLEViewGONE));
      // The count is passed on as an image resource value.
      ImageViewBindings.setImageResourceOrClear(this.imageView, viewModelCount);
      // The index is used directly as the ARGB color int of the background drawable.
      this.layout.setBackground(new ColorDrawable(viewModelIndex));
      ViewBindingAdapter.setSelectedState(this.layout, viewModelSelected);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Attached only on a full rebind, since the listener never changes.
      this.layout.setOnClickListener(clickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 1 makes both blocks in executeBindings run.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observed fields are registered, so there is nothing to handle.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only variable id 7 is accepted.
    if (7 == variableId) {
      setViewModel((CountState) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(CountState ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void onItemClick(final int localFieldId, final View callbackArg_0) {
    CountState viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.onClick();
    }
  }

}
