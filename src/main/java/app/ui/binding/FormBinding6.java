/*
 * Connects a price-entry panel to a SettingsSource view model in both directions. Six LiveData
 * values from the model drive the title text, the enabled state of two buttons, the input field's
 * text and activated state, and keyboard hiding on the search field. Clicks, a touch, text edits
 * and focus changes on those views are forwarded back to model streams through ActionDispatcher.
 * All methods share one long of dirty bits: 0x1 to 0x20 stand for the six LiveData slots in
 * onFieldChange order, 0x40 for a new view model, and 0x80 for a full rebind. The change handlers
 * set bits under a lock, and executeBindings takes and clears them in one step, then updates only
 * the views whose masks overlap.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding6.EditTextBindingAdapter;
import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.FocusChangeAdapter;
import app.listeners.TextChangeForwarder;
import app.listeners.TouchForwarder;
import app.ui.contract.SettingsSource;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class FormBinding6 extends PanelBinding implements ClickAdapter.Callback,
    TouchForwarder.TouchCallback, TextChangeForwarder.TextChangeCallback, FocusChangeAdapter.Callback {
  /**
   * Maps view ids to slots 8 through 15 of the 16-slot array that mapBindings fills; the
   * constructor takes slot 8 from this map and slots 0 through 7 directly.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set so nothing is skipped before invalidateAll narrows it to 0x80.
   */
  public long mDirtyFlags = -1L;

  /**
   * Each callback object carries the number passed when it was built, and the dispatch methods
   * switch on that number: clicks use 3, 6, 7 and 8, the touch uses 5, text changes use 1 and 4,
   * and focus uses 2.
   */
  public final ClickAdapter mCallback7;

  public final TouchForwarder mCallback5;

  public final ClickAdapter mCallback3;

  public final TextChangeForwarder mCallback1;

  public final ClickAdapter mCallback8;

  public final ClickAdapter mCallback6;

  public final TextChangeForwarder mCallback4;

  public final FocusChangeAdapter mCallback2;

  static {
    sViewsWithIds.put(2131362996, 8);
    sViewsWithIds.put(2131365142, 9);
    sViewsWithIds.put(2131364863, 10);
    sViewsWithIds.put(2131364864, 11);
    sViewsWithIds.put(2131364234, 12);
    sViewsWithIds.put(2131364233, 13);
    sViewsWithIds.put(2131363175, 14);
    sViewsWithIds.put(2131365254, 15);
  }

  public FormBinding6(DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen is the length of the bindings array, covering slots 0 to 7 and the id-mapped slots 8
    // to 15.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private FormBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The super constructor takes the views in its own parameter order, not in slot order, so each
    // index and cast here must match the view it is meant to reach.
    super(bindingComponent, root, (AppCompatButton) bindings[7], (RoundedConstraintLayout) bindings[8],
        (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[5], (AppCompatButton) bindings[6],
        (AppCompatEditText) bindings[3], (AppCompatImageButton) bindings[2], (AppCompatEditText) bindings[1]);
    // Tags are cleared on each bound view once mapBindings has read them, and the root instead
    // gets the binding attached through setRootTag.
    this.iconButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.contentLayout.setTag(null);
    this.titleText.setTag(null);
    this.primaryButton.setTag(null);
    this.inputField.setTag(null);
    this.secondaryButton.setTag(null);
    this.searchField.setTag(null);
    this.setRootTag(root);
    // invalidateAll comes last because the pass it requests installs these callback objects as
    // listeners, so they must already exist.
    this.mCallback7 = new ClickAdapter(this, 7);
    this.mCallback5 = new TouchForwarder(this, 5);
    this.mCallback3 = new ClickAdapter(this, 3);
    this.mCallback1 = new TextChangeForwarder(this, 1);
    this.mCallback8 = new ClickAdapter(this, 8);
    this.mCallback6 = new ClickAdapter(this, 6);
    this.mCallback4 = new TextChangeForwarder(this, 4);
    this.mCallback2 = new FocusChangeAdapter(this, 2);
    this.invalidateAll();
  }

  @Override
  public final void onIndexedTextChanged(int index, CharSequence text) {
    SettingsSource viewModel2;
    switch (index) {
      case 1:
        viewModel2 = this.viewModel;
        if (viewModel2 != null) {
          ActionDispatcher.post(viewModel2.getPriceRequests(), text);
        }
        break;
      case 4:
        viewModel2 = this.viewModel;
        if (viewModel2 != null) {
          ActionDispatcher.post(viewModel2.getPriceInputs(), text.toString());
        }
    }
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    SettingsSource viewModel = this.viewModel;
    return viewModel != null ? ((Boolean) ActionDispatcher.read(viewModel.getStateConsumer())).booleanValue() : false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags under one lock means a change that arrives during this pass
    // sets fresh bits for the next pass instead of being wiped out.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    SettingsSource viewModel = this.viewModel;
    boolean viewModelButtonEnabled;
    CharSequence viewModelPriceUnit;
    boolean viewModelConfirmEnabled;
    CharSequence viewModelStartPriceText;
    Object viewModelScreenState;
    boolean viewModelPriceHint;

    // 0xff covers every bit this class sets. With none of them set, the six values keep their
    // defaults and no later test in this method can pass.
    if ((dirtyFlags & 0xffL) != 0L) {
      // Each mask is one LiveData bit plus 0x40 and 0x80, so a new view model or a full rebind
      // re-reads every value.
      if ((dirtyFlags & 0xc1L) != 0L) {
        LiveData data;
        if (viewModel != null) {
          data = viewModel.getButtonEnabled();
        } else {
          data = null;
        }
        // The slot number here must match both the bit onChangeButtonEnabled sets (1 << 0) and the
        // case in onFieldChange. Registering makes this binding observe the LiveData, so the
        // LiveData's later changes come back through onFieldChange; the other five registrations
        // follow the same pattern.
        updateLiveDataRegistration(0, data);
        viewModelButtonEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        viewModelButtonEnabled = false;
      }

      if ((dirtyFlags & 0xc2L) != 0L) {
        LiveData data;
        if (viewModel != null) {
          data = viewModel.getPriceUnit();
        } else {
          data = null;
        }
        updateLiveDataRegistration(1, data);
        if (data != null) {
          viewModelPriceUnit = (CharSequence) data.getValue();
        } else {
          viewModelPriceUnit = null;
        }
      } else {
        viewModelPriceUnit = null;
      }

      if ((dirtyFlags & 0xc4L) != 0L) {
        LiveData data;
        if (viewModel != null) {
          data = viewModel.getScreenState();
        } else {
          data = null;
        }
        updateLiveDataRegistration(2, data);
        if (data != null) {
          // The screen-state value is kept as a plain Object here and is only cast when it is
          // handed to the keyboard adapter.
          viewModelScreenState = data.getValue();
        } else {
          viewModelScreenState = null;
        }
      } else {
        viewModelScreenState = null;
      }

      if ((dirtyFlags & 0xc8L) != 0L) {
        LiveData data;
        if (viewModel != null) {
          data = viewModel.getConfirmEnabled();
        } else {
          data = null;
        }
        updateLiveDataRegistration(3, data);
        viewModelConfirmEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        viewModelConfirmEnabled = false;
      }

      if ((dirtyFlags & 0xd0L) != 0L) {
        LiveData data;
        if (viewModel != null) {
          data = viewModel.getPriceHint();
        } else {
          data = null;
        }
        updateLiveDataRegistration(4, data);
        // A missing value collapses to false.
        viewModelPriceHint = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        viewModelPriceHint = false;
      }

      if ((dirtyFlags & 0xe0L) != 0L) {
        LiveData data;
        if (viewModel != null) {
          data = viewModel.getStartPriceText();
        } else {
          data = null;
        }
        updateLiveDataRegistration(5, data);
        if (data != null) {
          viewModelStartPriceText = (CharSequence) data.getValue();
        } else {
          viewModelStartPriceText = null;
        }
      } else {
        viewModelStartPriceText = null;
      }
    } else {
      viewModelStartPriceText = null;
      viewModelButtonEnabled = false;
      viewModelPriceUnit = null;
      viewModelPriceHint = false;
      viewModelScreenState = null;
      viewModelConfirmEnabled = false;
    }

    // Listeners are attached only on a full rebind (flag 0x80).
    if ((dirtyFlags & 0x80L) != 0L) {
      this.iconButton.setOnClickListener(this.mCallback8);
      this.contentLayout.setOnClickListener(this.mCallback6);
      this.primaryButton.setOnClickListener(this.mCallback7);
      this.inputField.setOnTouchListener(this.mCallback5);
      // The callback fills the third of the watcher slots, the on-text-changed one; the before,
      // after and attribute-changed slots get null.
      TextViewBindingAdapter.setTextWatcher(this.inputField, null, this.mCallback4, null, null);
      this.secondaryButton.setOnClickListener(this.mCallback3);
      this.searchField.setImeOptions(EditorInfo.IME_ACTION_GO);
      ViewBindingAdapter.bindFocusChangeListener(this.searchField, this.mCallback2);
      TextViewBindingAdapter.setTextWatcher(this.searchField, null, this.mCallback1, null, null);
    }

    // Each write below uses the same mask that decided whether its value was read, so a value left
    // at its default is never applied to a view.
    if ((dirtyFlags & 0xc2L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, viewModelPriceUnit);
    }

    if ((dirtyFlags & 0xc1L) != 0L) {
      ViewBindingAdapter.setViewEnabled(this.primaryButton, viewModelButtonEnabled);
    }

    if ((dirtyFlags & 0xe0L) != 0L) {
      TextViewBindingAdapter.setText(this.inputField, viewModelStartPriceText);
    }

    if ((dirtyFlags & 0xd0L) != 0L) {
      ViewBindingAdapter.setActivated(this.inputField, viewModelPriceHint);
    }

    if ((dirtyFlags & 0xc8L) != 0L) {
      ViewBindingAdapter.setViewEnabled(this.secondaryButton, viewModelConfirmEnabled);
    }

    if ((dirtyFlags & 0xc4L) != 0L) {
      // The value is cast to kotlin.Unit, so the screen-state LiveData is expected to hold Unit or
      // null.
      EditTextBindingAdapter.bindHideKeyboard(this.searchField, (kotlin.Unit) viewModelScreenState);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onFocusChange(View view, int index, boolean isFocused) {
    SettingsSource viewModel2 = this.viewModel;
    if (viewModel2 != null) {
      ActionDispatcher.post(viewModel2.getLoadingStates(), isFocused);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x80L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    switch (localFieldId) {
      case 0:
        return this.onChangeButtonEnabled((LiveData) obj, fieldId);
      case 1:
        return this.onChangePriceUnit((LiveData) obj, fieldId);
      case 2:
        return this.onChangeScreenState((LiveData) obj, fieldId);
      case 3:
        return this.onChangeConfirmEnabled((LiveData) obj, fieldId);
      case 4:
        return this.onChangePriceHint((LiveData) obj, fieldId);
      case 5:
        return this.onChangeStartPriceText((LiveData) obj, fieldId);
      default:
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    this.setPanelViewModel((SettingsSource) object);
    return true;
  }

  @Override
  public final void setPanelViewModel(SettingsSource viewModel) {
    // The field is written before the lock, and 0x40 asks the next pass to re-read and re-register
    // all six values from the new model. A null model is accepted; the views then receive false or
    // null.
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    this.notifyPropertyChanged(7);
    this.requestRebind();
  }

  @Override
  public final void onItemClick(int value, View view) {
    switch (value) {
      case 7:
        SettingsSource viewModel = this.viewModel;
        if (viewModel != null) {
          ActionDispatcher.trigger(viewModel.getCancelClicks());
        }
        break;
      case 3:
        viewModel = this.viewModel;
        if (viewModel != null) {
          ActionDispatcher.trigger(viewModel.getConfirmClicks());
        }
        break;
      case 8:
        viewModel = this.viewModel;
        if (viewModel != null) {
          ActionDispatcher.trigger(viewModel.getCloseRequests());
        }
        break;
      case 6:
        viewModel = this.viewModel;
        if (viewModel != null) {
          ActionDispatcher.trigger(viewModel.getStartClicks());
        }
    }
  }

  private boolean onChangeButtonEnabled(LiveData value, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false and
    // nothing is marked. The five handlers below follow the same rule with bits 0x2, 0x4, 0x8,
    // 0x10 and 0x20.
    if (fieldId != BR._all) {
      return false;
    }

    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    return true;
  }

  private boolean onChangePriceUnit(LiveData value, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }

    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    return true;
  }

  private boolean onChangeScreenState(LiveData value, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }

    synchronized (this) {
      mDirtyFlags |= 4L;
    }
    return true;
  }

  private boolean onChangeConfirmEnabled(LiveData value, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }

    synchronized (this) {
      mDirtyFlags |= 8L;
    }
    return true;
  }

  private boolean onChangePriceHint(LiveData value, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }

    synchronized (this) {
      // Example: a new price-hint value marks 0x10, and the next pass reaches only the 0xd0
      // blocks, which update the input field's activated state.
      mDirtyFlags |= 16L;
    }
    return true;
  }

  private boolean onChangeStartPriceText(LiveData value, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }

    synchronized (this) {
      mDirtyFlags |= 32L;
    }
    return true;
  }
}
