/*
 * Binds a ContentSwitchModel, held in the inherited data field, to a clickable ConstraintLayout
 * root and its label. setVariable stores the model and sets bit 1, invalidateAll sets bit 2, and
 * requestRebind leads to executeBindings, which copies the model's visibility and text onto the
 * views. Clicks come back through mCallback14 to onItemClick, which dispatches the model's action.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.ContentSwitchModel;

public final class ActionTextBinding extends TextBinding4 implements ClickAdapter.Callback {
  /**
   * Routes clicks on the root layout back to onItemClick with id 1. It is built before
   * invalidateAll, so it exists when the first pass attaches it.
   */
  public final ClickAdapter mCallback14;

  // Bit 1: data variable, bit 2: initial bind.
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public ActionTextBinding(DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, null, null));
  }

  private ActionTextBinding(DataBindingComponent bindings, View root, Object[] views) {
    super(bindings, root, (TextView) views[1]);
    this.mboundView0 = (ConstraintLayout) views[0];
    this.mboundView0.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    this.mCallback14 = new ClickAdapter(this, 1);
    // Bit 2 replaces the -1 start value. The first executeBindings therefore attaches the listener
    // and, since 2 lies inside mask 3, also pushes model values, empty ones if no model is set
    // yet.
    invalidateAll();
  }

  @Override
  public final void onItemClick(int id, View view) {
    // The model is read at click time, so a click after a new setVariable dispatches the newer
    // model's action. With no model the click does nothing.
    ContentSwitchModel model = this.data;
    if (model != null) {
      ActionDispatcher.dispatch(model.getAction());
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ContentSwitchModel model = this.data;
    // Mask 3 covers a new model and the initial bind. Example: flags 1 after setVariable give 1 &
    // 3 = 1, so the values are re-read, while the listener block below is skipped because 1 & 2 =
    // 0.
    long modelChanged = dirtyFlags & 3L;
    boolean visible;
    CharSequence text;
    if (modelChanged != 0L && model != null) {
      visible = model.isVisible();
      text = model.getText();
    } else {
      // A null model makes visible false and clears the label.
      visible = false;
      text = null;
    }
    if ((dirtyFlags & 2L) != 0L) {
      this.mboundView0.setOnClickListener(this.mCallback14);
    }
    if (modelChanged != 0L) {
      ViewBindingAdapter.setVisibleFlag(this.mboundView0, visible);
      TextViewBindingAdapter.setText(this.label, text);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    // Any variableId is accepted. An object that is not a ContentSwitchModel throws
    // ClassCastException before the flag is set.
    this.data = (ContentSwitchModel) object;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
    return true;
  }
}
