/*
 * Abstract data binding for a profile quick-menu layout. It holds an icon, a label, a badge, a
 * nested TextBinding header and four ProfileQuickMenuItemView entries inside a container, with an
 * ExtendedScreenState model that a subclass binds through setState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ExtendedScreenState;

import co.dalleno.profile.ui.quick.view.ProfileQuickMenuItemView;

public abstract class ProfileQuickMenuBinding
    extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextBinding header;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProfileQuickMenuItemView menuFirst;

  @NonNull
  public final ProfileQuickMenuItemView menuFourth;

  @NonNull
  public final ProfileQuickMenuItemView menuSecond;

  @NonNull
  public final ProfileQuickMenuItemView menuThird;

  @NonNull
  public final ConstraintLayout root;

  public ExtendedScreenState model;

  @NonNull
  public final AppCompatImageView badge;

  /**
   * The arguments come in a different order from the field declarations: icon before container,
   * header after the four menu items, and label last. Callers must follow this signature, not the
   * field list.
   */
  public ProfileQuickMenuBinding(Object bindingComponent, View view, ImageView icon,
      LinearLayout container, ProfileQuickMenuItemView menuFirst,
      ProfileQuickMenuItemView menuSecond, ProfileQuickMenuItemView menuThird,
      ProfileQuickMenuItemView menuFourth, TextBinding header, AppCompatImageView badge,
      ConstraintLayout root, TextView label) {
    // 14 is the observable local field count given to ViewDataBinding, so onFieldChange ids in a
    // subclass run from 0 to 13.
    super(bindingComponent, view, 14);
    this.icon = icon;
    this.container = container;
    this.menuFirst = menuFirst;
    this.menuSecond = menuSecond;
    this.menuThird = menuThird;
    this.menuFourth = menuFourth;
    this.header = header;
    this.badge = badge;
    this.root = root;
    this.label = label;
  }

  public abstract void setState(ExtendedScreenState state);
}
