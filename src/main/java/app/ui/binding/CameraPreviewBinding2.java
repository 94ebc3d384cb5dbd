/*
 * A minimal data binding for a camera preview layout that binds no variables. Its only state is
 * mDirtyFlags: invalidateAll sets it and executeBindings clears it, so hasPendingBindings is true
 * only between those two calls.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.camera.view.PreviewView;

public final class CameraPreviewBinding2 extends CameraPreviewBinding {
  /**
   * Maps the preview and focus_view ids to binding slots 1 and 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.preview, 1);
    sViewsWithIds.put(R.id.focus_view, 2);
  }

  public long mDirtyFlags;

  public CameraPreviewBinding2(Object bindingComponent, View root, PreviewView preview) {
    super(bindingComponent, root, preview);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit ever set; any non-zero value counts as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * There are no observed fields, so a change never marks this binding dirty.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object observedObj, int fieldId) {
    return false;
  }

  /**
   * Accepts any variable id and reports it as handled, but stores nothing.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

}
