/*
 * Binds a ListState's items LiveData to a RecyclerView. setData and LiveData changes set dirty
 * bits and request a rebind. executeBindings then reads the current list, keeps observing that
 * LiveData as local field 0, and passes the list to setupList.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import recyclerbinding.RecyclerViewBindingsKt;

import app.ui.binding.BR;
import app.ui.contract.ListState;

public final class ObservedListBinding extends RecyclerBinding {
  public static final SparseIntArray viewIdMap;

  /**
   * Bits: 0x1 means the items LiveData changed, 0x2 the data variable was set, and 0x4 a full
   * invalidate; access is synchronized on this.
   */
  public long dirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131364729, 2);
  }

  public ObservedListBinding(Object _bindingComponent, View root, RecyclerView recyclerView) {
    super(_bindingComponent, root, recyclerView);
  }

  @Override
  public final void executeBindings() {
    long _flags;
    synchronized (this) {
      // Flags are read and cleared under the lock, so changes that arrive during a bind set fresh
      // bits for another pass.
      _flags = dirtyFlags;
      dirtyFlags = 0;
    }
    ListState dataViewValueData = data;
    // Mask 7 covers all three bits; for example, after setData the flags are 0x2, and 0x2 & 7 = 2,
    // so the list is rebound.
    long dirtyFlagsOrDataExists = (_flags & 7);
    List dataValueOfAGetValue = null;
    if (dirtyFlagsOrDataExists != 0) {
      LiveData dataViewValueDataA;
      if (dataViewValueData != null) {
        dataViewValueDataA = dataViewValueData.getItems();
      } else {
        dataViewValueDataA = null;
      }
      // Moves observation to the current LiveData, or drops it when null; the 0 is the single
      // field reserved by the superclass and checked in onFieldChange.
      updateLiveDataRegistration(0, dataViewValueDataA);
      if (dataViewValueDataA != null) {
        dataValueOfAGetValue = (List) dataViewValueDataA.getValue();
      }
    }
    if (dirtyFlagsOrDataExists != 0) {
      // Receives null when data or its LiveData is null.
      RecyclerViewBindingsKt.setupList(this.recyclerView, dataValueOfAGetValue);
    }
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
  public final void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    LiveData liveData = (LiveData) object;
    // Only a whole-object change marks the items dirty; any other field id returns false.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, Object variableValue) {
    // Only variable id 7 is accepted; any other id is ignored and returns false.
    if (variableId != 7) {
      return false;
    }
    setData((ListState) variableValue);
    return true;
  }

  @Override
  public final void setData(ListState data) {
    this.data = data;
    synchronized (this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }
}
