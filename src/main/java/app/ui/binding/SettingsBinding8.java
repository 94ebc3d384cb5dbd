/*
 * Abstract data-binding base for a screen of eight SettingsArrowItemView rows under a TitleBar,
 * bound to an ActionHandlers view model kept in mViewModel. Subclasses supply setViewModel, and
 * getViewModel returns whatever they stored there.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import show.grip.presentation.shared.view.TitleBar;
import show.grip.presentation.shared.view.settings.SettingsArrowItemView;
import app.ui.contract.ActionHandlers;

public abstract class SettingsBinding8 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public ActionHandlers mViewModel;

  @NonNull
  public final SettingsArrowItemView itemOne;

  @NonNull
  public final SettingsArrowItemView itemTwo;

  @NonNull
  public final SettingsArrowItemView itemThree;

  @NonNull
  public final SettingsArrowItemView itemFour;

  @NonNull
  public final SettingsArrowItemView itemFive;

  @NonNull
  public final SettingsArrowItemView itemSix;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SettingsArrowItemView itemSeven;

  @NonNull
  public final SettingsArrowItemView itemEight;

  static {
    DEFAULT_VALUE = 0;
  }

  public SettingsBinding8(Object _bindingComponent, View _root,
      SettingsArrowItemView itemOne, SettingsArrowItemView itemTwo,
      SettingsArrowItemView itemThree, SettingsArrowItemView itemFour,
      SettingsArrowItemView itemFive, SettingsArrowItemView itemSix, TitleBar titleBar,
      SettingsArrowItemView itemSeven, SettingsArrowItemView itemEight) {
    // Zero observable local fields are tracked by this binding.
    super(_bindingComponent, _root, 0);
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.titleBar = titleBar;
    this.itemSeven = itemSeven;
    this.itemEight = itemEight;
  }

  public abstract void setViewModel(ActionHandlers ViewModel);

  public ActionHandlers getViewModel() {
    return mViewModel;
  }

  /** The terms and policy screen (terms_and_policy_view). */
  public static SettingsBinding8 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Unlike the inflate helpers that build a binding by hand, DataBindingUtil picks the concrete
    // subclass for the layout through the generated mapper and handles attachToRoot itself. The
    // result is cast to SettingsBinding8 by type inference, so a layout mapped to another binding
    // type fails with a ClassCastException.
    return DataBindingUtil.inflate(inflater, show.grip.R.layout.terms_and_policy_view, root, attachToRoot);
  }
}
