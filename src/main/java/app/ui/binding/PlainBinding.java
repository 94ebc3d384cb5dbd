/*
 * Data binding with no views to update and no variables, whose only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.view.View;

public final class PlainBinding extends BaseScreenBinding {
  /**
   * Starts at 0, and the constructor does not invalidate, so hasPendingBindings stays false until
   * invalidateAll is called.
   */
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Requests one empty pass so hasPendingBindings reports pending work until W runs.
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  /**
   * Accepts any variable id and object, stores nothing, and reports success.
   */
  @Override
  public final boolean setVariable(int variableId, Object object) {
    return true;
  }

  public PlainBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
