/*
 * Two-way binding between a TextInputHost and an EditText: the model's textState LiveData is
 * written into the field, and each edit goes back through TextChangeForwarder to model.setText.
 * Bits are 0x1 for a textState change, 0x2 for a new model and 0x4 for full invalidation. The text
 * is pushed on any of them, while the text watcher is attached only on full invalidation, which
 * the constructor triggers.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.listeners.TextChangeForwarder;
import app.presentation.input.TextInputHost;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SearchInputBinding2 extends EditTextBinding2 implements TextChangeForwarder.TextChangeCallback {
  /**
   * Ids of views without binding expressions, mapped to slots 2 and 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.inputLabel, 2);
    sViewsWithIds.put(R.id.searchInput, 3);
  }

  public long mDirtyFlags = -1L;

  public final TextChangeForwarder textWatcher;

  public SearchInputBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are used: 0 is the root ConstraintLayout, 1 the EditText, and 2 and 3 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SearchInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 goes to the base class as a TextView, while slot 2 is only type-checked as an
    // ImageView; each index must match its view type or the cast throws.
    super(bindingComponent, root, (EditText) bindings[1], (TextView) bindings[3]);
    // view that is only type-checked, not bound
    ImageView inputIcon = (ImageView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.editText.setTag(null);
    // setRootTag lets DataBindingUtil find this binding again from the root view.
    setRootTag(root);
    // listeners
    textWatcher = new TextChangeForwarder((TextChangeForwarder.TextChangeCallback) this, 1);
    // invalidate all to complete binding
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 4 is the full-invalidation bit; it lies inside both the 0x7 text mask and the 0x4 watcher
      // mask.
      mDirtyFlags = 4L;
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
  public final boolean setVariable(int variableId, Object variable) {
    setModel((TextInputHost) variable);
    return true;
  }

  @Override
  public final void setModel(TextInputHost Model) {
    this.model = Model;
    synchronized(this) {
      // 0x2 is inside 0x7, so the new model's text is pushed, but it is outside 0x4, so the
      // watcher is not attached again.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelTextState((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModelTextState(LiveData ModelTextState, int fieldId) {
    // A textState change arrives with BR._all and sets bit 0x1; other field ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x01L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence modelTextStateGetValue = null;
    LiveData modelTextState = null;
    TextInputHost model = this.model;

    if ((dirtyFlags & 0x7L) != 0) {
        if (model != null) {
          // read model.textState
          modelTextState = model.getTextState();
        }
        // Passing null when the model or getTextState is null unregisters the LiveData observed
        // before.
        updateLiveDataRegistration(0, modelTextState);

        if (modelTextState != null) {
          // read model.textState.getValue()
          modelTextStateGetValue = (CharSequence) modelTextState.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Writing text can fire the watcher, which calls model.setText with that text.
      // TextViewBindingAdapter.setText skips the write when the text is unchanged, which stops the
      // round trip from repeating.
      TextViewBindingAdapter.setText(this.editText, modelTextStateGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // textWatcher fills the on-text-changed slot; the before, after and inverse-binding slots
      // are null.
      TextViewBindingAdapter.setTextWatcher(this.editText, null, textWatcher, null, null);
    }
  }

  // callback impls
  @Override
  public final void onIndexedTextChanged(int callbackArg_0, java.lang.CharSequence callbackArg_1) {
    // localize variables for thread safety
    // model
    TextInputHost model = this.model;
    // model != null
    boolean modelJavaLangObjectNull = false;

    // Each edit passes the new text to model.setText; with no model, the edit is not forwarded.
    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {
      model.setText(callbackArg_1);
    }
  }
}
