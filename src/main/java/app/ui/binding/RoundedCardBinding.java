/*
 * Binds a ContentFlagModel to a rounded card: the model's flag sets the card's visibility flag and
 * its text fills the single TextView. The model is read through plain getters, so only setModel
 * (bit 0x1) and invalidateAll (bit 0x2) trigger a pass, and executeBindings reads both values on
 * either bit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.binding6.ViewBindingAdapter;
import app.model4.ContentFlagModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class RoundedCardBinding extends SingleTextBinding {
  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 2.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final RoundedConstraintLayout rootLayout;

  public RoundedCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are used: 0 is the root card and 1 the TextView. There are no id-only views, so
    // the id map is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private RoundedCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    this.rootLayout = (RoundedConstraintLayout) bindings[0];
    // Clearing the tags removes the binding markers once mapBindings has used them.
    this.rootLayout.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // invalidate all to complete binding
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs; a pending 0x1 is covered, because the full pass reads the
      // model anyway.
      mDirtyFlags = 2L;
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
    setModel((ContentFlagModel) variable);
    return true;
  }

  @Override
  public final void setModel(ContentFlagModel Model) {
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to react to and no rebind is
    // requested.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelText = null;
    boolean modelFlag = false;
    ContentFlagModel model = this.model;

    // Both getters are read only here. A later change inside the model is not seen until setModel
    // or invalidateAll runs again.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.flag
        modelFlag = model.getFlag();
        // read model.text
        modelText = model.getText();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model the flag is false and the text is null, so setVisibleFlag receives false.
      ViewBindingAdapter.setVisibleFlag(this.rootLayout, modelFlag);
      TextViewBindingAdapter.setText(this.textView, modelText);
    }
  }
}
