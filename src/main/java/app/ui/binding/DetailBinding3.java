/*
 * Binds a StatusViewModel's seven LiveData values to a title text, a value text, the root layout's
 * visibility, a clickable status text and a button. A setModel call or a LiveData update sets bits
 * in dirtyFlags and requests a rebind. executeBindings then snapshots the bits and re-reads only
 * those sources whose bit, or the model bit or the initial bit, is set. Each source read is
 * re-registered in its local field, so its later updates come back through onFieldChange as that
 * field's bit. Clicks on mboundView1 go through ClickAdapter to onItemClick, which dispatches the
 * model's statusFlow.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners.ClickAdapter;
import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.ui.contract.StatusViewModel;

/**
 * Binds seven LiveData sources from StatusViewModel. Bit n (0 to 6) marks the LiveData in local
 * field n as changed, bit 7 (128) marks the model as replaced and bit 8 (256) marks the initial
 * bind. Each view uses the mask of its source bit plus 384 (128 + 256), for example resultState is
 * 2 + 384 = 386.
 */
public final class DetailBinding3 extends TitleValueBinding implements ClickAdapter.Callback {
  /**
   * Maps static view ids to binding slots 5 to 11, so mapBindings can collect views that are not bound.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Slot 0. Its visibility follows errorState.
   */
  @NonNull public final ConstraintLayout rootLayout;

  /**
   * Slot 2. It shows the statusLiveData text, its visibility follows visibleFlag, and it receives
   * clickListener.
   */
  @NonNull public final AppCompatTextView mboundView1;

  /**
   * Slot 3. It shows the retryState text, and its visibility follows navigationEvent.
   */
  @NonNull public final AppCompatButton mboundView3;

  /**
   * Created with id 1. It is attached to mboundView1 only when bit 256 is set.
   */
  public final ClickAdapter clickListener;

  /**
   * Starts with all bits set, but invalidateAll in the constructor lowers it to 256.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(2131365195, 5);
    sViewsWithIds.put(2131362173, 6);
    sViewsWithIds.put(2131363584, 7);
    sViewsWithIds.put(2131362306, 8);
    sViewsWithIds.put(2131365147, 9);
    sViewsWithIds.put(2131362228, 10);
    sViewsWithIds.put(2131364606, 11);
  }

  public DetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // 12 slots: five views at indexes 0 to 4 are bound to fields, and the seven views listed in
    // sViewsWithIds take 5 to 11.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, DetailBinding3.sViewsWithIds));
  }

  private DetailBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 1 becomes titleView and slot 4 becomes valueView. Slots 0, 2 and 3 are assigned below.
    super(bindingComponent, view, (AppCompatTextView) bindings[1], (TextView) bindings[4]);
    this.titleView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView3 = (AppCompatButton) bindings[3];
    this.mboundView3.setTag(null);
    this.valueView.setTag(null);
    // Clearing the tags beforehand leaves the views free for setRootTag to attach this binding.
    setRootTag(view);
    this.clickListener = new ClickAdapter(this, 1);
    // Bit 256 is part of every view's mask, so the first executeBindings reads all seven sources
    // and sets every view.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0L;
    // The flags are taken and cleared under the lock, so a LiveData update that lands during
    // binding sets a fresh bit and triggers another pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    StatusViewModel model = this.model;
    boolean navigationEventValue;
    CharSequence resultStateValue;
    CharSequence loadingStateValue;
    boolean visibleFlagValue;
    CharSequence retryStateValue;
    boolean errorStateValue;
    String statusValue;
    // 511 covers bits 0 to 8. Example: when only loadingState changed (4), 4 & 388 is nonzero and
    // that source is re-read. Every other mask gives 0, so those values keep their defaults.
    if ((dirtyFlags & 511L) != 0L) {
      if ((dirtyFlags & 385L) != 0L) {

        LiveData dataModelNavigationEvent = null;
        if (model != null) {
          // read model.navigationEvent
          dataModelNavigationEvent = model.navigationEvent();
        }
        // When the model changes, this call swaps the old model's LiveData out of field 0 for the
        // new one. Passing null stops observing that field.
        updateLiveDataRegistration(0, dataModelNavigationEvent);

        // safeUnbox unboxes a Boolean, so a null model, LiveData or value yields false.
        navigationEventValue = ViewDataBinding.safeUnbox(dataModelNavigationEvent != null ? (Boolean) dataModelNavigationEvent.getValue() : null);
      } else {
        navigationEventValue = false;
      }
      if ((dirtyFlags & 386L) != 0L) {

        LiveData dataModelResultState = null;
        if (model != null) {
          // read model.resultState
          dataModelResultState = model.resultState();
        }
        updateLiveDataRegistration(1, dataModelResultState);

        // A null model or a null LiveData yields a null text, which is still passed to the view
        // below.
        if (dataModelResultState != null) {
          resultStateValue = (CharSequence) dataModelResultState.getValue();
        } else {
          resultStateValue = null;
        }
      } else {
        resultStateValue = null;
      }
      if ((dirtyFlags & 388L) != 0L) {

        LiveData dataModelLoadingState = null;
        if (model != null) {
          // read model.loadingState
          dataModelLoadingState = model.loadingState();
        }
        updateLiveDataRegistration(2, dataModelLoadingState);

        if (dataModelLoadingState != null) {
          loadingStateValue = (CharSequence) dataModelLoadingState.getValue();
        } else {
          loadingStateValue = null;
        }
      } else {
        loadingStateValue = null;
      }
      if ((dirtyFlags & 392L) != 0L) {

        LiveData<Boolean> dataModelVisibleFlag = null;
        if (model != null) {
          // read model.visibleFlag
          dataModelVisibleFlag = model.visibleFlag();
        }
        updateLiveDataRegistration(3, dataModelVisibleFlag);

        visibleFlagValue = ViewDataBinding.safeUnbox(dataModelVisibleFlag != null ? dataModelVisibleFlag.getValue() : null);
      } else {
        visibleFlagValue = false;
      }
      if ((dirtyFlags & 400L) != 0L) {

        LiveData dataModelRetryState = null;
        if (model != null) {
          // read model.retryState
          dataModelRetryState = model.retryState();
        }
        updateLiveDataRegistration(4, dataModelRetryState);

        if (dataModelRetryState != null) {
          retryStateValue = (CharSequence) dataModelRetryState.getValue();
        } else {
          retryStateValue = null;
        }
      } else {
        retryStateValue = null;
      }
      if ((dirtyFlags & 416L) != 0L) {

        LiveData dataModelErrorState = null;
        if (model != null) {
          // read model.errorState
          dataModelErrorState = model.errorState();
        }
        updateLiveDataRegistration(5, dataModelErrorState);

        errorStateValue = ViewDataBinding.safeUnbox(dataModelErrorState != null ? (Boolean) dataModelErrorState.getValue() : null);
      } else {
        errorStateValue = false;
      }
      if ((dirtyFlags & 448L) != 0L) {

        LiveData dataModelStatusLiveData = null;
        if (model != null) {
          // read model.statusLiveData
          dataModelStatusLiveData = model.statusLiveData();
        }
        updateLiveDataRegistration(6, dataModelStatusLiveData);

        if (dataModelStatusLiveData != null) {
          // The status value is cast to String, while the other text sources are cast to
          // CharSequence.
          statusValue = (String) dataModelStatusLiveData.getValue();
        } else {
          statusValue = null;
        }
      } else {
        statusValue = null;
      }
    } else {
      statusValue = null;
      navigationEventValue = false;
      errorStateValue = false;
      loadingStateValue = null;
      resultStateValue = null;
      visibleFlagValue = false;
      retryStateValue = null;
    }
    // Each setter checks the same mask as its read, so the defaults from skipped reads are never
    // written to a view. titleView shows loadingState, and valueView shows resultState.
    if ((dirtyFlags & 388L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, loadingStateValue);
    }
    if ((dirtyFlags & 416L) != 0) {
      ViewBindingAdapter.setVisibleFlag(this.rootLayout, errorStateValue);
    }
    // Only bit 256 attaches the listener, so replacing the model does not attach it again.
    // onItemClick reads the model at click time.
    if ((dirtyFlags & 256L) != 0) {
      this.mboundView1.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 448L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, statusValue);
    }
    if ((dirtyFlags & 392L) != 0) {
      ViewBindingAdapter.setVisibleFlag(this.mboundView1, visibleFlagValue);
    }
    if ((dirtyFlags & 400L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView3, retryStateValue);
    }
    if ((dirtyFlags & 385L) != 0) {
      ViewBindingAdapter.setVisibleFlag(this.mboundView3, navigationEventValue);
    }
    if ((dirtyFlags & 386L) != 0) {
      TextViewBindingAdapter.setText(this.valueView, resultStateValue);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Any bit that is still set, including one added after the last snapshot, counts as pending.
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 256L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index that executeBindings passed to updateLiveDataRegistration, from 0
    // to 6. Each handler sets bit 1 << localFieldId. An unknown id returns false.
    switch (localFieldId) {
      case 0: {
        return onChangeModelNavigationEvent((LiveData) object, fieldId);
      }
      case 1: {
        return onChangeModelResultState((LiveData) object, fieldId);
      }
      case 2: {
        return onChangeModelLoadingState((LiveData) object, fieldId);
      }
      case 3: {
        return onChangeModelVisibleFlag((LiveData) object, fieldId);
      }
      case 4: {
        return onChangeModelRetryState((LiveData) object, fieldId);
      }
      case 5: {
        return onChangeModelErrorState((LiveData) object, fieldId);
      }
      case 6: {
        return onChangeModelStatusLiveData((LiveData) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeModelStatusLiveData(LiveData ModelStatusLiveData,
      int fieldId) {
    // Only BR._all is taken as a change. Bit 6 is 64, and adding 384 gives mask 448, so only
    // mboundView1's text is refreshed.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 1L << 6;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelVisibleFlag(LiveData ModelVisibleFlag, int fieldId) {
    // Bit 3 is 8, which with 384 gives mask 392, so only mboundView1's visibility is refreshed.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 1L << 3;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelRetryState(LiveData ModelRetryState, int fieldId) {
    // Bit 4 is 16, which with 384 gives mask 400, so only mboundView3's text is refreshed.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 1L << 4;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelLoadingState(LiveData ModelLoadingState, int fieldId) {
    // Bit 2 is 4, which with 384 gives mask 388, so only titleView's text is refreshed.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 1L << 2;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelErrorState(LiveData ModelErrorState, int fieldId) {
    // Bit 5 is 32, which with 384 gives mask 416, so only rootLayout's visibility is refreshed.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 1L << 5;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelResultState(LiveData ModelResultState, int fieldId) {
    // Bit 1 is 2, which with 384 gives mask 386, so only valueView's text is refreshed.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 1L << 1;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelNavigationEvent(LiveData ModelNavigationEvent,
      int fieldId) {
    // Bit 0 is 1, which with 384 gives mask 385, so only mboundView3's visibility is refreshed.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 1L << 0;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returning false tells the caller that this binding does not take this variable id.
    if (variableId != 7) {
      return false;
    }
    setModel((StatusViewModel) variable);
    return true;
  }

  @Override
  public final void setModel(StatusViewModel Model) {
    this.model = Model;
    synchronized (this) {
      // Bit 128 is part of every mask, so a new model causes all seven sources to be re-read and
      // re-registered.
      dirtyFlags |= 1L << 7;
    }
    // This notifies observers of this binding that property 7 changed.
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void onItemClick(int positionIndex, View view) {
    // positionIndex and view are ignored. With a null model the click does nothing.
    StatusViewModel menuItemSubItems = this.model;

    if (menuItemSubItems != null) {
      ActionDispatcher.dispatch(menuItemSubItems.statusFlow());
    }
  }
}
