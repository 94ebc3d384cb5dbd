/*
 * Declares a binding for a status screen with a Lottie animation, several text views, two buttons
 * and icons, and leaves the data work to a subclass. Callers pass a DetailViewModel to
 * setViewModel, and the concrete subclass maps it onto the final view fields. The constructor
 * fills those fields once and never changes them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.contract.DetailViewModel;

public abstract class LottieStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final AppCompatTextView badgeView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final AppCompatImageView infoIcon;

  public DetailViewModel mViewModel;

  public LottieStatusBinding(Object _bindingComponent, View _root,
      TextView titleView, LottieAnimationView animationView, AppCompatButton actionButton,
      ImageView iconView, TextView subtitleView, AppCompatButton secondaryButton,
      TextView priceView, TextView detailView, AppCompatTextView badgeView, ImageView closeIcon,
      AppCompatImageView infoIcon) {
    // Reserves 16 local field ids, so a subclass can track up to sixteen observable sources (ids 0
    // to 15) through the base class's registration methods.
    super(_bindingComponent, _root, 16);
    this.titleView = titleView;
    this.animationView = animationView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.secondaryButton = secondaryButton;
    this.priceView = priceView;
    this.detailView = detailView;
    this.badgeView = badgeView;
    this.closeIcon = closeIcon;
    this.infoIcon = infoIcon;
  }

  /**
   * The subclass decides how the model is stored and which views rebind when it changes.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);
}
