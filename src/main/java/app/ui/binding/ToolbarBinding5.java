/*
 * Binding for a toolbar layout with no bound expressions or observed data. executeBindings only
 * clears the dirty bits, and invalidateAll sets bit 1 and requests a rebind. hasPendingBindings
 * reports whether any bit is still set. The views arrive through the ToolbarBaseBinding
 * constructor, and sViewsWithIds maps five view ids to slots 1 to 5.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

public final class ToolbarBinding5 extends ToolbarBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  public ToolbarBinding5(Object _bindingComponent, View _root, FrameLayout frameLayout,
      ImageButton imageButton, TextView textView) {
    super(_bindingComponent, _root, frameLayout, imageButton, textView);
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
        mDirtyFlags = 1L;
    }

    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No slots are observed, so field changes never mark anything dirty.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    return true;
  }
  static {
    sViewsWithIds.put(2131362925, 1);
    sViewsWithIds.put(2131363601, 2);
    sViewsWithIds.put(2131365132, 3);
    sViewsWithIds.put(2131363159, 4);
    sViewsWithIds.put(2131363525, 5);
  }
}
