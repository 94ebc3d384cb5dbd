/*
 * Binds the List held in a ClickableState's LiveData into the inherited recycler view. Bit 1 marks
 * a LiveData update, bit 2 a new model and bit 4 the initial bind. Any of them causes
 * executeBindings to re-register the current LiveData, read its value and pass it to setupList.
 * Updates from that LiveData come back through onFieldChange as bit 1.
 */
package app.ui.binding;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.contract.ClickableState;

import recyclerbinding.RecyclerViewBindingsKt;

public final class SearchItemBinding extends RecyclerListBindingVariant {
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ClickableState model = this.model;
    List dataModelClickLabelGetValue = null;
    // Mask 7 covers all three bits. Example: the LiveData emits, onChangeModelClickLabel sets 1,
    // and 1 & 7 is nonzero, so the new value is read and passed to setupList.
    long dirtyFlags1 = (dirtyFlags) & 7;
    LiveData dataModelClickLabel = null;
    if (dirtyFlags1 != 0) {


      if (model != null) {
        // read model.clickableLiveData
        dataModelClickLabel = model.getClickableLiveData();
      }
      // Registers the current LiveData as local field 0, so its updates call onFieldChange. A null value
      // stops tracking.
      updateLiveDataRegistration(0, dataModelClickLabel);


      // A null model or a null LiveData leaves the list null, and that null is still passed to
      // setupList.
      if (dataModelClickLabel != null) {
        // read model.clickLabel.getValue()
        dataModelClickLabelGetValue = (List) dataModelClickLabel.getValue();
      }
    }
    if (dirtyFlags1 != 0) {
      RecyclerViewBindingsKt.setupList(this.recyclerView, dataModelClickLabelGetValue);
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
      // Setting bit 4 makes the first pass read the LiveData and register it.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeModelClickLabel((LiveData) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeModelClickLabel(LiveData ModelClickLabel, int fieldId) {
    // Only BR._all is taken as a change. Returning true lets ViewDataBinding request a rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The variable id is not checked, and any value is cast to ClickableState.
    setModel((ClickableState) variable);
    return true;
  }

  @Override
  public final void setModel(ClickableState Model) {
    this.model = Model;
    synchronized (this) {
      // On the next pass the new model's LiveData replaces the old one in local field 0.
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }
  public SearchItemBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
    super(bindingComponent, root, recyclerView);
  }
}
