package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a row that has an included capture-mode binding and a notification switch; it
 * keeps no state.
 */
public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ItemCaptureModeBinding toggleInclude;

  @NonNull
  public final SwitchCompat notificationSwitch;

  /**
   * The include is given as its binding object rather than as a view.
   */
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
    // The outer ConstraintLayout is the root.
    return rootLayout;
  }

}
