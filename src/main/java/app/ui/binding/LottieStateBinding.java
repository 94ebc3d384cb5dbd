/*
 * Abstract binding for a state screen layout with a Lottie animation, an action button, an icon, a
 * root ConstraintLayout and several text views, all exposed as final fields. Subclasses bind an
 * ItemViewModel through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.contract.ItemViewModel;

public abstract class LottieStateBinding extends ViewDataBinding {
  public ItemViewModel viewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final AppCompatImageView iconView;

  public LottieStateBinding(Object _bindingComponent, View _root, TextView titleText,
      AppCompatButton actionButton, TextView subtitleText, LottieAnimationView animationView,
      ConstraintLayout rootLayout, TextView detailText, TextView footerText, TextView captionText,
      AppCompatImageView iconView) {
    // Nine observable slots let a subclass watch up to nine LiveData or observable fields, each
    // reported to onFieldChange under its own slot id.
    super(_bindingComponent, _root, 9);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.animationView = animationView;
    this.rootLayout = rootLayout;
    this.detailText = detailText;
    this.footerText = footerText;
    this.captionText = captionText;
    this.iconView = iconView;
  }

  public abstract void setViewModel(ItemViewModel viewModel);
}
