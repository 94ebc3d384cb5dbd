/*
 * Binds an IconViewModel to an AppCompatButton inside a ConstraintLayout root. setModel, or
 * setVariable with id 7, sets bit 1 and invalidateAll sets bit 2. executeBindings then turns the
 * model's drawable and string resource into the button's top compound drawable and its text. The
 * click listener mCallback34 is attached on the initial bind and routes clicks to onItemClick.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickAdapter;
import app.ui.contract.IconViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Button whose top drawable and text resource come from an IconViewModel; a click invokes the
 * model's callback if present.
 */
public final class ButtonDrawableBinding extends ButtonBinding2 implements ClickAdapter.Callback {
  public final ClickAdapter mCallback34;

  // Bit 1: model variable, bit 2: initial bind.
  public long mDirtyFlags = -1L;

  public ButtonDrawableBinding(DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, null, null));
  }

  private ButtonDrawableBinding(DataBindingComponent bindings, View root, Object[] views) {
    super(bindings, root, (AppCompatButton) views[1]);
    this.button.setTag(null);
    ((ConstraintLayout) views[0]).setTag(null);
    setRootTag(root);
    // Created before invalidateAll so that the listener exists when the first executeBindings
    // attaches it.
    this.mCallback34 = new ClickAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public final void onItemClick(int id, View view) {
    // The model and its callback are read at click time. A null model or a null callback makes the
    // click a no-op.
    IconViewModel model = this.model;
    if (model != null) {
      Function0<Unit> onClick = model.contentFlow();
      if (onClick != null) {
        onClick.invoke();
      }
    }
  }

  @Override
  public final void setModel(IconViewModel model) {
    this.model = model;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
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
    IconViewModel model = this.model;
    // Mask 3 means a new model or the initial bind. With a null model the drawable is null and
    // textRes is 0, so the button loses its top drawable and its text.
    long modelChanged = dirtyFlags & 3L;
    Drawable drawable;
    int textRes;
    if (modelChanged != 0L && model != null) {
      drawable = model.iconDrawable();
      textRes = model.iconRes();
    } else {
      drawable = null;
      textRes = 0;
    }
    if (modelChanged != 0L) {
      TextView button = this.button;
      if (drawable != null) {
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // intrinsic size here. Without this step, a drawable with empty bounds would not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      }
      // Places the drawable above the text, keeping the other compound drawables.
      Drawable[] compoundDrawables = button.getCompoundDrawables();
      // Indices 0, 2 and 3 of getCompoundDrawables are left, right and bottom. Index 1, the top,
      // is replaced.
      button.setCompoundDrawables(compoundDrawables[0], drawable, compoundDrawables[2],
          compoundDrawables[3]);
      // textRes 0 clears the text; any other value that is not a valid string resource makes
      // setText(int) throw.
      if (textRes != 0) {
        this.button.setText(textRes);
      } else {
        this.button.setText(null);
      }
    }
    if ((dirtyFlags & 2L) != 0L) {
      // Only bit 2 attaches the listener, so it is set once per invalidateAll rather than on every
      // model change.
      this.button.setOnClickListener(this.mCallback34);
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
    // Only variable id 7 is bound, the same id setModel reports through notifyPropertyChanged.
    // Other ids return false, so the caller knows the variable was not taken.
    if (variableId != 7) {
      return false;
    }
    // Throws ClassCastException for anything other than an IconViewModel.
    setModel((IconViewModel) object);
    return true;
  }
}
