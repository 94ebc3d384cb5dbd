/*
 * Binding for a frame and an image button that carries no variables. executeBindings only clears
 * the dirty flags, and setVariable returns true for any id and object without storing it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public final class SimpleFrameBinding extends FrameImageButtonBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at 0 because the constructor calls neither invalidateAll nor requestRebind.
   * hasPendingBindings stays false until invalidateAll runs.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131362925, 1);
    sViewsWithIds.put(2131363378, 2);
    sViewsWithIds.put(2131365132, 3);
    sViewsWithIds.put(2131363159, 4);
    sViewsWithIds.put(2131363525, 5);
  }

  public SimpleFrameBinding(Object bindings, View root, FrameLayout frame, ImageButton button) {
    super(bindings, root, frame, button);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The single bit only makes hasPendingBindings report pending work until W clears it.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    return true;
  }
}
