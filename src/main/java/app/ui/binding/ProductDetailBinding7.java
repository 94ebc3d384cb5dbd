/*
 * Declares the view references and model slots of a product detail screen binding and leaves the
 * binding logic to a subclass. The constructor receives every view already resolved and stores
 * each one in a final field. The four model fields are never assigned here, so they stay null
 * until something writes them. The abstract setters are the points where a subclass accepts each
 * model. Two of the stored references are binding objects rather than views, so views beneath them
 * are reached through those objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import interaction.InteractionModel;
import app.ui.contract.ActionState;
import app.ui.contract.ChatScreenState2;
import app.ui.contract.DetailState;

import co.dalleno.booster.ui.banner.view.BoosterBannerView;
import co.dalleno.common.flipper.image.ImageFlipper;
import co.dalleno.common.marquee.text.MarqueeTextView;
import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.recyclerview.widget.MaxHeightRecyclerView;
import co.dalleno.common.ui.widget.DisallowParentInterceptTouchEventConstraintLayout;
import co.dalleno.common.ui.widget.RoundedFrameLayout;

import show.grip.presentation.shared.view.ActivatedProductView;
import show.grip.presentation.shared.view.GripToolTipView2;
import show.grip.presentation.shared.view.LimitQuantityView;
import show.grip.presentation.shared.view.TimeDealTimerView;
import show.grip.presentation.shared.view.grouppurchase.GroupPurchaseView;

/**
 * Abstract binding for the product detail screen. It holds every view it references as a non-null
 * final field, and the four model fields are left for the concrete subclass's setters to fill.
 * It is the live page's live_interaction_view include (PageBinding.liveInteractionViewBinding); the
 * views LiveInflateListener reads carry its names (the constructor's order is the generated
 * alphabetical one: activatedProductViewBinding, boosterView, chatContainer, gameFragment, searchInput).
 */
public abstract class ProductDetailBinding7 extends ViewDataBinding {
  /**
   * Public and not assigned in this class, so it is null until a subclass or caller writes it; the
   * same holds for the three model fields below.
   */
  public ChatScreenState2 productViewModel;

  public InteractionModel quantityViewModel;

  public ActionState bannerViewModel;

  public DetailState timeDealViewModel;

  @NonNull
  public final ActivatedProductView activatedProductViewBinding;

  @NonNull
  public final View topBar;

  @NonNull
  public final BoosterBannerView boosterView;

  @NonNull
  public final DisallowParentInterceptTouchEventConstraintLayout chatContainer;

  @NonNull
  public final AppCompatButton mergeInCartButton;

  @NonNull
  public final GripToolTipView2 tip;

  @NonNull
  public final MaxHeightRecyclerView productList;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * Typed as CouponBinding rather than a View, so views beneath it are reached through this
   * object; includedItem below works the same way with RouletteBinding.
   */
  @NonNull
  public final CouponBinding couponBinding;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FragmentContainerView gameFragment;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final GroupPurchaseView groupPurchase;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ConstraintLayout noticeBar;

  @NonNull
  public final NumberTextView longTextView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final LimitQuantityView limitQuantity;

  @NonNull
  public final Space optionMargin;

  @NonNull
  public final ConstraintLayout optionContainer;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final RoundedFrameLayout badgeFrame;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView productOptionText;

  @NonNull
  public final ConstraintLayout tvGroup;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final Space oxMargin;

  @NonNull
  public final RouletteBinding includedItem;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final RoundedFrameLayout timerFrame;

  @NonNull
  public final TimeDealTimerView timeDealTimer;

  @NonNull
  public final ImageFlipper imageFlipper;

  @NonNull
  public final Space tvTextMargin;

  @NonNull
  public final MarqueeTextView productLowestPriceText;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final NumberTextView priceTextView;

  /**
   * Parameters arrive in field order and each is stored unchanged. Passing two arguments of the
   * same type in swapped order, such as two TextViews or two ImageViews, would still compile but
   * would store the wrong views.
   */
  public ProductDetailBinding7(Object bindingComponent, View root, ActivatedProductView activatedProductViewBinding,
      View topBar, BoosterBannerView boosterView, DisallowParentInterceptTouchEventConstraintLayout chatContainer,
      AppCompatButton mergeInCartButton, GripToolTipView2 tip, MaxHeightRecyclerView productList,
      ImageButton actionButton, ConstraintLayout bottomContainer, CouponBinding couponBinding, TextView textView2,
      ImageView imageView, FragmentContainerView gameFragment, ImageButton backButton,
      GroupPurchaseView groupPurchase, EditText searchInput, TextView textView4, ConstraintLayout noticeBar,
      NumberTextView longTextView, TextView textView5, LimitQuantityView limitQuantity, Space optionMargin,
      ConstraintLayout optionContainer, ImageView imageView2, ImageView imageView3, ImageButton refresh,
      RoundedFrameLayout badgeFrame, TextView textView13, TextView productOptionText, ConstraintLayout tvGroup,
      TextView tvText, ImageView tvIcon, Space oxMargin, RouletteBinding includedItem, ImageView imageView4,
      AppCompatImageView arrowImage, ImageButton share, RoundedFrameLayout timerFrame,
      TimeDealTimerView timeDealTimer, ImageFlipper imageFlipper, Space tvTextMargin,
      MarqueeTextView productLowestPriceText, View view2, TextView textView, NumberTextView priceTextView) {
    // 72 is the local field count given to ViewDataBinding, meaning the number of observable slots
    // a subclass may register; it is separate from the number of views stored here.
    super(bindingComponent, root, 72);
    this.activatedProductViewBinding = activatedProductViewBinding;
    this.topBar = topBar;
    this.boosterView = boosterView;
    this.chatContainer = chatContainer;
    this.mergeInCartButton = mergeInCartButton;
    this.tip = tip;
    this.productList = productList;
    this.actionButton = actionButton;
    this.bottomContainer = bottomContainer;
    this.couponBinding = couponBinding;
    this.textView2 = textView2;
    this.imageView = imageView;
    this.gameFragment = gameFragment;
    this.backButton = backButton;
    this.groupPurchase = groupPurchase;
    this.searchInput = searchInput;
    this.textView4 = textView4;
    this.noticeBar = noticeBar;
    this.longTextView = longTextView;
    this.textView5 = textView5;
    this.limitQuantity = limitQuantity;
    this.optionMargin = optionMargin;
    this.optionContainer = optionContainer;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.refresh = refresh;
    this.badgeFrame = badgeFrame;
    this.textView13 = textView13;
    this.productOptionText = productOptionText;
    this.tvGroup = tvGroup;
    this.tvText = tvText;
    this.tvIcon = tvIcon;
    this.oxMargin = oxMargin;
    this.includedItem = includedItem;
    this.imageView4 = imageView4;
    this.arrowImage = arrowImage;
    this.share = share;
    this.timerFrame = timerFrame;
    this.timeDealTimer = timeDealTimer;
    this.imageFlipper = imageFlipper;
    this.tvTextMargin = tvTextMargin;
    this.productLowestPriceText = productLowestPriceText;
    this.view2 = view2;
    this.textView = textView;
    this.priceTextView = priceTextView;
  }

  /**
   * Each setter is abstract, so callers can supply a model through this base type while the
   * subclass decides how the value is stored and rebound.
   */
  public abstract void setProductViewModel(ChatScreenState2 productViewModel);

  public abstract void setBannerViewModel(ActionState bannerViewModel);

  public abstract void setTimeDealViewModel(DetailState timeDealViewModel);

  public abstract void setQuantityViewModel(InteractionModel quantityViewModel);
}
