/*
 * Abstract binding holder for a settings screen with a title bar, an arrow item and two switch
 * items, plus a LoadingContract view model set through the abstract setViewModel. inflate builds
 * the concrete binding from its layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.LoadingContract;
import show.grip.presentation.shared.view.TitleBar;
import show.grip.presentation.shared.view.settings.SettingsArrowItemView;
import show.grip.presentation.shared.view.settings.SettingsSwitchItemView;

public abstract class SettingsBinding6 extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final SettingsArrowItemView arrowItem;

  @NonNull
  public final SettingsSwitchItemView primarySwitch;

  @NonNull
  public final SettingsSwitchItemView secondarySwitch;

  @NonNull
  public final TitleBar titleBar;

  public LoadingContract viewModel;

  static {
    NONE = 0;
  }

  public SettingsBinding6(Object _bindingComponent, View _root,
      SettingsArrowItemView arrowItem, SettingsSwitchItemView primarySwitch,
      SettingsSwitchItemView secondarySwitch, TitleBar titleBar) {
    // The 4 reserves four local field slots for observables the layout watches.
    super(_bindingComponent, _root, 4);
    this.arrowItem = arrowItem;
    this.primarySwitch = primarySwitch;
    this.secondarySwitch = secondarySwitch;
    this.titleBar = titleBar;
  }

  public static SettingsBinding6 inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate returns the binding that belongs to this layout, so that binding
    // must be a SettingsBinding6 or the implicit cast fails.
    return androidx.databinding.DataBindingUtil.inflate(inflater, show.grip.R.layout.login_manage_view, root, attachToRoot);
  }

  public abstract void setViewModel(LoadingContract viewModel);
}
