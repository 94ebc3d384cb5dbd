/*
 * Concrete binding for an image-in-frame layout that binds no expressions. executeBindings only
 * clears the dirty flag, and invalidateAll and hasPendingBindings track one bit so the base
 * class's rebind cycle still completes.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ImageFrameBinding2
    extends ImageFrameBinding {

  /**
   * Lists ids of views without binding expressions, each mapped to a slot from 1 to 9.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(R.id.rightTopInfoText, 2);
    sViewsWithIds.put(2131365204, 3);
    sViewsWithIds.put(R.id.rightBottomInfoText, 4);
    sViewsWithIds.put(R.id.leftTopText, 5);
    sViewsWithIds.put(R.id.leftTopInfoText, 6);
    sViewsWithIds.put(R.id.rightTopText, 7);
    sViewsWithIds.put(R.id.leftBottomText, 8);
    sViewsWithIds.put(R.id.rightBottomText, 9);
  }

  /**
   * Starts at 0, and the constructor does not call invalidateAll, so no pass is pending until one
   * is requested.
   */
  public long mDirtyFlags;

  public ImageFrameBinding2(Object _bindingComponent, View _root,
      ImageView iconImage, FrameLayout contentLayout) {
    super(_bindingComponent, _root, iconImage, contentLayout);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the bit is the whole pass, since there are no view values to update.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
