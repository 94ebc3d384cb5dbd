/*
 * Abstract binding holder for a profile header layout. It keeps nine views and a nested
 * SimpleBinding for the toolbar part as final fields, plus a DrawableControlState view model that
 * concrete subclasses receive through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.model4.DrawableControlState;

import co.dalleno.common.ui.widget.CircleFrameLayout;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final CircleFrameLayout avatarFrame;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Group contentGroup;

  /**
   * This holds a child binding rather than a view, so the toolbar is reached through that binding
   * object.
   */
  @NonNull
  public final SimpleBinding toolbarView;

  @NonNull
  public final TextView subtitleText;

  public DrawableControlState viewModel;

  static {
    NONE = 0;
  }

  /**
   * Arguments are assigned as given. Order matters because several share a type (three TextViews
   * and two ImageViews), and a swapped pair would still compile.
   */
  public ProfileHeaderBinding2(Object _bindingComponent, View _root, TextView titleText,
      ConstraintLayout rootLayout, ImageButton backButton, Group contentGroup,
      SimpleBinding toolbarView, ImageView avatarImage, CircleFrameLayout avatarFrame,
      ImageView badgeImage, TextView nameText, TextView subtitleText) {
    // The 1 reserves one local field slot for an observable the layout watches.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.contentGroup = contentGroup;
    this.toolbarView = toolbarView;
    this.avatarImage = avatarImage;
    this.avatarFrame = avatarFrame;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(DrawableControlState viewModel);
}
