/*
 * Abstract binding that pairs a WebpView with a coupon view and holds a ProgressSource slot for a
 * subclass to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import show.grip.presentation.shared.view.ImmediateCouponView;
import show.grip.presentation.shared.widget.WebpView;

import app.ui.contract.ProgressSource;

public abstract class WebpCouponBinding extends ViewDataBinding {
  @NonNull
  public final WebpView webpView;

  @NonNull
  public final ImmediateCouponView couponView;

  public ProgressSource mViewModel;

  public WebpCouponBinding(Object _bindingComponent, View _root,
      WebpView webpView, ImmediateCouponView couponView) {
    // Six local field ids let a subclass observe up to six sources.
    super(_bindingComponent, _root, 6);
    this.webpView = webpView;
    this.couponView = couponView;
  }

  /**
   * The subclass decides how the model updates the two views.
   */
  public abstract void setViewModel(@Nullable ProgressSource viewModel);
}
