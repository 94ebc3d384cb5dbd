/*
 * Binds an ArrayListHolder's list into the recycler view it inherits from RecyclerListBinding5.
 * Bit 1 in mDirtyFlags marks a new model and bit 2 marks an initial bind. executeBindings
 * snapshots the bits and clears them, re-applies the list when either bit is set, and turns on
 * fixed size only for bit 2.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model4.ArrayListHolder;

import recyclerbinding.RecyclerViewBindingsKt;

public final class FeedItemBinding extends RecyclerListBinding5 {
  /**
   * This field has no initializer, so it holds 0 until invalidateAll or setModel writes it.
   */
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ArrayListHolder model = this.model;
    ArrayList androidXRecyclerViewWidgetRecyclerViewAdapterListModel = null;
    // Example: a setModel after the first bind leaves 1, and 1 & 3 is nonzero, so the list is set
    // again while the fixed-size step is skipped.
    long dirtyFlags1 = (dirtyFlags) & 3;
    if (dirtyFlags1 != 0) {

      // A null model passes a null list to setupList.
      if (model != null) {
        // read model.list
        androidXRecyclerViewWidgetRecyclerViewAdapterListModel = model.getList();
      }
    }
    // Fixed size is enabled only on the initial bind, because bit 2 is set only by invalidateAll.
    if ((dirtyFlags & 2) != 0) {
      RecyclerViewBindingsKt.hasFixedSize(this.recyclerView);
    }
    if (dirtyFlags1 != 0) {
      RecyclerViewBindingsKt.setupList(this.recyclerView, androidXRecyclerViewWidgetRecyclerViewAdapterListModel);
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
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The variable id is not checked, and any value is cast to ArrayListHolder.
    setModel((ArrayListHolder) variable);
    return true;
  }

  @Override
  public final void setModel(ArrayListHolder Model) {
    this.model = Model;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }
  public FeedItemBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
    super(bindingComponent, root, recyclerView);
  }
}
