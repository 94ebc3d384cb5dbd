package app.ui.binding;

import android.view.View;

/**
 * Binding with no variables or views to update. It only tracks whether a rebind was requested.
 */
public final class PlainBinding extends BaseScreenBinding {
  public long mDirtyFlags;

  @Override
  public final void W() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean a0() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final void c0() {
    synchronized (this) {
      // Requests one empty pass so a0 reports pending work until W runs.
      this.mDirtyFlags = 1L;
    }

    this.h0();
  }

  @Override
  public final boolean f0(int localFieldId, int fieldId, Object obj) {
    return false;
  }

  @Override
  public final boolean o0(Object object) {
    // Accepts every variable and ignores it.
    return true;
  }

  public PlainBinding(View root, int localFieldCount, Object bindingComponent) {
    super(root, localFieldCount, bindingComponent);
  }
}
