/*
 * Binds a ContentViewOwnerModel's LiveData list to a RecyclerView through setupList. Bit 0x1 marks
 * a change in the observed LiveData, 0x2 a new model and 0x4 full invalidation. Any of them makes
 * executeBindings re-read getData, re-register it in slot 0 and pass the current list, which may
 * be null, to the RecyclerView.
 */
package app.ui.binding;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ContentViewOwnerModel;
import recyclerbinding.RecyclerViewBindingsKt;

import java.util.List;

public final class RecyclerListBinding4
    extends RecyclerListBinding3 {

  /**
   * Starts at 0, and the constructor does not call invalidateAll, so nothing binds until setModel
   * or invalidateAll sets a bit.
   */
  public long mDirtyFlags;

  public RecyclerListBinding4(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, recyclerView);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData modelContentData = null;
    ContentViewOwnerModel model = this.model;
    List modelContentDataGetValue = null;

    // 0x7 is all three bits, so the read here and the setup below always run together for any
    // pending change.
    if ((dirtyFlags & 0x7L) != 0) {
        if (model != null) {
          // read model.content
          modelContentData = model.getData();
        }
        // Passing null unregisters the LiveData observed before, for example after setModel(null).
        updateLiveDataRegistration(0, modelContentData);

        if (modelContentData != null) {
          // read model.content.getValue()
          modelContentDataGetValue = (List) modelContentData.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The list is null when the model, its LiveData or its value is null, and setupList receives
      // that null as is.
      RecyclerViewBindingsKt.setupList(this.recyclerView, modelContentDataGetValue);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
    switch (localFieldId) {
      case 0 :
        return onChangeModelContentData((LiveData) object, fieldId);
    }
    return false;
  }

  public boolean onChangeModelContentData(LiveData ModelContentData, int fieldId) {
    // Only BR._all, the id that a LiveData change carries, marks the list dirty and requests a
    // rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    setModel((ContentViewOwnerModel) variable);
    return true;
  }

  @Override
  public final void setModel(ContentViewOwnerModel Model) {
    this.model = Model;
    synchronized(this) {
      // 0x2 is inside the 0x7 mask, so the next pass reads and observes the new model's LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }
}
