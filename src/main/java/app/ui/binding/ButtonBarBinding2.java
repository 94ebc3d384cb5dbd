/*
 * Binds a title bar with left, right and two method buttons but holds no variables; it only keeps
 * the dirty-flag bookkeeping the binding framework calls into. invalidateAll sets the single 0x1
 * bit and executeBindings just clears it, so a binding pass changes no view.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import show.grip.presentation.shared.view.TitleBar;

public final class ButtonBarBinding2 extends TitleBarButtonsBinding {
  /**
   * Maps each view id to the slot index it takes in the binding's view array.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.titleBar, 1);
    viewIdMap.put(R.id.leftButton, 2);
    viewIdMap.put(R.id.rightButton, 3);
    viewIdMap.put(R.id.barrier, 4);
    viewIdMap.put(R.id.space, 5);
    viewIdMap.put(R.id.methodByMail, 6);
    viewIdMap.put(R.id.methodByMobile, 7);
  }

  public long dirtyFlags;

  public ButtonBarBinding2(Object bindingComponent, View root, AppCompatButton leftButton,
      AppCompatButton rightButton, TitleBar titleBar, AppCompatButton methodByMail,
      AppCompatButton methodByMobile) {
    super(bindingComponent, root, leftButton, rightButton, titleBar, methodByMail, methodByMobile);
  }

  @Override
  public final void invalidateAll() { 
    synchronized (this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int level, Object data, int index) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // No variable is stored, yet every id is reported as accepted.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
