/*
 * Gives typed access to a settings row that holds an included toggle layout and a notification
 * SwitchCompat. inflate creates the row and hands it to bind. bind finds both children by id and
 * fails with a NullPointerException when either is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ItemCaptureModeBinding toggleInclude;

  @NonNull
  public final SwitchCompat notificationSwitch;

  public SwitchRowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ItemCaptureModeBinding toggleInclude,
      @NonNull SwitchCompat notificationSwitch) {
    this.rootLayout = rootLayout;
    this.toggleInclude = toggleInclude;
    this.notificationSwitch = notificationSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /** Inflates layout settings_switch_item_view (the row plus its switch) under parent. */
  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated detached and added by hand afterwards. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.settings_switch_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View view) {
    // id is reused for each lookup, so when a view is missing the exception names the lookup that
    // failed. For example, a missing switch reports settings_switch.
    int id = R.id.settings_switch_row;
    View toggleView = ViewBindings.findChildViewById(view, id);
    if (toggleView != null) {
      // The included toggle is bound through its own binding class before the switch is looked up.
      ItemCaptureModeBinding toggleInclude = ItemCaptureModeBinding.bind(toggleView);
      id = R.id.settings_switch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(view, id);
      if (notificationSwitch != null) {
        // The root view itself must be a ConstraintLayout, because it is cast directly.
        return new SwitchRowBinding((ConstraintLayout) view, toggleInclude, notificationSwitch);
      }
    }
    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
