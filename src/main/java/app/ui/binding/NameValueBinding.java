/*
 * Shows a ContentKeyValueModel as two texts, with its name in primaryText and its value in
 * secondaryText. setVariable stores the model, marks it dirty and schedules a pass.
 * executeBindings then copies both strings in one step.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model4.ContentKeyValueModel;

public final class NameValueBinding extends TwoTextBindingBase {

  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
  public long mDirtyFlags;

  public NameValueBinding(Object bindingComponent, View root, AppCompatTextView primaryText,
      AppCompatTextView secondaryText) {
    super(bindingComponent, root, primaryText, secondaryText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 stands for a full rebind; executeBindings tests mask 0x3, so this flag alone
        // redraws both texts.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // variableId is not checked, so any object given is cast to ContentKeyValueModel, and an
    // object of another type throws ClassCastException.
    this.viewModel = (ContentKeyValueModel) variable;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock, so a change that arrives during binding sets
      // new flags for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelValue = null;
    ContentKeyValueModel viewModel = this.viewModel;
    String viewModelName = null;

    if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both strings stay null and both text views are set to null, which
            // clears them.
            if (viewModel != null) {
                // read viewModel.value
                viewModelValue = viewModel.getValue();
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.primaryText, viewModelName);
        TextViewBindingAdapter.setText(this.secondaryText, viewModelValue);
    }
  }
}
