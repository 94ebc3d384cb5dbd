/*
 * Binds a clickable text row: a ClickableTextState model drives the row's enabled state, the label
 * text and the click handling. Setting the model or invalidating sets bits in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the instance lock and
 * applies only the parts whose bits are set. Clicks reach onItemClick through the ClickAdapter
 * built in the constructor, which calls back into whatever model is current at click time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.model4.ClickableTextState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ActionRowBinding extends LabelBinding implements ClickAdapter.Callback {
  /**
   * Bit 0x1 marks a new model and bit 0x2 a full rebind; the constructor replaces the initial
   * all-bits value with 0x2 through invalidateAll.
   */
  public long dirtyFlags = -1;

  @NonNull
  public final ConstraintLayout mboundView0;

  public final ClickAdapter androidViewViewOnClickListener;

  public ActionRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the two tagged views of the layout into an array: index 0 is the root
    // container and index 1 the label.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ActionRowBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] mapBindings) {
    super(bindingComponent, root, (TextView) mapBindings[1]);
    this.mboundView0 = (ConstraintLayout) mapBindings[0];
    this.mboundView0.setTag(null);
    this.labelText.setTag(null);
    setRootTag(root);
      // Source id 1 is handed back to onItemClick; with only one adapter that method has no need
      // to check it.
      this.androidViewViewOnClickListener = new ClickAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags  = 0x2L;
    }
    requestRebind();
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
  public final boolean onFieldChange(int level, Object data, int index) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // variableId is not checked and any variable is cast to ClickableTextState, so a value of
    // another type throws ClassCastException.
    setItemModel((app.model4.ClickableTextState) variable);
    return true;
  }

  @Override
  public final void setItemModel(app.model4.ClickableTextState ItemModel) {
    this.itemModel = ItemModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ClickableTextState itemModel = this.itemModel;
    String isEnabledHint = null;
    boolean anyNullIsEnabled = false;
    // Mask 0x3 covers both a new model (0x1) and a full rebind (0x2); with a null model, enabled
    // stays false and the hint stays null, so the row is disabled with no text.
    if ((dirtyFlags & 0x3L) != 0) {
      if (itemModel != null) {
        // read itemModel.isEnabled
        anyNullIsEnabled = itemModel.isEnabled();
        // read itemModel.hint
        isEnabledHint = itemModel.getHint();
      }
    }

    if ((dirtyFlags & 0x2L) != 0) {
      // The listener object never changes, so it is attached only on a full rebind and not on
      // every model change.
      this.mboundView0.setOnClickListener(this.androidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setViewEnabled(this.mboundView0, anyNullIsEnabled);
      TextViewBindingAdapter.setText(this.labelText, isEnabledHint);
    }
  }
  @Override
  public final void onItemClick(int sourceId, View view) {
    ClickableTextState itemModel = this.itemModel;

    if (itemModel != null) {
      itemModel.onClick();
    }
  }
}
