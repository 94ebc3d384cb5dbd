/*
 * Holds typed references to the ten views of a product detail layout, namely the root, the rounded
 * card, the texts for title, subtitle, price, original price and discount, and the image frame
 * with its badge and product images. Callers reach the views through the fields and the whole
 * layout through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.GlideImageView;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class ProductDetailBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundedConstraintLayout cardContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final AppCompatTextView originalPriceView;

  @NonNull
  public final AppCompatTextView discountView;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final GlideImageView productImage;

  @NonNull
  public final TextView subtitleView;

  public ProductDetailBinding4(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundedConstraintLayout cardContainer, @NonNull TextView titleView,
      @NonNull AppCompatTextView priceView, @NonNull AppCompatTextView originalPriceView,
      @NonNull AppCompatTextView discountView, @NonNull FrameLayout imageFrame,
      @NonNull ImageView badgeImage, @NonNull GlideImageView productImage,
      @NonNull TextView subtitleView) {
    this.rootLayout = rootLayout;
    this.cardContainer = cardContainer;
    this.titleView = titleView;
    this.priceView = priceView;
    this.originalPriceView = originalPriceView;
    this.discountView = discountView;
    this.imageFrame = imageFrame;
    this.badgeImage = badgeImage;
    this.productImage = productImage;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the ConstraintLayout passed first to the constructor, not the rounded card
    // inside it.
    return rootLayout;
  }

}
