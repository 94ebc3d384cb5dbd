/*
 * Loads a ContentImageModel's image URL into an image view and sets its title resource on a text
 * view. The included badge binding, held in presenter, is driven alongside. Changes set bits in
 * mDirtyFlags and request a rebind. executeBindings reads and clears the bits under the lock and
 * updates the two views when the view model changed or on a full bind. It then always runs the
 * badge's own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding6.ImageViewBindings;
import app.model4.ContentImageModel;

import co.dalleno.common.ui.model.ImageType;

/**
 * Binds a ContentImageModel to an image and a title, and passes every binding step on to the
 * included badge (presenter).
 */
public final class ProfileNavigationTabViewBinding extends ItemImageTextBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Declares one included layout, badge_view, placed at binding index 3 of a 5-slot array; the
    // id map puts one more view at index 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"badge_view"}, new int[] {3}, new int[] {2131558443});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364323, 4);
  }

  /**
   * Bits: 0x1 is a badge change, 0x2 is a new viewModel, and 0x4 is the full bind set by invalidateAll().
   */
  public long mDirtyFlags;

  public ProfileNavigationTabViewBinding(SimpleBinding theme, View root,
      ImageView sourceView, TextView titleView, Object _bindingComponent) {
    super(theme, root, sourceView, titleView, _bindingComponent);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelTitleResId = 0;
    ContentImageModel viewModel = this.viewModel;
    String viewModelGetImageUrl = null;

    // 0x6 means a new view model or a full bind. A badge-only change (0x1) skips re-reading the
    // view model and leaves the image and title as they were.
    if ((dirtyFlags & 0x6L) != 0) {
      // read viewModel.getTitleResId()
      if (viewModel != null) {
        viewModelTitleResId = viewModel.getTitleResId();
      }
      if (viewModel != null) {
        // read viewModel.getImageUrl()
        viewModelGetImageUrl = viewModel.getImageUrl();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ImageViewBindings.loadImage(this.imageView, viewModelGetImageUrl, ImageType.F_W50_H50, false, true);
      this.titleView.setText(viewModelTitleResId);
    }
    // Runs on every pass, so the badge is rebound even when only its own state changed.
    executeBindingsOn(presenter);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the badge also counts, so a caller waiting for all bindings waits for the
    // included layout too.
    if (presenter.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    // The full invalidation is passed down so the badge also rebinds completely.
    presenter.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBadgeView((SimpleBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBadgeView(SimpleBinding badgeView, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The badge gets the same lifecycle owner, so any LiveData it observes follows the same
    // lifecycle.
    presenter.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only variable id 7 (the viewModel) is cast to ContentImageModel and reported as handled;
   * any other id is reported as not handled.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      if (variableId != 7) {
          return false;
      }
      this.viewModel = (ContentImageModel) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(7);
      requestRebind();
      return true;
  }
}
